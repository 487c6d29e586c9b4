/*
 * Extension functions fill four chat row bindings (own and participant image bubbles, own and
 * participant text bubbles) from a list item's message. They switch the image, video thumbnail,
 * document, forwarded and caption views on or off, and cap widths from Constants.chatBubbleWidth.
 * Each function hands the quoted parent message to handleReplyLayout, which picks an image-style
 * or text-style reply preview. Visibilities are set for both the shown and hidden cases, so the
 * result does not depend on what the binding held before.
 */
package com.teldalio.teldalio.utils.conversation

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.callhistory.ChatListItem
import app.callhistory.MyImageItem
import app.callhistory.MyMessageItem
import app.callhistory.ParticipantImageItem
import app.callhistory.ParticipantMessageItem
import app.databinding.MessageBubbleBinding
import app.databinding.MessageContentBinding
import app.databinding.MessageContentBinding2
import app.databinding.MessageContentBinding3
import app.databinding.ReplyMessageBaseBinding
import app.databinding.ReplyMessageBinding
import app.dispatch2.ContactRowSelectionState
import com.bumptech.glide.Glide
import com.teldalio.teldalio.R
import com.teldalio.teldalio.utils.Constants
import com.teldalio.teldalio.utils.formatFileSize
import com.teldalio.teldalio.utils.px
import com.teldalio.teldalio.utils.loadImage
import com.teldalio.teldalio.utils.loadImageMessage
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Own-message media bubble: both the image and the video views start hidden, then at most one is
 * shown. An image URL takes precedence over a video, and a video with no thumbnail URL leaves both
 * hidden.
 */
fun MessageBubbleBinding.populateWith(
    context: Context,
    item: MyImageItem
) {
    val maxWidth = Constants.chatBubbleWidth
    val chatMessage = item.message
    val imageLayout: View = videoConstraintLayout
    val imageView: ImageView = imageView

    val imageUrl = chatMessage.image
    imageView.visibility = View.GONE
    imageLayout.visibility = View.GONE
    if (imageUrl != null) {
        imageView.visibility = View.VISIBLE
        imageLayout.visibility = View.GONE
        imageView?.apply {
            loadImageMessage(item)
        }
    }
    else {
        val video = chatMessage.video
        if (video != null) {
            val thumbnailUrl = video.thumbnail
            if (thumbnailUrl != null) {
                imageView.visibility = View.GONE
                imageLayout.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the play icon's space in the layout; it becomes
                // visible only inside the lambda passed to loadImage for the thumbnail.
                playImageView.visibility = View.INVISIBLE
                videoImageView?.apply {
                    loadImage(thumbnailUrl) {
                        playImageView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
    // The forwarded banner follows the message's forwarded flag in both directions.
    this.forwardedMessage?.apply {
        root?.visibility = if (chatMessage.forwarded) View.VISIBLE else View.GONE
    }
    handleReplyLayout(context, replyMessage, replyImage, item)
    captionTextView?.apply {
        setMaxWidth(maxWidth)
    }
    // The flag is true when the text is empty, and then the caption is GONE; for example,
    // originalMessage "" hides it and "hi" shows it.
    val showCaptionTextField = chatMessage.originalMessage.isEmpty()
    captionTextView.text = chatMessage.originalMessage
    captionTextView.visibility = if (showCaptionTextField) View.GONE else View.VISIBLE
}


/**
 * Own text bubble: shows originalMessage, an optional document row, the forwarded banner and the
 * reply preview, then applies the deleted state last.
 */
fun MessageContentBinding3.populateWith(
    context: Context,
    item: MyMessageItem
) {
    val maxWidth = Constants.chatBubbleWidth
    val chatMessage = item.message
    val fillTransactionDocumentLayout: ContactRowSelectionState = fileLayout

    messageTextView?.apply {
        setMaxWidth(maxWidth)
    }
    val showMessageTextField = chatMessage.originalMessage.isEmpty()
    if (showMessageTextField) {
        messageTextView?.apply {
            visibility = View.GONE
        }
    }
    else {
        messageTextView?.apply {
            visibility = View.VISIBLE
        }
        messageTextView?.apply {
            text = chatMessage.originalMessage
        }
    }

    // apply returns the non-null document, so the run branch below executes only when document is
    // null, hiding the file row.
    chatMessage.document?.apply {
        fillTransactionDocumentLayout.root?.visibility = View.VISIBLE
        fillTransactionDocumentLayout.root?.apply { setMaxWidth(maxWidth) }
        fillTransactionDocumentLayout.fileNameTextView?.text = name
        fillTransactionDocumentLayout.fileNameTextView?.apply {
            // With a bubble width W, the file name is capped at W - 64.px, narrower than the row
            // itself.
            setMaxWidth(maxWidth - 64.px)
        }
        // The size is widened to Long before formatFileSize turns it into display text.
        fillTransactionDocumentLayout.fileSizeTextView?.text = size.toLong().formatFileSize()
    }?:run {
        fillTransactionDocumentLayout.root?.visibility = View.GONE
    }

    forwardedMessage?.apply {
        root?.visibility = if (chatMessage.forwarded) View.VISIBLE else View.GONE
    }
    handleReplyLayout(context, replyMessage, replyImage, item)

    // This runs after the text was set, so a deleted message replaces that text with the
    // message_deleted string and forces the view visible; the root is drawn at half opacity when
    // deleted and at full opacity otherwise.
    val deleted = chatMessage.deleted
    messageTextView?.apply {
        if (deleted){
            visibility = View.VISIBLE
            text = context.resources.getString(R.string.message_deleted)
        }
    }
    rootLayout?.apply {
        alpha = if (deleted) 0.5f else 1f
    }
}

/**
 * Participant media bubble: laid out like the own-message version, but the caption shows the
 * viewer's translation instead of originalMessage.
 */
fun MessageContentBinding.populateWith(context: Context, item: ParticipantImageItem) {
    val maxWidth = Constants.chatBubbleWidth
    val chatMessage = item.message
    val imageLayout: View = videoLayout
    // loadImageMessage is called here before the image URL is checked, and again below when an
    // image URL exists.
    imageView?.apply {
        loadImageMessage(item)
    }

    val imageUrl = chatMessage.image
    imageView.visibility = View.GONE
    imageLayout.visibility = View.GONE
    if (imageUrl != null) {
        imageView.visibility = View.VISIBLE
        imageLayout.visibility = View.GONE
        imageView?.apply {
            loadImageMessage(item)
        }
    }
    else {
        val video = chatMessage.video
        if (video != null) {
            val thumbnailUrl = video.thumbnail
            if (thumbnailUrl != null) {
                imageView.visibility = View.GONE
                imageLayout.visibility = View.VISIBLE
                playImageView.visibility = View.INVISIBLE
                videoImageView?.apply {
                    loadImage(thumbnailUrl) {
                        playImageView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
    forwardedMessage?.root?.apply {
        visibility = if (chatMessage.forwarded) View.VISIBLE else View.GONE
    }

    handleReplyLayout(context, replyMessage, replyImage, item)
    captionTextView?.apply {
        setMaxWidth(maxWidth)
    }
    // isNullOrEmpty treats a missing translation and an empty one alike, so either one hides the
    // caption.
    val showCaptionTextField = chatMessage.myTranslation?.translation.isNullOrEmpty()
    captionTextView?.text = chatMessage.myTranslation?.translation
    captionTextView.visibility = if (showCaptionTextField) View.GONE else View.VISIBLE

}

/**
 * Participant text bubble: like the own text bubble, but the body text comes from myTranslation
 * rather than originalMessage.
 */
fun MessageContentBinding2.populateWith(
    context: Context,
    item: ParticipantMessageItem
) {
    val maxWidth = Constants.chatBubbleWidth
    val chatMessage = item.message
    val fillTransactionDocumentLayout: ContactRowSelectionState = fileLayout

    messageTextView?.apply {
        setMaxWidth(maxWidth)
    }
    // The elvis makes the flag false when myTranslation or its translation is null, so the text
    // view is then shown with null text; only a present but empty translation hides it.
    val showMessageTextField =
        chatMessage.myTranslation?.translation?.isEmpty() ?: false
    if (showMessageTextField) {
        messageTextView?.apply {
            visibility = View.GONE
        }
    }
    else {
        messageTextView?.apply {
            visibility = View.VISIBLE
        }
        messageTextView?.apply {
            text = chatMessage.myTranslation?.translation
        }
    }

    chatMessage.document?.apply {
        fillTransactionDocumentLayout.root?.visibility = View.VISIBLE
        fillTransactionDocumentLayout.root?.apply { setMaxWidth(maxWidth) }
        fillTransactionDocumentLayout.fileNameTextView?.text = name
        fillTransactionDocumentLayout.fileNameTextView?.apply {
            setMaxWidth(maxWidth - 64.px)
        }
        fillTransactionDocumentLayout.fileSizeTextView?.text = size.toLong().formatFileSize()
    }?:run {
        fillTransactionDocumentLayout.root?.visibility = View.GONE
    }

    forwardedMessage?.apply {
        root?.visibility = if (chatMessage.forwarded) View.VISIBLE else View.GONE
    }
    handleReplyLayout(context, replyMessage, replyImage, item)
    // Deleted handling again comes last and overrides the translated text; here the alpha is
    // applied to rootView.
    val deleted = chatMessage.deleted
    messageTextView?.apply {
        if (deleted){
            visibility = View.VISIBLE
            text = context.resources.getString(R.string.message_deleted)
        }
    }
    rootView?.apply {
        alpha = if (deleted) 0.5f else 1f
    }
}


/**
 * Picks one of two reply layouts for the parent message: the image-style layout for an image,
 * video or document parent, and the plain text container otherwise. Both are hidden when there is
 * no parent. Inside the apply, image, video, document and myOrTranslationText are read from the
 * parent message.
 */
private fun handleReplyLayout(
    context: Context,
    replyMessageLayout: ReplyMessageBaseBinding,
    replyImageLayout: ReplyMessageBinding,
    item: ChatListItem
) {
    val maxWidth = Constants.chatBubbleWidth
    // Each branch yields null when its preview could not be shown, so the next kind is tried
    item.message?.messageParent?.apply {
        image?.run {
            replyMessageLayout?.replyContainer?.visibility = View.GONE
            replyImageLayout?.rootLayout?.visibility = View.VISIBLE
            replyImageLayout?.rootLayout?.apply { setMaxWidth(maxWidth) }
            // The content line is capped at the bubble width minus 32.px.
            replyImageLayout?.replyContentTextView?.apply { setMaxWidth(maxWidth - 32.px) }
            replyImageLayout?.replyNameTextView?.text = user?.displayedName
            replyImageLayout?.replyContentTextView?.text = context.resources.getString(R.string.image)
            replyImageLayout?.replyImageView?.apply {
                // Glide centre-crops the parent image and rounds its corners by 4.px before
                // placing it in the reply thumbnail.
                Glide.with(context)
                    .load(url)
                    .transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(4.px)
                        )
                    )
                    .into(this)
            }
        } ?:video?.run {
            replyMessageLayout?.replyContainer?.visibility = View.GONE
            replyImageLayout?.rootLayout?.visibility = View.VISIBLE
            replyImageLayout?.rootLayout?.apply { setMaxWidth(maxWidth) }
            replyImageLayout?.replyContentTextView?.apply { setMaxWidth(maxWidth - 32.px) }
            replyImageLayout?.replyNameTextView?.text = user?.displayedName
            replyImageLayout?.replyContentTextView?.text = context.resources.getString(R.string.video)
            replyImageLayout?.replyImageView?.apply {
                // A video parent shows its thumbnail's url rather than the video, with the same
                // crop and corners as an image.
                Glide.with(context)
                    .load(thumbnail?.url)
                    .transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(4.px)
                        )
                    )
                    .into(this)
            }
        } ?:document?.run {
            replyMessageLayout?.replyContainer?.visibility = View.GONE
            replyImageLayout?.rootLayout?.visibility = View.VISIBLE
            replyImageLayout?.rootLayout?.apply { setMaxWidth(maxWidth) }
            replyImageLayout?.replyContentTextView?.apply { setMaxWidth(maxWidth - 32.px) }
            // The content view's width is set twice; the later maxWidth - 96.px call wins, so name
            // and content share that cap.
            replyImageLayout?.replyNameTextView?.apply { setMaxWidth(maxWidth - 96.px) }
            replyImageLayout?.replyContentTextView?.apply { setMaxWidth(maxWidth - 96.px) }
            replyImageLayout?.replyNameTextView?.text = user?.displayedName
            replyImageLayout?.replyContentTextView?.text = name
            replyImageLayout?.replyImageView?.apply {
                // A document reply shows a fixed file drawable instead of loading an image.
                setImageResource(R.drawable.ic_chat_message_file)
            }
        }?:run {
            // Text reply: reached only when none of the image, video or document branches produced
            // a value. It shows the plain container with the parent's sender name and
            // myOrTranslationText.
            replyMessageLayout?.replyContainer?.visibility = View.VISIBLE
            replyImageLayout?.rootLayout?.visibility = View.GONE
            replyMessageLayout?.replyContainer?.apply { setMaxWidth(maxWidth) }
            replyMessageLayout?.replyNameTextView?.apply { setMaxWidth(maxWidth - 32.px) }
            replyMessageLayout?.replyNameTextView?.text = user?.displayedName
            replyMessageLayout?.replyContentTextView?.text = myOrTranslationText
        }
    }?: run {
        // No parent message: both reply layouts are hidden, so no preview is drawn.
        replyMessageLayout?.replyContainer?.visibility = View.GONE
        replyImageLayout?.rootLayout?.visibility = View.GONE
    }
}
