/*
 * Reads and writes RealmMessage.deleted through untyped get and set; a receiver that is not a
 * RealmMessage, or a null value, makes the cast throw.
 */
package com.teldalio.teldalio.models.cache.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmMessageDeleted : MutablePropertyReference1Impl(
    RealmMessage::class.java,
    "deleted",
    "getDeleted()Z",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMessage).deleted
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmMessage).deleted = value as Boolean
    }
}
