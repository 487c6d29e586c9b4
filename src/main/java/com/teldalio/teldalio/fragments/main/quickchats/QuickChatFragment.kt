/*
 * Shows a quick chat on top of BaseHiltFragment, which supplies the layout, the binding and the
 * hooks overridden here. The conversation comes from nav args in onCreate and is stored in the
 * view model, and the conversation property always reads it back from there. onViewCreated adapts
 * the shared chat layout: it hides the call button and participants, loads a fixed icon, and swaps
 * the input bar for a closed banner when the chat is not open. Every navigation override goes
 * through safeNavigate. Editing and deleting depend on whether the chat is still open. A result
 * from the details screen replaces the stored conversation and then calls onConversationLoaded.
 */
package com.teldalio.teldalio.fragments.main.quickchats

import app.callhistory.ChatListItem as ConversationItem
import app.callhistory.MyImageItem
import app.callhistory.MyMessageItem
import app.callhistory.ParticipantImageItem
import app.callhistory.ParticipantMessageItem
import app.callhistory.TimeSeparatorItem
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.Conversation
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.utils.MediaType
import com.teldalio.teldalio.utils.px
import com.teldalio.teldalio.utils.safeNavigate
import com.teldalio.teldalio.viewmodels.main.quickchats.QuickChatViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.quickchat.QuickChatFragmentArgs
import quickchats.QuickChatFragmentDirections
import app.quickchat.BaseHiltFragment
import com.bumptech.glide.load.resource.bitmap.CenterCrop

@AndroidEntryPoint
class QuickChatFragment : BaseHiltFragment() {

    private val navArgs: QuickChatFragmentArgs by navArgs()

    private val viewModel4: QuickChatViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val conversationItem = navArgs.conversation
        // Assigned in onCreate so the conversation getter already returns it when the base class's
        // view callbacks run.
        viewModel4.conversation = conversationItem

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.callButton.visibility = View.INVISIBLE
        // nameTextView is nullable here, and a null conversation leaves the text null.
        binding.nameTextView?.text = conversation?.quickChatName
        binding.participantsTextView.visibility = View.GONE

        // Glide applies the transforms in order: CenterCrop first, then RoundedCorners on the
        // cropped image.
        Glide.with(this)
            .load(R.drawable.ic_quick_chat)
            .transform(CenterCrop(), RoundedCorners(22.px))
            .into(binding.profileImageView)


        // Only an explicit false swaps in the closed banner; a null conversation keeps the input
        // bar.
        if (conversation?.isQuickChatOpen == false) {
            binding.inputConstraintLayout.visibility = View.GONE
            binding.conversationClosedFrameLayout.visibility = View.VISIBLE
        }

        // Listens on the parent fragment; the details screen puts the updated conversation in the
        // result bundle under "conversationKey". If it is missing, nothing happens.
        parentFragment?.let {
            // Registered on the parent fragment's manager, so results set there under
            // "updatedConversationKey" reach this screen. Registering again for the same key
            // replaces the earlier listener. With no parent fragment, no listener is set.
            it.setFragmentResultListener("updatedConversationKey") { _, bundle ->
                val updated = bundle.getParcelable<Conversation>("conversationKey") ?: return@setFragmentResultListener
                // The value returned by updateConversation, not the raw bundle value, is what gets
                // passed on. onConversationLoaded then navigates to the details screen with it
                // whenever it is non-null.
                val updatedConversation = viewModel4.updateConversation(updated)
                onConversationLoaded(updatedConversation)
            }
        }
    }

    /**
     * A null conversation is ignored; a non-null one always opens the details screen.
     */
    override fun onConversationLoaded(conversation: Conversation?) {
        if (conversation != null)
            findNavController().safeNavigate(
                QuickChatFragmentDirections.actionQuickChatFragmentToQuickChatDetailsFragment(
                    conversation
                )
            )
    }


    override fun handleMessageAction(message: Message) {
        findNavController().safeNavigate(QuickChatFragmentDirections.actionQuickChatFragmentToContactQuickChatFragment(
            message
        ))
    }

    /**
     * The picked Uri goes to the video trim screen.
     */
    override fun onFileSelected(video: Uri) {
        findNavController().safeNavigate(QuickChatFragmentDirections.actionQuickChatFragmentToVideoTrimFragment(
            video
        ))
    }

    /**
     * Forwards all three values unchanged to the media preview screen.
     */
    override fun sendAttachment(uri: Uri, caption: String?, mediaType: MediaType) {
        findNavController().safeNavigate(QuickChatFragmentDirections.actionQuickChatFragmentToMediaPreviewFragment(
            uri, caption, mediaType
        ))
    }

    override fun onUserSelected(user: User) {
        // Copied into a local because a property with a custom getter cannot be smart-cast after
        // the null check.
        val conversation = this.conversation
        if (conversation != null)
            findNavController().safeNavigate(QuickChatFragmentDirections.actionQuickChatFragmentToQuickChatDetailsFragment(
                conversation
            ))
    }

    override fun isEditable(conversationItem: ConversationItem): Boolean {
        // The item is not inspected: while the chat is open every item is editable, and with a
        // null conversation or closed chat none is.
        return conversation?.isQuickChatOpen == true
    }

    /**
     * Separator rows can always be deleted, text and media only while the chat is open, and
     * any other item never.
     */
    override fun isDeletable(conversationItem: ConversationItem): Boolean {
        return if (conversationItem is TimeSeparatorItem)
            true
        else if (conversationItem is MyMessageItem || conversationItem is ParticipantMessageItem || conversationItem is MyImageItem || conversationItem is ParticipantImageItem)
            conversation?.isQuickChatOpen == true
        else false
    }

    /**
     * Reads the view model on every access, so it reflects any updateConversation call made after
     * onCreate.
     */
    override val conversation: Conversation? get() = viewModel4.conversation
}
