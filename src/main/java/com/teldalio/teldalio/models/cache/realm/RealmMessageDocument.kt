/*
 * Reads and writes RealmMessage.document through untyped get and set; the nullable cast in set
 * lets null clear the document, while any other non-RealmDocument value throws.
 */
package com.teldalio.teldalio.models.cache.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmMessageDocument : MutablePropertyReference1Impl(
    RealmMessage::class.java,
    "document",
    "getDocument()Lcom/teldalio/teldalio/models/cache/realm/RealmDocument;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMessage).document
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmMessage).document = value as RealmDocument?
    }
}
