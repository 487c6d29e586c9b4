/*
 * Turns each loaded batch of messages into chat rows and applies them to the conversation's
 * recycler view. Messages are grouped by local calendar day, with days in descending order, and
 * each day ends with a TimeSeparatorItem. Each message becomes a mine-or-participant,
 * text-or-media item. The new rows are diffed against the adapter's rows to send item-level
 * notifications, or a ConversationAdapter is created on first use. Afterwards it may scroll, marks
 * the messages read and resets the scroll listener.
 */
package app.callbacks

import app.callhistory.ConversationAdapter
import app.callhistory.ChatListItem
import app.callhistory.MyImageItem
import app.callhistory.MyMessageItem
import app.callhistory.ParticipantImageItem
import app.callhistory.ParticipantMessageItem
import app.callhistory.TimeSeparatorItem
import app.sorting.SortComparator
import com.teldalio.teldalio.models.api.MessagesForConversationResponse
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.utils.hideProgressBar
import com.teldalio.teldalio.utils.scrollToBottom
import com.teldalio.teldalio.utils.showDialogWith
import java.time.ZoneId
import kotlinx.coroutines.flow.FlowCollector

class ConversationMessagesCollector(
    private val fragment: ConversationFragmentBase
) : FlowCollector<Pair<EMResult<*>, Boolean>> {
    override suspend fun emit(value: Pair<EMResult<*>, Boolean>) {
        fragment.hideProgressBar()
        fragment.binding.recyclerView?.isNestedScrollingEnabled = true
        val result = value.first
        // The flag controls scrolling on success and, on error, whether a dialog appears, so a
        // failed load without the flag stays silent.
        val scrollToBottom = value.second
        when (result) {
            is EMResult.Success -> {
                val response = result.data as MessagesForConversationResponse
                val messages = response.messages
                val items = mutableListOf<ChatListItem>()
                val messagesByDate = messages.groupBy {
                    // Days use the device's time zone, so a message sent near midnight can land on
                    // a different day depending on the zone.
                    it.deviceSentDate.atZone(ZoneId.systemDefault()).toLocalDate()
                }
                // Days come latest first, as the reversed layout shows position 0 at the bottom.
                // Within a day, SortComparator(5) sets the order (latest first too).
                val sortedByDate = messagesByDate.toSortedMap(reverseOrder())
                for ((date, messagesForDate) in sortedByDate) {
                    val entries = mutableListOf<ChatListItem>()
                    for (msg in messagesForDate.sortedWith(SortComparator(5))) {
                        // When no session user is stored, every message is treated as a
                        // participant's.
                        val currentUserId = fragment.viewModel.sessionStorage.lifecycleStore.value?.id
                        val item: ChatListItem = when {
                            currentUserId != null && msg.userId == currentUserId -> {
                                // A message with either an image or a video becomes a media row.
                                if (msg.image != null || msg.video != null) {
                                    MyImageItem(msg)
                                } else {
                                    MyMessageItem(msg)
                                }
                            }
                            else -> {
                                val sender = fragment.messageUser(msg)
                                if (msg.image != null || msg.video != null) {
                                    ParticipantImageItem(sender, msg)
                                } else {
                                    ParticipantMessageItem(sender, msg)
                                }
                            }
                        }
                        entries.add(item)
                    }
                    items.addAll(entries)
                    // The separator follows its day's messages in list order, giving for example
                    // [day-2 messages, day-2 separator, day-1 messages, day-1 separator].
                    items.add(
                        TimeSeparatorItem(
                            date
                        )
                    )
                }
                val adapter = fragment.binding.recyclerView.adapter as? ConversationAdapter
                // While a message is being sent, the whole list is reversed. The same flag is
                // passed to scrollToBottom.
                items.let { if (fragment.viewModel.isSending) it.reversed() else it }.toMutableList().let { finalItems ->
                    if (adapter != null) {
                        // These differences rely on item equality. An item present in both lists
                        // is notified as changed only when hasUpdatesFrom reports it.
                        val added = finalItems - adapter.items
                        val removed = adapter.items - finalItems
                        val changed = finalItems.filter { item ->
                            val index = adapter.items.indexOf(item)
                            // An item's old version is looked up by equality, so only items that
                            // exist in both lists can count as changed.
                            if (index >= 0) item.hasUpdatesFrom(adapter.items[index]) else false
                        }
                        val oldItems = adapter.items.toMutableList()
                        adapter.items = finalItems
                        // Each notification takes the positions the ones before it left: removals from
                        // the last old position down, then the new list in order, each added item
                        // inserted and each other one moved from where it stands.
                        for (item in removed.sortedByDescending { oldItems.indexOf(it) }) {
                            adapter.notifyItemRemoved(oldItems.indexOf(item))
                            oldItems.remove(item)
                        }
                        for ((index, item) in finalItems.withIndex()) {
                            val from = oldItems.indexOf(item)
                            // Example: old [A,B,C] and new [C,A]. B is removed at 1, leaving
                            // [A,C]. Then C moves from 1 to 0, giving [C,A], and A is already at
                            // 1, so it is skipped.
                            if (from == index) continue
                            if (item in added) adapter.notifyItemInserted(index) else adapter.notifyItemMoved(from, index)
                            // An added item has from = -1, so nothing is removed before it is
                            // inserted.
                            if (from >= 0) oldItems.removeAt(from)
                            oldItems.add(index, item)
                        }
                        for (item in changed) {
                            // Changes are reported at final positions, after all moves.
                            adapter.notifyItemChanged(finalItems.indexOf(item))
                        }
                    } else {
                        // The group flag is true when the conversation has a group. Each
                        // ConversationItemListener gets its own kind, 0 to 3.
                        fragment.binding.recyclerView.adapter = ConversationAdapter(
                            fragment.requireContext(),
                            fragment.conversation?.group != null,
                            ArrayList(finalItems),
                            ConversationItemListener(fragment, 0),
                            ConversationItemListener(fragment, 1),
                            ConversationItemListener(fragment, 2),
                            ConversationItemListener(fragment, 3)
                        )
                    }
                }
                if (scrollToBottom) {
                    fragment.binding.recyclerView?.scrollToBottom(false, fragment.viewModel.isSending)
                }
                // Every message in the batch is passed, not only the new ones.
                ConversationFragmentBase.markMessagesRead(fragment, messages)
            }
            is EMResult.Error -> {
                if (scrollToBottom) {
                    fragment.showDialogWith("Error", "Failed to load conversation")
                }
            }
            else -> {}
        }
        // Runs after success, error and any other result.
        fragment.scrollListener.resetState()
    }
}
