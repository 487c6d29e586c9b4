/*
 * Reads and writes RealmMessage.userId through untyped get and set; set narrows any Number with
 * toInt, so a Double of 3.9 stores 3.
 */
package com.teldalio.teldalio.models.cache.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmMessageUserId : MutablePropertyReference1Impl(
    RealmMessage::class.java,
    "userId",
    "getUserId()I",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMessage).userId
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmMessage).userId = (value as Number).toInt()
    }
}
