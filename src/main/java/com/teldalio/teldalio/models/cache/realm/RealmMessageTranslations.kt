/*
 * Reads and writes RealmMessage.translations, a RealmList of RealmMessageTranslation, through
 * untyped get and set.
 */
package com.teldalio.teldalio.models.cache.realm

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmMessageTranslations : MutablePropertyReference1Impl(
    RealmMessage::class.java,
    "translations",
    "getTranslations()Lio/realm/kotlin/types/RealmList;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMessage).translations
    }

    /**
     * The cast checks only that the value is a RealmList; mismatched elements pass here and fail
     * when read, and null throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmMessage).translations = value as RealmList<RealmMessageTranslation>
    }
}
