/*
 * Reads and writes RealmMessage.status through untyped get and set; status is held as a non-null
 * String, so null makes the cast throw.
 */
package com.teldalio.teldalio.models.cache.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmMessageStatus : MutablePropertyReference1Impl(
    RealmMessage::class.java,
    "status",
    "getStatus()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMessage).status
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmMessage).status = value as String
    }
}
