/*
 * Reads and writes RealmMessage.language through untyped get and set; set takes only a non-null
 * String, so null makes the cast throw.
 */
package com.teldalio.teldalio.models.cache.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmMessageLanguage : MutablePropertyReference1Impl(
    RealmMessage::class.java,
    "language",
    "getLanguage()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMessage).language
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmMessage).language = value as String
    }
}
