/*
 * Handles chat-list events according to the kind fixed at construction: kind 0 filters by a search
 * query, 1 opens a tapped conversation, 2 shows a freshly loaded list, 3 applies an incoming
 * message, and any other kind reloads everything. The untyped argument is cast to the type each
 * kind expects, so a caller passing the wrong type makes the cast throw. Each list rebuild goes
 * through ChatsListFragment.buildListItems and the recycler's ConversationListAdapter, followed by
 * a full redraw.
 */
package app.callbacks

import app.callhistory.ConversationListAdapter
import app.callhistory.ConversationListItem
import app.navigation.findNavControllerOrNull
import app.sorting.SortComparator
import com.teldalio.teldalio.fragments.main.ChatsListFragment
import com.teldalio.teldalio.models.Conversation
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.utils.hideProgressBar
import com.teldalio.teldalio.utils.safeNavigate

class ChatsListCallback(
    private val kind: Int,
    private val fragment: ChatsListFragment
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val query = p1 as String
                // An empty query restores the view model's full list. Filtering with "" would
                // match every name but still drop conversations that have no other participants.
                if (query.isEmpty()) {
                    val adapter = fragment.binding.recyclerView.adapter as? ConversationListAdapter
                    adapter?.apply {
                        val convs = fragment.viewModel.conversations.value ?: emptyList()
                        this.conversations = ChatsListFragment.buildListItems(fragment, convs)
                        notifyDataSetChanged()
                    }
                    return
                }
                // Matching ignores case, and a conversation stays if any other participant's name
                // contains the query, with a null name counting as empty. For example, query "An"
                // keeps a chat with "Joanna".
                val lowerQuery = query.lowercase()
                // If the view model holds no list yet, the adapter is given an empty one.
                val filtered = fragment.viewModel.conversations.value
                    ?.filter { conversation ->
                        conversation.otherParticipants.filter { user ->
                            (user.name ?: "").lowercase().contains(lowerQuery)
                        }.isNotEmpty()
                    }
                    ?: emptyList()
                val adapter = fragment.binding.recyclerView.adapter as? ConversationListAdapter
                adapter?.apply {
                    conversations = ChatsListFragment.buildListItems(fragment, filtered)
                    notifyDataSetChanged()
                }
            }
            1 -> {
                val conversation = p1 as Conversation
                // Quick chats and regular chats navigate to different actions. Nothing happens
                // when the fragment has no nav controller.
                val action = if (conversation.isQuickChat) {
                    ActionToQuickChat(conversation)
                } else {
                    ConversationToChatAction(conversation)
                }
                fragment.findNavControllerOrNull()?.safeNavigate(action)
            }
            2 -> {
                val conversations = p1 as List<Conversation>
                // The pull-to-refresh spinner is stopped only after the new items are set.
                fragment.hideProgressBar()
                fragment.setAdapterItems(ChatsListFragment.buildListItems(fragment, conversations))
                fragment.binding.refreshLayout.isRefreshing = false
            }
            3 -> {
                val message = p1 as Message
                val adapter = fragment.binding.recyclerView.adapter as? ConversationListAdapter
                var needsRefresh = false
                if (adapter != null) {
                    // Only ConversationListItem rows are searched, and the message's
                    // conversationId is compared as a string with the conversation id.
                    val existingItem = adapter.conversations
                        .filterIsInstance<ConversationListItem>()
                        .find { it.conversation.id == message.conversationId.toString() }
                    if (existingItem != null) {
                        val existingMsgTime = existingItem.conversation.lastMessage?.deviceSentDate
                        if (existingMsgTime != null) {
                            // lastMessage is replaced only by a strictly later sent date, or when
                            // none was set. An older or equal message leaves it in place, yet the
                            // row is still notified.
                            val newer = existingMsgTime < message.deviceSentDate
                            if (newer) {
                                existingItem.conversation.lastMessage = message
                            }
                        } else {
                            existingItem.conversation.lastMessage = message
                        }
                        adapter.notifyItemChanged(adapter.conversations.indexOf(existingItem))
                        // SortComparator(3) reorders the rows after the update. A full redraw
                        // happens only when list equality shows the order actually changed.
                        val sorted = adapter.conversations.sortedWith(SortComparator(3))
                        if (!sorted.equals(adapter.conversations)) {
                            adapter.conversations = sorted
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        // The message belongs to a conversation that is not listed yet
                        needsRefresh = true
                    }
                }
                // A message for an unlisted conversation triggers a full reload. If there is no
                // adapter, nothing is done.
                if (needsRefresh) {
                    ChatsListFragment.refreshConversations(fragment)
                }
            }
            else -> {
                ChatsListFragment.refreshConversations(fragment)
            }
        }
    }
}
