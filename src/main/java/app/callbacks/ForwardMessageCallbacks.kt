/*
 * Routes one of three forward-screen events into ForwardMessageFragment; the mode fixed at
 * construction decides which. The argument is cast to the type that mode expects, so passing any
 * other type throws ClassCastException. A selection change updates the chat count and splits the
 * selection into conversations and contacts on the view model. A video click opens the video
 * screen, and a layout change scrolls the list when the keyboard appears.
 */
package app.callbacks

import android.net.Uri
import app.callhistory.ContactEntry
import app.callhistory.ConversationEntry
import app.callhistory.ForwardItem
import app.callhistory.MessageHeaderItem
import app.callhistory.SectionHeaderItem
import androidx.navigation.fragment.findNavController
import com.teldalio.teldalio.fragments.main.ForwardMessageFragment
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.utils.safeNavigate

// mode 0: selection changed, 1: video message clicked, otherwise: layout changed
class ForwardMessageCallbacks(
    private val fragment: ForwardMessageFragment,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> onSelectionsChanged(p1 as List<ForwardItem>)
            1 -> onVideoMessageClick(p1 as Message)
            else -> onMessagesLayoutChanged(p1 as Boolean)
        }
    }

    private fun onSelectionsChanged(selectedItems: List<ForwardItem>) {
        fragment.updateChatsCount(selectedItems)
        // Header items are dropped, and every other item gives its conversation only if it is a
        // ConversationEntry, so contact entries end up only in selectedContacts below.
        fragment.viewModel.selectedChats.value = selectedItems.mapNotNull {
            if (it !is MessageHeaderItem && it !is SectionHeaderItem) {
                (it as? ConversationEntry)?.conversation
            } else {
                null
            }
        }
        fragment.viewModel.selectedContacts = selectedItems.mapNotNull {
            if (it !is MessageHeaderItem && it !is SectionHeaderItem) {
                (it as? ContactEntry)?.contact
            } else {
                null
            }
        }
    }

    private fun onVideoMessageClick(message: Message) {
        // Nothing happens when the message has no video or the video has no URL.
        message.video?.url?.let { videoUrl ->
            val videoUri = Uri.parse(videoUrl)
            fragment.findNavController().safeNavigate(
                ForwardMessageToVideoDirections(
                    video = videoUri
                )
            )
        }
    }

    private fun onMessagesLayoutChanged(isKeyboardVisible: Boolean) {
        if (isKeyboardVisible) {
            val recyclerView = fragment.binding.recyclerView
            val adapter = recyclerView.adapter
            val count = adapter?.itemCount ?: 0
            // With two or more items it jumps to position 1; with exactly one it scrolls by the
            // gap below that item; with none it does nothing.
            if (count > 1) {
                recyclerView.scrollToPosition(1)
            } else {
                val adapter = recyclerView.adapter
                val count = adapter?.itemCount ?: 0
                if (count == 1) {
                    // Scroll until the bottom of the only item is visible
                    val bottomOfLastItem = recyclerView.getChildAt(0).bottom
                    val containerPadding = recyclerView.paddingBottom
                    val visibleBottomOfRecyclerView =
                        recyclerView.height + recyclerView.scrollY
                    // Example: a child bottom of 900, padding 40, height 800 and scrollY 0 give a
                    // scroll of 140 pixels. A negative result scrolls up.
                    val bottomScroll = bottomOfLastItem + containerPadding - visibleBottomOfRecyclerView
                    recyclerView.smoothScrollBy(0, bottomScroll)
                }
            }
        }
    }
}
