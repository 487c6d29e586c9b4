/*
 * Shows a forward-message picker list that mixes a message preview header, section titles,
 * conversations and contacts from a single ForwardItem list. getItemViewType maps each item class
 * to an ItemType ordinal, onCreateViewHolder inflates the matching binding for that ordinal, and
 * onBindViewHolder casts the holder back to that class and fills it. Tapping a conversation or
 * contact row's button flips the selected flag on the model object itself, rebinds that row, and
 * reports all selected entries through emitSelectedItems.
 */
package app.callhistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.utils.formatFileSize
import com.teldalio.teldalio.utils.loadImage
import com.teldalio.teldalio.utils.loadImageMessage
import com.teldalio.teldalio.utils.loadRoundedConversationImage
import com.teldalio.teldalio.utils.loadRoundedProfile
import com.teldalio.teldalio.utils.setupSectionItem
import kotlin.random.Random
import app.callbacks.ForwardSearchListener
import app.callbacks.ForwardMessageCallbacks
import app.databinding.BaseMessageBinding
import app.databinding.PhotoViewBinding
import app.databinding.ProfileHeaderBinding
import app.databinding.TextBaseBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.util.toStableId

class ForwardAdapter(
    private val context: Context,
    var items: ArrayList<ForwardItem>,
    private val onItemClick: ForwardSearchListener,
    private val onSelectionChanged: ForwardMessageCallbacks?,
    val onMessageSelected: ForwardMessageCallbacks
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This empty lambda is passed to each message header holder; the adapter gives attachment
     * clicks no behavior of its own.
     */
    private val onAttachmentClick: (Boolean) -> Unit = { }

    override fun getItemCount(): Int = items.size

    /**
     * Each item becomes a string key that toStableId turns into a Long. Every message header uses
     * "-1", so they all share one id. Section headers key by title, so two sections titled alike
     * collide. Contacts key by phone number. A conversation with a null id returns
     * Random.nextLong() directly and skips toStableId, so its id differs on every call.
     */
    override fun getItemId(position: Int): Long {
        return when (val item = items[position]) {
            is MessageHeaderItem -> "-1"
            is SectionHeaderItem -> item.title
            // Conversations without an id get a random id
            is ConversationEntry -> item.conversation.id ?: return Random.nextLong()
            is ContactEntry -> item.contact.phoneNumber
            else -> throw NoWhenBranchMatchedException()
        }.toStableId()
    }

    /**
     * The view type is the ItemType ordinal, matching the values onCreateViewHolder switches on.
     * Any other ForwardItem subtype throws here, just as it does in getItemId.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is MessageHeaderItem -> ItemType.MESSAGE_HEADER.ordinal
            is SectionHeaderItem -> ItemType.SECTION_HEADER.ordinal
            is ConversationEntry -> ItemType.CONVERSATION.ordinal
            is ContactEntry -> ItemType.CONTACT.ordinal
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Each branch casts the holder to the class onCreateViewHolder built for this view type. If
     * the cast fails, the three lower branches return, and the message branch's null-safe chain
     * skips all of its view updates.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is MessageHeaderItem -> {
                val viewHolder = holder as? SearchViewHolder2
                viewHolder?.binding?.message = item.message
                val msg = item.message

                viewHolder?.binding?.apply {
                    bodyTextView.text = msg.myOrTranslationText
                    // The body text is hidden when the translated or own text is null or empty, so
                    // an attachment-only message shows no blank text row.
                    bodyTextView.visibility = if (msg.myOrTranslationText.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                bindMessageMedia(viewHolder, msg)
                // Pending data-binding expressions are applied now rather than on the next frame,
                // so a recycled view does not briefly show the previous item's values.
                viewHolder?.binding?.executePendingBindings()
            }

            is SectionHeaderItem -> {
                val vh = holder as? BindingViewHolder2 ?: return
                val binding = vh.binding
                binding.textView.text = item.title
                binding.executePendingBindings()
            }

            is ConversationEntry -> {
                val vh = holder as? ContactsViewHolder ?: return
                val binding = vh.binding
                binding.badgeImage.loadRoundedConversationImage(item.conversation)
                binding.titleText.text = item.conversation.getDisplayNameString()
                // A new listener is made on every bind and captures this entry and holder, so a
                // click always toggles the entry most recently bound to the row.
                binding.actionButton.setOnClickListener(SelectionClickListener(item, vh))
                binding.avatarImage.setImageResource(if (item.conversation.selected) R.drawable.ic_contact_checked else R.drawable.ic_contact_unchecked)
                // This passes the entry's own position field, not the adapter position, into the
                // shared section styling helper.
                setupSectionItem(item.position, binding.contentLayout, binding.container, binding.root)
                binding.executePendingBindings()
            }

            is ContactEntry -> {
                val vh = holder as? EmptyViewHolder ?: return
                val binding = vh.binding

                binding.thumbnailImageView.loadRoundedProfile(item.contact)
                binding.titleTextView.text = item.contact.name
                binding.closeButton.setOnClickListener(SelectionClickListener(item, vh))
                binding.photoImageView.setImageResource(if (item.contact.selected) R.drawable.ic_contact_checked else R.drawable.ic_contact_unchecked)
                setupSectionItem(item.position, binding.containerLayout, binding.photoFrame, binding.root)
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Only contacts and conversations whose selected flag is true are kept, in list order, and
     * headers are never included. When nothing is selected, an empty list is sent. If
     * onSelectionChanged is null, nothing is reported.
     */
    fun emitSelectedItems() {
        val selectedItems = items.filter {
            when (it) {
                is ContactEntry -> it.contact.selected
                is ConversationEntry -> it.conversation.selected
                else -> false
            }
        }
        onSelectionChanged?.invoke(selectedItems)
    }

    /**
     * One media layout is chosen by priority: image, then video thumbnail, then document,
     * otherwise text only. For example, a message with both an image and a document shows only the
     * image layout. Video differs from image only by showing attachmentIcon.
     */
    private fun bindMessageMedia(viewHolder: SearchViewHolder2?, msg: Message) {
        viewHolder?.binding?.apply {
            val thumbnail = msg.video?.thumbnail
            when {
                msg.image != null -> {
                    progressFrame.visibility = View.VISIBLE
                    rightContainer.visibility = View.GONE
                    attachmentIcon.visibility = View.GONE
                    statusIcon.loadImageMessage(msg)
                }

                thumbnail != null -> {
                    progressFrame.visibility = View.VISIBLE
                    rightContainer.visibility = View.GONE
                    attachmentIcon.visibility = View.VISIBLE
                    statusIcon.loadImage(thumbnail)
                }

                msg.document != null -> {
                    progressFrame.visibility = View.GONE
                    rightContainer.visibility = View.VISIBLE
                    attachmentIcon.visibility = View.VISIBLE
                    timeTextView.text = msg.document?.name
                    // The document size is widened to Long before formatting. A null document or
                    // size leaves the text null.
                    statusTextView.text = msg.document?.size?.toLong()?.formatFileSize()
                }

                else -> {
                    progressFrame.visibility = View.GONE
                    rightContainer.visibility = View.GONE
                    bodyTextView.text = msg.myOrTranslationText
                }
            }
        }
    }

    /**
     * The toggle is written onto the model object, so the checked icon survives rebinding and
     * recycling, because onBindViewHolder reads the flag back.
     */
    private inner class SelectionClickListener(
        private val item: ForwardItem,
        private val viewHolder: RecyclerView.ViewHolder
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            when (item) {
                is ConversationEntry -> item.conversation.selected = !item.conversation.selected
                is ContactEntry -> item.contact.selected = !item.contact.selected
                else -> {}
            }
            // The position is read at click time, so a row that has moved since it was bound is
            // refreshed at its current index.
            notifyItemChanged(viewHolder.bindingAdapterPosition)
            emitSelectedItems()
        }
    }

    /**
     * Each holder's binding gets the parent's view-tree lifecycle owner, so LiveData-backed
     * expressions in the layouts follow the hosting screen's lifecycle.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ItemType.MESSAGE_HEADER.ordinal -> {
                val binding = BaseMessageBinding.inflate(inflater, parent, false)

                // A message selected inside the header holder is forwarded to onMessageSelected
                // through this lambda.
                SearchViewHolder2(
                    binding,
                    context,
                    onItemClick,
                    onAttachmentClick,
                    { onMessageSelected.invoke(it) },
                ).also { it.binding.lifecycleOwner = parent.findViewTreeLifecycleOwner() }
            }

            ItemType.SECTION_HEADER.ordinal -> {
                // Unlike the other view types, this one is inflated through DataBindingUtil with
                // an explicit layout id.
                val binding = androidx.databinding.DataBindingUtil.inflate<TextBaseBinding>(inflater, R.layout.layout_conversation_forward_message_section_header_item, parent, false)

                BindingViewHolder2(binding, context)
                    .also { it.binding.lifecycleOwner = parent.findViewTreeLifecycleOwner() }
            }

            ItemType.CONVERSATION.ordinal -> {
                val binding = ProfileHeaderBinding.inflate(inflater, parent, false)

                ContactsViewHolder(binding, context)
                    .also { it.binding.lifecycleOwner = parent.findViewTreeLifecycleOwner() }
            }

            ItemType.CONTACT.ordinal -> {
                val binding = PhotoViewBinding.inflate(inflater, parent, false)

                EmptyViewHolder(binding, context)
                    .also { it.binding.lifecycleOwner = parent.findViewTreeLifecycleOwner() }
            }

            else -> error("Invalid type")
        }
    }

    /**
     * Declaration order fixes the view type numbers. Both getItemViewType and onCreateViewHolder
     * use ordinal, so they stay consistent if the entries are reordered.
     */
    enum class ItemType { MESSAGE_HEADER, SECTION_HEADER, CONVERSATION, CONTACT }
}
