/*
 * Checks the order SortComparator gives: mixed list rows where the header sorts first, then chats
 * by creation time with the newest first and the one without a time last, and bare conversations
 * sorted newest first.
 */
package com.teldalio.teldalio

import app.callhistory.ConversationListItem
import app.callhistory.UnusedListHeader
import app.sorting.SortComparator
import com.teldalio.teldalio.models.Conversation
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

/** The chats list's order: the search row first, then the chat with the latest activity first. */
class ChatsListOrderJvmTest {
    /**
     * Builds a bare conversation with no participants whose creation time is the given epoch
     * second; null leaves createdAt null.
     */
    private fun chat(id: String, created: Long?) =
        Conversation(id, emptyList(), createdAt = created?.let { Instant.ofEpochSecond(it) }, quickChatUrl = null, quickChatName = null)

    @Test
    fun headerFirstThenNewestChats() {
        // The header starts second and the chat without a time sits mid-list, so the sort has to
        // move both.
        val rows = listOf(ConversationListItem(chat("a", 1)), UnusedListHeader(), ConversationListItem(chat("n", null)),
            ConversationListItem(chat("c", 3)), ConversationListItem(chat("b", 2)))
        // Any row that is not a ConversationListItem maps to "header".
        val ids = rows.sortedWith(SortComparator(3)).map { (it as? ConversationListItem)?.conversation?.id ?: "header" }
        assertEquals(listOf("header", "c", "b", "a", "n"), ids)
        assertEquals(listOf("c", "b", "a"), listOf(chat("a", 1), chat("c", 3), chat("b", 2)).sortedWith(SortComparator(4)).map { it.id })
    }
}
