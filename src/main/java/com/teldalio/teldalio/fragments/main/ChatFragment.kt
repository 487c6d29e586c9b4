package com.teldalio.teldalio.fragments.main

import adapters.ConversationItem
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
import t5.h_2
import vh.q0

/**
 * Chat screen for the one conversation passed in the navigation arguments. A blocked conversation
 * turns off both interacting with and selecting its items.
 */
class ChatFragment : HiltBaseFragment() {

    private val viewModel: ChatViewModel by viewModels()

    private val args: ChatFragmentArgs by navArgs()

    override fun conversation(): Conversation? = args.conversation

    /**
     * A null conversation counts as not blocked, so interaction stays allowed.
     */
    override fun canInteract(conversationItem: ConversationItem): Boolean =
        conversation()?.isBlocked != true

    override fun canSelect(conversationItem: ConversationItem): Boolean =
        conversation()?.isBlocked != true

    override fun editGroup(conversation: Conversation?) {
        val action = ChatFragmentDirections.actionChatFragmentToEditGroupFragment(conversation)
        findNavController().safeNavigate(action)
    }

    override fun forwardMessage(message: Message) {
        val action = ChatFragmentDirections.actionChatFragmentToForwardFragment(message)
        findNavController().safeNavigate(action)
    }

    override fun fullscreenVideo(video: Uri) {
        val action =
            ChatFragmentDirections.actionChatFragmentToVideoPlayerFragment(video)
        findNavController().safeNavigate(action)
    }

    override fun sendImage(picture: Uri?, video: String?, mediaType: MediaType) {
        val action =
            ChatFragmentDirections.actionChatFragmentToSendImageFragment(picture, video, mediaType)
        findNavController().safeNavigate(action)
    }

    override fun userDetails(user: User?) {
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
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.b {
            viewModel.contacts.collect {
            }
        }
        val amountCharacter = R.drawable.ic_teldalio_chat

        // Set only when the conversation has a group. Otherwise the header is built from a single
        // participant below.
        var hasBeenSet = false

        conversation()?.let { conversation ->
            conversation.group?.let { group ->
                binding.name?.text = group.name
                (if (conversationViewModel.isAppChat) {
                    Glide.with(this)
                        .load(amountCharacter)
                        .transform(h_2(), RoundedCorners(22.px))
                } else {
                    Glide.with(requireContext())
                        .load(group.image)
                        .transform(h_2(), RoundedCorners(22.px))
                        .j()
                }).into(binding.profileImage)
                binding.participants.text = conversation.participantsDisplayString
                binding.participants.isVisible = true
                hasBeenSet = true
            }
        }

        // This covers both one-to-one chats and a null conversation. In the null case user is
        // null, so the name is cleared and Glide gets a null model.
        if (!hasBeenSet) {
            val user = conversation()?.otherParticipants?.q0()
            binding.name?.text = user?.displayedName
            (if (conversationViewModel.isAppChat) {
                Glide.with(this)
                    .load(amountCharacter)
                    .transform(h_2(), RoundedCorners(22.px))
            } else {
                Glide.with(requireContext())
                    .load(user?.profilePicture)
                    .transform(h_2(), RoundedCorners(22.px))
                    .j()
            }).into(binding.profileImage)
            binding.participants.isGone = true
            // The input bar is swapped for the blocked panel only when the user is blocked.
            // Nothing here restores it otherwise.
            if (user?.blocked == true) {
                binding.inputConstraintLayout.isGone = true
                binding.blockedConstraintLayout.isVisible = true
            }
            // The listener is attached even when the user is not blocked, and user may be null.
            binding.unblockButton.setOnClickListener { onUnblockUser(user) }
        }

    }

    /**
     * The footer is the visible bottom panel's height plus a margin. For example, a 120px blocked
     * panel gives 120 + 16.px.
     */
    override fun getFooterHeight(): Int {
        val isBlocked = conversation()?.isBlocked == true
        return (if (isBlocked) {
            binding.blockedConstraintLayout.height
        } else {
            // The blocked panel gets a 16dp margin and the input bar gets 8dp.
            binding.inputConstraintLayout.height
        } + (if (isBlocked) 16 else 8).px)
    }

}
