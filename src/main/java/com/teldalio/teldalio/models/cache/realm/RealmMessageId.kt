/*
 * Reads and writes RealmMessage.id through untyped get and set; set narrows any Number with toInt,
 * so Long 4294967297 stores 1.
 */
package com.teldalio.teldalio.models.cache.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmMessageId : MutablePropertyReference1Impl(
    RealmMessage::class.java,
    "id",
    "getId()I",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMessage).id
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmMessage).id = (value as Number).toInt()
    }
}
