/*
 * Reads and writes RealmMessage.reactions, a RealmList of RealmReaction, through untyped get and
 * set that cast both the receiver and the value.
 */
package com.teldalio.teldalio.models.cache.realm

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmMessageReactions : MutablePropertyReference1Impl(
    RealmMessage::class.java,
    "reactions",
    "getReactions()Lio/realm/kotlin/types/RealmList;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMessage).reactions
    }

    /**
     * Only the RealmList type is checked at runtime, so a list holding other element types passes
     * here and fails later on read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmMessage).reactions = value as RealmList<RealmReaction>
    }
}
