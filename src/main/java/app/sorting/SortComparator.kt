package app.sorting

import app.callhistory.ConversationListItem
import com.teldalio.teldalio.models.Conversation
import com.teldalio.teldalio.models.Message
import java.time.Instant

/**
 * The lists' orderings, chosen by kind: 3 chats-list rows (the header first, then the conversation
 * with the latest activity first), 4 conversations (latest activity first), 5 messages of one day
 * (latest first, as the chat's reversed list takes them). A conversation's activity is its last
 * message's device time, else its creation.
 */
class SortComparator(private val kind: Int) : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int = when (kind) {
        3 -> compareValues(rowActivity(b), rowActivity(a))
        4 -> compareValues(activity(b as Conversation), activity(a as Conversation))
        5 -> (b as Message).deviceSentDate.compareTo((a as Message).deviceSentDate)
        else -> throw IllegalArgumentException("Unknown ordering $kind")
    }

    // Rows other than conversations (the header) sort before every conversation.
    private fun rowActivity(row: Any): Instant? =
        if (row is ConversationListItem) activity(row.conversation) else Instant.MAX

    private fun activity(conversation: Conversation): Instant? =
        conversation.lastMessage?.deviceSentDate ?: conversation.createdAt
}
