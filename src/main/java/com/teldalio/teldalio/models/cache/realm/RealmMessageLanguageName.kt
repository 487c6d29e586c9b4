/*
 * Reads and writes RealmMessage.languageName through untyped get and set; unlike language, the
 * nullable cast accepts null, and only non-String values throw.
 */
package com.teldalio.teldalio.models.cache.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmMessageLanguageName : MutablePropertyReference1Impl(
    RealmMessage::class.java,
    "languageName",
    "getLanguageName()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMessage).languageName
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmMessage).languageName = value as String?
    }
}
