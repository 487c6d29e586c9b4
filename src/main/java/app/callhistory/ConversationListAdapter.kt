/*
 * Fills a RecyclerView from a mixed list of header and conversation entries. getItemViewType maps
 * each entry to type 0 or 1, and onCreateViewHolder uses that number to inflate either a search
 * bar row or a conversation row. onBindViewHolder fills conversation rows with the picture,
 * display name, a preview of the last message, and either a "new" marker or a relative time, and
 * it dims quick chats that are closed. The public conversations list is read at every call, so its
 * size and order must match what the RecyclerView was last told.
 */
package app.callhistory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import viewbinding.SearchBarBinding
import app.callbacks.ChatsListCallback
import com.teldalio.teldalio.R
import com.teldalio.teldalio.utils.loadRoundedConversationImage
import com.teldalio.teldalio.utils.relativeFormat
import app.databinding.ConversationItemBinding

class ConversationListAdapter(
    val context: Context,
    var conversations: List<ListEntry>,
    val onHeaderClick: ChatsListCallback,
    val onConversationClick: ChatsListCallback
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return conversations.count()
    }

    /**
     * These numbers must match the branches in onCreateViewHolder, and an entry of any other class
     * throws here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (conversations[position]) {
            is UnusedListHeader -> 0
            is ConversationListItem -> 1
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = conversations[position]) {
            is UnusedListHeader -> {
                // Header rows get no data bound here, because their holder already receives the
                // header callback in onCreateViewHolder.
                val viewHolder = holder as? SearchViewHolder3
            }

            is ConversationListItem -> {
                // With a safe cast, a holder of the wrong class becomes null, so every binding
                // step below is skipped instead of throwing.
                val viewHolder = holder as? ConversationViewHolder2
                val conversation = item.conversation
                viewHolder?.binding?.mConversation = conversation
                viewHolder?.binding?.profileImageView?.loadRoundedConversationImage(conversation)

                viewHolder?.binding?.newTextView?.text = conversation.getDisplayNameString()

                val lastMessage = conversation.lastMessage
                val author = lastMessage?.user
                val last = conversation.lastMessage

                // Only group conversations get a prefix: an author name N gives "~N: ", and a
                // missing author gives "~: ".
                var author_prefix = ""
                if (conversation.group != null) {
                    author_prefix = "~" + (author?.name ?: "") + ": "
                }

                when {
                    (conversation.lastMessage?.image) != null -> {
                        // Branches are tried in order and the first match wins, so image beats
                        // video, video beats document, and a deleted message that still has an
                        // image shows the image label.
                        viewHolder?.binding?.nameTextView?.text =
                            buildString {
                                append(author_prefix)
                                append(context.resources?.getText(R.string.image))
                            }
                    }

                    (conversation.lastMessage?.video) != null -> {
                        viewHolder?.binding?.nameTextView?.text =
                            buildString {
                                append(author_prefix)
                                append(context.resources?.getText(R.string.video))
                            }
                    }
                    else -> when {
                        // This inner check runs only when the last message has neither an image
                        // nor a video.
                        conversation.lastMessage?.document != null -> {
                            viewHolder?.binding?.nameTextView?.text =
                                buildString {
                                    append(author_prefix)
                                    append(context.resources?.getText(R.string.file))
                                }
                        }

                        last?.deleted == true -> {
                            viewHolder?.binding?.nameTextView?.text =
                                buildString {
                                    append(author_prefix)
                                    append(context.resources?.getText(R.string.message_deleted))
                                }
                        }

                        // Your own messages preview their original text. When that text is null,
                        // the preview is set to null so a recycled row does not keep the previous
                        // conversation's text.
                        last?.myMessage == true -> {
                            val myMessage = last.originalMessage

                            if (myMessage != null) {
                                viewHolder?.binding?.nameTextView?.text=author_prefix + myMessage
                            } else{
                                viewHolder?.binding?.nameTextView?.text = null
                            }
                        } else -> {
                            // Other people's messages preview your translation and are cleared the
                            // same way when it is missing.
                            val translation = last?.myTranslation?.translation

                            if (translation != null) {
                                viewHolder?.binding?.nameTextView?.text = author_prefix + translation
                            } else{
                                viewHolder?.binding?.nameTextView?.text = null
                            }
                        }
                    }
                }

                // Text and colour are set in both branches because recycled rows keep whatever
                // colour they had before.
                if (conversation.lastMessage?.isNew == true) {
                    viewHolder?.binding?.messageTextView?.text = context.resources.getText(R.string.new_key)
                    viewHolder?.binding?.messageTextView?.setTextColor(context.resources.getColor(R.color.accent, null))

                }else {
                    // Falls back to the conversation's creation time when there is no last message
                    // or it has no device date. When both are null, the time text becomes null.
                    val sentAt = conversation.lastMessage?.deviceSentDate ?: conversation.createdAt

                    viewHolder?.binding?.messageTextView?.text = sentAt?.relativeFormat()
                    viewHolder?.binding?.messageTextView?.setTextColor(context.resources.getColor(R.color.secondary_text, null))
                }

                // Alpha is set every time for the same recycling reason. It is 0.5 only when the
                // row is a quick chat that is not open.
                viewHolder?.binding?.containerLayout?.alpha =
                    if (conversation.isQuickChat && !conversation.isQuickChatOpen) 0.5f else 1.0f
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // viewType comes from getItemViewType, and any value other than 0 or 1 throws.
        return when (viewType) {
            0 -> {
                val binding = SearchBarBinding.inflate(inflater, parent)
                SearchViewHolder3(binding, context, onHeaderClick)
            }
            1 -> {
                // Passing false for attachToParent leaves adding the row view to the RecyclerView.
                val binding: ConversationItemBinding = ConversationItemBinding.inflate(inflater, parent, false)
                ConversationViewHolder2(binding, context, onConversationClick)
            }
            else -> throw IllegalStateException("Invalid type")
        }
    }
}
