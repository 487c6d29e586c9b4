/*
 * Handles taps for a ConversationFragment through one listener whose action number picks the
 * behavior. Action 0 sends, edits or replies with the text box, 1 shows the attachment options
 * panel, and 2 navigates up. Action 3 opens group details or the other user's profile, and any
 * other number loads the other participant through the view model. The branches share the
 * fragment's binding. The tags editWidgetKey and attachmentWidgetKey mark which widget sits in the
 * input area, and that decides the send path and what gets removed.
 */
package app.callbacks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.children
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import app.databinding.AttachmentOptionsBinding
import app.viewmodel.jobs.fetchAndSendMessage
import app.viewmodel.jobs.loadUserAndPublish
import com.teldalio.teldalio.R
import com.teldalio.teldalio.utils.isOnline
import kotlinx.coroutines.launch
import java.time.Instant

class ConversationClickListener(
    @JvmField val conversationFragment: ConversationFragment,
    @JvmField val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val fragment = conversationFragment
        when (action) {
            0 -> {
                val messageText = fragment.binding.messageEditText?.text
                // Null or empty text ends the tap with no effect, as does a conversation id that
                // does not parse as an Int, such as "abc".
                if (messageText.isNullOrEmpty() == true) {
                    return
                }
                val conversation = fragment.conversation
                val conversationId = conversation?.id?.toIntOrNull()
                    ?: return
                // The first child of inputConstraintLayout must be a ViewGroup; if its own first
                // child carries editWidgetKey as its tag, an edit is in progress.
                val replyingView = fragment.binding.inputConstraintLayout.children
                    .firstOrNull() as ViewGroup

                val tag = replyingView.children.firstOrNull()?.tag
                val editWidgetKey = fragment.editWidgetKey

                if (tag == editWidgetKey) {
                    val imageReply = fragment.firstMyMessageItem()
                    // Without an id from firstMyMessageItem() the tap ends and the typed text
                    // stays in the box.
                    val messageId = imageReply?.message?.id ?: run { return }

                    val model = fragment.viewModel
                    // The text is copied to a String before the field is cleared below, so the
                    // coroutine sends what was typed, not the emptied field.
                    val editedText = fragment.binding.messageEditText?.text.toString()
                    model.viewModelScope.launch {
                        fetchAndSendMessage(model, conversationId, messageId, editedText)
                    }
                    val inputField = fragment.binding.messageEditText
                    inputField?.setText(null)

                    fragment.binding.inputReferenceLayout?.removeAllViews()
                } else {
                    // With no referenced message this is a plain send: caption from the box, no
                    // image, time now; the early return skips clearing inputReferenceLayout.
                    if (fragment.currentReferenceItem()?.message == null) {
                        fragment.sendMediaMessage(
                            conversationId = conversationId,
                            caption = fragment.binding.messageEditText?.text.toString(),
                            imageUri = null,
                            sentAt = Instant.now(),
                        )
                        val inputField = fragment.binding.messageEditText
                        inputField?.setText(null)
                        return
                    }
                    // currentReferenceItem() is read again; if it has no message by now, nothing
                    // is scheduled.
                    val replyReferredMessage = fragment.currentReferenceItem()?.message ?: return
                    fragment.scheduleMessage(
                        conversationId,
                        replyReferredMessage,
                        fragment.binding.messageEditText?.text.toString(),
                        null,
                        Instant.now(),
                    )
                    val inputField = fragment.binding.messageEditText
                    inputField?.setText(null)
                    fragment.binding.inputReferenceLayout?.removeAllViews()
                }
            }
            1 -> {
                // Removing any earlier panel first keeps repeated taps from stacking several
                // options panels.
                fragment.binding.inputReferenceLayout.children
                    .filter({ view -> view.tag == fragment.attachmentWidgetKey })
                    .forEach { view ->
                        fragment.binding.inputReferenceLayout.removeView(view)
                    }

                val optionsBinding = AttachmentOptionsBinding.inflate(
                    LayoutInflater.from(fragment.requireContext()),
                    null,
                    false
                )
                val root = optionsBinding.root
                // This tag is what lets the filter above find and remove the panel on the next
                // tap.
                root.tag = fragment.attachmentWidgetKey
                // Actions 0, 1 and 2 of AttachmentOptionsListener serve the close, media and files
                // buttons.
                optionsBinding.closeButton.setOnClickListener(AttachmentOptionsListener(fragment, optionsBinding, 0))
                optionsBinding.mediaButton.setOnClickListener(AttachmentOptionsListener(fragment, optionsBinding, 1))
                optionsBinding.filesButton.setOnClickListener(AttachmentOptionsListener(fragment, optionsBinding, 2))

                // Existing widgets are hidden with GONE, not removed, so they stay in the layout
                // while the panel shows.
                fragment.binding.inputReferenceLayout.children.forEach { child ->
                    child.visibility = View.GONE
                }
                fragment.binding.inputReferenceLayout.addView(root)
                // Set after addView: full width and content height inside the LinearLayout.
                root.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            2 -> {
                // With no fragment view there is no NavController lookup and the tap does nothing.
                fragment.view?.let { fragmentView ->
                    Navigation.findNavController(fragmentView).navigateUp()
                }
            }
            3 -> {
                // A quick chat's details open as a group's do (QuickChatFragment.onConversationLoaded).
                val isGroupConversation = fragment.conversation?.group != null || fragment.conversation?.isQuickChat == true
                if (isGroupConversation == true) {
                    // Opening details needs a connection; offline, a short toast (duration 0 is
                    // Toast.LENGTH_SHORT) shows offline_message instead.
                    if (fragment.requireContext().isOnline()) {
                        fragment.onConversationLoaded(fragment.conversation)
                    } else {
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.resources.getString(R.string.offline_message),
                            0,
                        ).show()
                    }
                } else {
                    // Otherwise the first other participant's profile opens; an empty or null list
                    // does nothing.
                    fragment.conversation?.otherParticipants?.firstOrNull()?.let { user ->
                        fragment.onUserSelected(user)
                    }
                }
            }
            else -> {
                fragment.conversation?.otherParticipants?.firstOrNull()?.let { user ->
                    val model = fragment.viewModel
                    // The load runs in viewModelScope, so it is cancelled when the view model is
                    // cleared, not when this view goes away.
                    model.viewModelScope.launch { loadUserAndPublish(model, user) }
                }
            }
        }
    }
}
