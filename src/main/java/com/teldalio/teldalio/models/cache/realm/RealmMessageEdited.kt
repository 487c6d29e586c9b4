/*
 * Reads and writes the boolean RealmMessage.edited through untyped get and set; the value must be
 * a non-null Boolean or the cast throws.
 */
package com.teldalio.teldalio.models.cache.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmMessageEdited : MutablePropertyReference1Impl(
    RealmMessage::class.java,
    "edited",
    "getEdited()Z",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMessage).edited
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmMessage).edited = value as Boolean
    }
}
