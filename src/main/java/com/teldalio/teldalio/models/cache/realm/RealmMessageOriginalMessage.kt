/*
 * Reads and writes RealmMessage.originalMessage through untyped get and set; the value must be a
 * non-null String, otherwise the cast throws.
 */
package com.teldalio.teldalio.models.cache.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmMessageOriginalMessage : MutablePropertyReference1Impl(
    RealmMessage::class.java,
    "originalMessage",
    "getOriginalMessage()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMessage).originalMessage
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmMessage).originalMessage = value as String
    }
}
