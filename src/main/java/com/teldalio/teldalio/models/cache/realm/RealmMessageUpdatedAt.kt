/*
 * Reads and writes RealmMessage.updatedAt through untyped get and set; the value must be a
 * non-null RealmInstant, which the RealmMessageKt extensions convert to and from
 * java.time.Instant.
 */
package com.teldalio.teldalio.models.cache.realm

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmMessageUpdatedAt : MutablePropertyReference1Impl(
    RealmMessage::class.java,
    "updatedAt",
    "getUpdatedAt()Lio/realm/kotlin/types/RealmInstant;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMessage).updatedAt
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmMessage).updatedAt = value as RealmInstant
    }
}
