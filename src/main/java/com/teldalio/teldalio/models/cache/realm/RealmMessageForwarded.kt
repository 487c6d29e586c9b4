/*
 * Reads and writes the boolean RealmMessage.forwarded through untyped get and set; both the
 * receiver and the non-null Boolean value are checked only by casts.
 */
package com.teldalio.teldalio.models.cache.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmMessageForwarded : MutablePropertyReference1Impl(
    RealmMessage::class.java,
    "forwarded",
    "getForwarded()Z",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMessage).forwarded
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmMessage).forwarded = value as Boolean
    }
}
