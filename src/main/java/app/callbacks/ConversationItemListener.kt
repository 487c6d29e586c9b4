/*
 * Turns one callback class into several conversation-screen handlers, chosen by kind: each call
 * casts its single argument to suit kind and acts on the fragment. Kind 0 scrolls the list, kinds
 * 1 to 3 act on a tapped chat item, 4 refreshes messages, 5 follows the withTeldalio flag, 6 tests
 * a view's tag, and any other kind starts a ConversationSync. Item actions either add an options
 * overlay to the fragment's root view, bound to a callbacks object, or show a progress bar and
 * launch work in the view model's coroutine scope.
 */
package app.callbacks

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.teldalio.teldalio.R
import com.teldalio.teldalio.utils.px
import com.teldalio.teldalio.utils.scrollToBottom
import com.teldalio.teldalio.utils.showImageViewer
import com.teldalio.teldalio.utils.showProgressBar
import com.teldalio.teldalio.utils.conversation.populateWith
import app.callhistory.ChatListItem
import app.callhistory.MyImageItem
import app.callhistory.MyMessageItem
import app.callhistory.ParticipantImageItem
import app.callhistory.ParticipantMessageItem
import app.callhistory.TimeSeparatorItem
import app.databinding.BaseMessageOptionsBinding
import app.databinding.ConversationOptionsMyImageBinding
import app.databinding.ImagePreviewBinding
import app.databinding.MessageOptionsBaseBinding
import timber.log.Timber
import app.viewmodel.jobs.ConversationSync
import app.viewmodel.jobs.downloadDocumentAndEmit
import app.viewmodel.jobs.refreshMessagesAndReport
import kotlinx.coroutines.launch

/**
 * kind is fixed at construction. It picks both the cast applied to p1 in invoke and the branch
 * taken inside the helper methods. A p1 of another type throws ClassCastException.
 */
internal class ConversationItemListener(
    private val fragment: ConversationFragmentBase,
    private val kind: Int
) : Function1<Any?, Any> {

    /**
     * Kind 6 returns whether the view's tag equals attachmentWidgetKey, and every other kind
     * returns Unit. Kinds 1 to 3 share onItemAction, which reads kind again to choose its branch.
     */
    override operator fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> onPositionChanged((p1 as Number).toInt())
            1 -> onItemAction(p1 as ChatListItem)
            2 -> onItemAction(p1 as ChatListItem)
            3 -> onItemAction(p1 as ChatListItem)
            4 -> {
                fragment.let {
                    // The progress bar is shown only when the list is empty or has no adapter. A
                    // refresh over messages already on screen runs without it.
                    if ((it.binding.recyclerView.adapter?.itemCount ?: 0) == 0) {
                        it.showProgressBar()
                    }

                    // A missing conversation or id falls back to 0, and the refresh still runs
                    // with that value.
                    val conversationId = it.conversation?.id?.toInt() ?: 0

                    it.viewModel.viewModelScope.launch {
                        refreshMessagesAndReport(it.viewModel, conversationId, true)
                    }

                    // Makes the branch value Unit instead of the Job returned by launch.
                    Unit
                }
            }
            5 -> {
                (p1 as Boolean).let {
                    // This scrolls only when the flag goes from false to true. It compares against
                    // the old value, so withTeldalio must be updated after the check.
                    if (it && !fragment.withTeldalio) {
                        fragment.binding.recyclerView?.scrollToBottom(false, fragment.viewModel.isSending)
                    }
                    fragment.withTeldalio = it
                }
            }
            // Uses ==, so a view whose tag is null matches only when attachmentWidgetKey is null
            // too.
            6 -> (p1 as View).let { it.tag == fragment.attachmentWidgetKey }
            else -> onPositionChanged((p1 as Number).toInt())
        }
    }

    /**
     * Kind 0 treats position as a list index and scrolls there. Any other kind that reaches here
     * comes from the else branch of invoke, so only kinds outside 0 to 6. Those kinds treat
     * position as the argument for ConversationSync. For example, kind 7 with p1 = 3 shows the
     * progress bar and runs ConversationSync(viewModel, 3).
     */
    private fun onPositionChanged(position: Int) {
        when (kind) {
            0 -> fragment.binding.recyclerView?.scrollToPosition(position)
            else -> fragment.let {
                it.showProgressBar()

                it.viewModel.viewModelScope.launch {
                    // ConversationSync is built and then invoked at once, inside the coroutine.
                    ConversationSync(it.viewModel, position)()
                }
            }
        }
    }

    /**
     * Handles a tapped item by kind. Kind 1 acts on items isDeletable accepts. Kind 2 acts on
     * items isEditable accepts. Any other kind, which in practice is only 3 since invoke routes
     * just 1 to 3 here, downloads an attached document. Each overlay is inflated detached, added
     * to the fragment's root view, stretched to fill it, and handed a callbacks object.
     */
    private fun onItemAction(item: ChatListItem) {
        when (kind) {
            1 -> fragment.let {
                // TimeSeparatorItem is excluded even when isDeletable accepts it.
                if (it.isDeletable(item) && item !is TimeSeparatorItem) {
                    when (item) {
                        is MyMessageItem -> {
                            // A tap on a deleted message of one's own is ignored.
                            if (!item.message.deleted) {
                                val layoutInflater = LayoutInflater.from(it.requireContext())
                                // Inflated with a null parent and attachToParent false. Its layout
                                // params are replaced after it is added, so the overlay fills the
                                // fragment view.
                                val binding = DataBindingUtil.inflate<BaseMessageOptionsBinding>(
                                    layoutInflater,
                                    R.layout.layout_conversation_options_my_message_item,
                                    null,
                                    false
                                )
                                binding.replyPreview.populateWith(it.requireContext(), item)
                                // The edit rows show only when this item is the one firstMyMessageItem
                                // returns.
                                val shouldShow = it.firstMyMessageItem() == item
                                binding.editSeparator.isVisible = shouldShow
                                binding.editLayout.isVisible = shouldShow
                                (it.view as ViewGroup?)?.addView(binding.root)
                                // If the fragment's view is null, nothing is added, but the params
                                // and callbacks are still set on the detached binding.
                                binding.root.layoutParams = ConstraintLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                // Assigned last, so the layout's handlers act through
                                // MyMessageOptionsCallbacks with this binding and item.
                                binding.options = MyMessageOptionsCallbacks(it, binding, item)
                            }
                        }
                        is MyImageItem -> {
                            when {
                                // An image takes precedence over a video. An item with neither is
                                // ignored.
                                item.message.image != null -> {
                                    // showImageViewer receives the image URL, the flag true, and a
                                    // lambda that calls ConversationFragmentBase.deleteMessage
                                    // with this message.
                                    it.showImageViewer(item.message.image?.url, true) { ConversationFragmentBase.deleteMessage(it, item.message) }
                                }
                                item.message.video != null -> {
                                    // A video gets no preview overlay. Its URL string is parsed to
                                    // a Uri and passed to onFileSelected, and a null URL skips the
                                    // call.
                                    item.message.video?.url?.let { url -> it.onFileSelected(Uri.parse(url)) }
                                }
                                else -> {
                                }
                            }
                        }
                        is ParticipantMessageItem -> fragment.let {
                            // While a send is in progress, a tap on a participant's message shows
                            // no options.
                            if (!it.viewModel.isSending) {
                                ConversationFragmentBase.showMessageOptions(it, item)
                            }
                        }
                        is ParticipantImageItem -> fragment.let {
                            when {
                                item.message.image != null -> {
                                    val layoutInflater = LayoutInflater.from(it.requireContext())
                                    val binding = DataBindingUtil.inflate<ImagePreviewBinding>(
                                        layoutInflater,
                                        R.layout.layout_conversation_options_image_item,
                                        null,
                                        false
                                    )
                                    // isInvisible hides the secondary button but keeps its space
                                    // in the layout.
                                    binding.secondaryButton.isInvisible = true
                                    // Loading indicator shown while the image is fetched
                                    val circularProgressDrawable = CircularProgressDrawable(fragment.requireContext()).apply {
                                        strokeWidth = 5.px.toFloat()
                                        centerRadius = 12.px.toFloat()
                                        start()
                                    }
                                    // The spinner is started before it is used, so it animates as
                                    // Glide's placeholder until the image at the message URL loads
                                    // into photoView.
                                    Glide.with(fragment.requireContext())
                                        .load(item.message.image?.url)
                                        .placeholder(circularProgressDrawable)
                                        .into(binding.photoView)
                                    (it.view as ViewGroup?)?.addView(binding.root)
                                    binding.root.layoutParams = ConstraintLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                    // Unlike the other overlays, ImageMessageOptionsCallbacks gets
                                    // only the fragment and binding, not the item.
                                    binding.imageMessage = ImageMessageOptionsCallbacks(it, binding)
                                }
                                item.message.video != null -> {
                                    item.message.video?.url?.let { url -> it.onFileSelected(Uri.parse(url)) }
                                }
                                else -> {
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            2 -> fragment.let {
                // Kind 2 is gated by isEditable instead of isDeletable, and only the three item
                // types below react.
                if (it.isEditable(item)) {
                    when (item) {
                        is MyImageItem -> fragment.let {
                            // Both a send in progress and a deleted message stop this overlay from
                            // opening.
                            if (!it.viewModel.isSending) {
                                if (!item.message.deleted) {
                                    val layoutInflater = LayoutInflater.from(it.requireContext())
                                    val binding = DataBindingUtil.inflate<ConversationOptionsMyImageBinding>(
                                        layoutInflater,
                                        R.layout.layout_conversation_options_my_image_item,
                                        null,
                                        false
                                    )
                                    // Fills the bubble area with the tapped image item's content
                                    // before the overlay is shown.
                                    binding.bubbleLayout.populateWith(it.requireContext(), item)
                                    (it.view as ViewGroup?)?.addView(binding.root)
                                    binding.root.layoutParams = ConstraintLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                    binding.options = MyImageMessageOptionsCallbacks(it, binding, item)
                                }
                            }
                        }
                        is ParticipantImageItem -> fragment.let {
                            when {
                                // During a send this branch does nothing, so the deleted check
                                // below is not reached.
                                it.viewModel.isSending -> {
                                }
                                !item.message.deleted -> {
                                    val layoutInflater = LayoutInflater.from(it.requireContext())
                                    val binding = DataBindingUtil.inflate<MessageOptionsBaseBinding>(
                                        layoutInflater,
                                        R.layout.layout_conversation_options_participant_image_item,
                                        null,
                                        false
                                    )
                                    binding.headerBinding.populateWith(it.requireContext(), item)
                                    (it.view as ViewGroup?)?.addView(binding.root)
                                    binding.root.layoutParams = ConstraintLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                    // MessageOptionsListener receives the fragment, this binding
                                    // and the item, and handles the overlay's actions.
                                    binding.participantImage = MessageOptionsListener(it, binding, item)
                                }
                                else -> Unit
                            }
                        }
                        is ParticipantMessageItem -> fragment.let {
                            if (!it.viewModel.isSending) {
                                ConversationFragmentBase.showMessageOptions(it, item)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            else -> fragment.let {
                // Logs the item's string form with Timber before acting on it.
                Timber.d(item.toString())

                when (item) {
                    is MyMessageItem -> fragment.let {
                        // Only messages that carry a document react. The progress bar is shown
                        // first, then the download runs in the view model scope.
                        val document = item.message.document
                        if (document != null) {
                            it.showProgressBar()
                            it.viewModel.viewModelScope.launch {
                                downloadDocumentAndEmit(it.viewModel, document)
                            }
                        }
                    }
                    is ParticipantMessageItem -> fragment.let {
                        // Same flow as for one's own messages. Any other item type only gets the
                        // log line above.
                        val document = item.message.document
                        if (document != null) {
                            it.showProgressBar()
                            it.viewModel.viewModelScope.launch {
                                downloadDocumentAndEmit(it.viewModel, document)
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
