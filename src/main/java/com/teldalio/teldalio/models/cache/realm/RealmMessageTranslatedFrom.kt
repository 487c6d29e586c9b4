/*
 * Reads and writes RealmMessage.translatedFrom through untyped get and set; the nullable cast
 * accepts null to clear it, and any non-String value throws.
 */
package com.teldalio.teldalio.models.cache.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmMessageTranslatedFrom : MutablePropertyReference1Impl(
    RealmMessage::class.java,
    "translatedFrom",
    "getTranslatedFrom()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMessage).translatedFrom
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmMessage).translatedFrom = value as String?
    }
}
