/*
 * Hosts a single conversation on top of HiltBaseFragment. It supplies the conversation from the
 * navigation arguments, answers the base class's edit and delete checks, and turns its callbacks
 * into navigation actions. When the view is created it fills the header with either the group's
 * name, image and participants or the first other participant's name and picture, and swaps in the
 * blocked panel for a blocked user. inputHeight reports how much room the visible bottom panel
 * takes.
 */
package com.teldalio.teldalio.fragments.main

import app.callhistory.ChatListItem
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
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
import com.teldalio.teldalio.viewmodels.main.ChatViewModel
import app.callbacks.ChatFragmentArgs
import fragments.ChatFragmentDirections
import app.callbacks.HiltBaseFragment
import app.callbacks.MultiClickListener
import app.callbacks.ChatContactCollector
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class ChatFragment : HiltBaseFragment() {

    val viewModel3 = viewModels<ChatViewModel>()

    val args: ChatFragmentArgs by navArgs()

    /**
     * Comes straight from the navigation arguments on every read and may be null.
     */
    override val conversation: Conversation? get() = args.conversation

    /**
     * isEditable and isDeletable ignore the item and look only at the conversation. They return
     * false only for a blocked conversation, so a missing conversation counts as editable and
     * deletable.
     */
    override fun isEditable(conversationItem: ChatListItem): Boolean =
        conversation?.isBlocked() != true

    override fun isDeletable(conversationItem: ChatListItem): Boolean =
        conversation?.isBlocked() != true

    /**
     * Each callback below builds the generated action that carries its argument and navigates with
     * safeNavigate.
     */
    override fun onConversationLoaded(conversation: Conversation?) {
        val action = ChatFragmentDirections.actionChatFragmentToEditGroupFragment(conversation)
        findNavController().safeNavigate(action)
    }

    override fun handleMessageAction(message: Message) {
        val action = ChatFragmentDirections.actionChatFragmentToForwardFragment(message)
        findNavController().safeNavigate(action)
    }

    override fun onFileSelected(video: Uri) {
        val action =
            ChatFragmentDirections.actionChatFragmentToVideoPlayerFragment(video)
        findNavController().safeNavigate(action)
    }

    override fun sendAttachment(picture: Uri, video: String?, mediaType: MediaType) {
        val action =
            ChatFragmentDirections.actionChatFragmentToSendImageFragment(picture, video, mediaType)
        findNavController().safeNavigate(action)
    }

    override fun onUserSelected(user: User) {
        val action = ChatFragmentDirections.actionChatFragmentToUserDetailsFragment(user)
        findNavController().safeNavigate(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs the collector only while the view is at least started, and it is cancelled with the
        // view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            ChatContactCollector(this@ChatFragment).collect()
        }
        val amountCharacter = R.drawable.ic_teldalio_chat

        // Stays false when the conversation is null or has no group, which sends the header to the
        // one-to-one branch below.
        var hasBeenSet = false

        conversation?.let { conversation ->
            conversation.group?.let { group ->
                binding.nameTextView.text = group.name
                (if (viewModel.isSending) {
                    Glide.with(this)
                        .load(amountCharacter)
                        .transform(CenterCrop(), RoundedCorners(22.px))
                } else {
                    Glide.with(requireContext())
                        .load(group.image)
                        .transform(CenterCrop(), RoundedCorners(22.px))
                        .dontAnimate()
                }).into(binding.profileImageView)
                binding.participantsTextView.text = conversation.getParticipantsDisplayString()
                binding.participantsTextView.isVisible = true
                hasBeenSet = true
            }
        }

        if (!hasBeenSet) {
            // With a null conversation or no other participants, user is null and the name text is
            // set to null.
            val user = conversation?.otherParticipants?.firstOrNull()
            binding.nameTextView.text = user?.displayedName
            (if (viewModel.isSending) {
                Glide.with(this)
                    .load(amountCharacter)
                    .transform(CenterCrop(), RoundedCorners(22.px))
            } else {
                Glide.with(requireContext())
                    .load(user?.profilePicture)
                    .transform(CenterCrop(), RoundedCorners(22.px))
                    .dontAnimate()
            }).into(binding.profileImageView)
            binding.participantsTextView.isGone = true
            // Only hides the input and shows the blocked panel; this method never reverses that.
            if (user?.blocked == true) {
                binding.inputConstraintLayout.isGone = true
                binding.blockedConstraintLayout.isVisible = true
            }
            // The listener receives the user even when it is null.
            binding.unblockButton.setOnClickListener(MultiClickListener(0, user, this))
        }

    }

    /**
     * Returns the height of whichever bottom panel is in use plus a margin. For example, with a
     * 100-pixel input panel the result is 100 + 8.px when not blocked, and the blocked panel's
     * height + 16.px when blocked.
     */
    override val inputHeight: Int get() {
        val isBlocked = conversation?.isBlocked() == true
        return (if (isBlocked) {
            binding.blockedConstraintLayout.height
        } else {
            binding.inputConstraintLayout.height
        } + (if (isBlocked) 16 else 8).px)
    }

}
