/*
 * Reads and writes RealmMessage.deviceSentDate, a RealmInstant, through untyped get and set that
 * reject null; the RealmMessageKt extensions convert such values to and from java.time.Instant.
 */
package com.teldalio.teldalio.models.cache.realm

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmMessageDeviceSentDate : MutablePropertyReference1Impl(
    RealmMessage::class.java,
    "deviceSentDate",
    "getDeviceSentDate()Lio/realm/kotlin/types/RealmInstant;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMessage).deviceSentDate
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmMessage).deviceSentDate = value as RealmInstant
    }
}
