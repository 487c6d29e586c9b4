/*
 * Reads and writes RealmMessage.messageParent, a nullable link from one RealmMessage to another,
 * through untyped get and set; null clears the link.
 */
package com.teldalio.teldalio.models.cache.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmMessageMessageParent : MutablePropertyReference1Impl(
    RealmMessage::class.java,
    "messageParent",
    "getMessageParent()Lcom/teldalio/teldalio/models/cache/realm/RealmMessage;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMessage).messageParent
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmMessage).messageParent = value as RealmMessage?
    }
}
