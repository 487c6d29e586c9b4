/*
 * Reads and writes RealmMessage.conversationId through untyped get and set that cast the receiver;
 * set takes any Number and narrows it with toInt, so 7L stores 7.
 */
package com.teldalio.teldalio.models.cache.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmMessageConversationId : MutablePropertyReference1Impl(
    RealmMessage::class.java,
    "conversationId",
    "getConversationId()I",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMessage).conversationId
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmMessage).conversationId = (value as Number).toInt()
    }
}
