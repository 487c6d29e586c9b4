/*
 * Reads and writes the boolean RealmMessage.read through untyped get and set; a null value or a
 * foreign receiver makes the cast throw.
 */
package com.teldalio.teldalio.models.cache.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmMessageRead : MutablePropertyReference1Impl(
    RealmMessage::class.java,
    "read",
    "getRead()Z",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMessage).read
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmMessage).read = value as Boolean
    }
}
