/*
 * Converts a Conversation to and from a Realm object so it can be cached locally. fromConversation
 * builds the stored form, and each nested user, message and group goes through its own Realm
 * type's converter. toConversation maps every field back. A field added in one direction but not
 * the other is lost on a round trip.
 */
package com.teldalio.teldalio.models.cache.realm

import com.teldalio.teldalio.models.Conversation
import com.teldalio.teldalio.utils.toRealmInstant
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

/**
 * Only the no-argument constructor and direct construction fall back to RealmInstant.now();
 * fromConversation passes null through when the source has no creation time.
 */
class RealmConversation(
    var id: String? = null,

    var otherParticipants: RealmList<RealmUser> = emptyList<RealmUser>().toRealmList(),

    var lastMessage: RealmMessage? = null,

    var group: RealmConversationGroup? = null,

    var createdAt: RealmInstant? = RealmInstant.now(),

    var withTeldalio: Boolean = false,

    var isQuickChat: Boolean = false,

    var isQuickChatOpen: Boolean = false,

    var quickChatUrl: String? = null,

    var quickChatName: String? = null,
) : RealmObject {
    // Realm's compiler plugin looks for a declared no-argument constructor.
    constructor() : this(null)

    companion object {
        fun fromConversation(conversation: Conversation): RealmConversation {
            val lastMessage = conversation.lastMessage?.let(RealmMessage.Companion::fromMessage)
            // mapNotNull drops any participant for which RealmUser.fromUser yields null, so the
            // stored list can be shorter than the source.
            return RealmConversation(
                id = conversation.id,
                otherParticipants = conversation.otherParticipants.mapNotNull { RealmUser.fromUser(it) }
                    .toRealmList(),
                lastMessage = lastMessage,
                group = conversation.group.let(RealmConversationGroup.Companion::fromConversationGroup),
                createdAt = conversation.createdAt?.toRealmInstant(),
                withTeldalio = conversation.withTeldalio,
                isQuickChat = conversation.isQuickChat,
                isQuickChatOpen = conversation.isQuickChatOpen,
                quickChatUrl = conversation.quickChatUrl,
                quickChatName = conversation.quickChatName,
            )
        }
    }

    /**
     * Participants dropped when storing do not come back here, and a null lastMessage, group or
     * createdAt stays null.
     */
    fun toConversation(): Conversation =
        Conversation(
            id = id,
            otherParticipants = otherParticipants.map(RealmUser::toUser),
            lastMessage = lastMessage?.toMessage(),
            group = group?.toConversationGroup(),
            createdAt = createdAt?.toInstant(),
            withTeldalio = withTeldalio,
            isQuickChat = isQuickChat,
            isQuickChatOpen = isQuickChatOpen,
            quickChatUrl = quickChatUrl,
            quickChatName = quickChatName,
        )
}
