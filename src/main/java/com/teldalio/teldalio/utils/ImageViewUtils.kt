/*
 * Extension functions that load pictures into ImageViews with Glide, each applying a center crop
 * followed by rounded corners. Chat image messages go through loadImage, which first resizes the
 * view to the chat bubble width at the image's aspect ratio and shows a spinning placeholder until
 * the picture arrives. Profile and conversation avatars go through loadRoundedProfile. The
 * conversation variant chooses between bundled icons, the group image and a participant picture
 * before it delegates. Sizes written with px are dp values converted by the Int.px extension.
 */
package com.teldalio.teldalio.utils

import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.callhistory.MyImageItem
import app.callhistory.ParticipantImageItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.models.Conversation
import com.teldalio.teldalio.models.Image
import com.teldalio.teldalio.models.Message

///////////////////////////
// ImageViews
///////////////////////////

fun ImageView.loadImageMessage(message: Message) {
    // Messages without an image leave the view untouched, so it keeps whatever it showed before.
    message.image?.let { image ->
        loadImage(image)
    }
}

fun ImageView.loadImageMessage(item: MyImageItem) {
    loadImageMessage(item.message)
}

fun ImageView.loadImageMessage(item: ParticipantImageItem) {
    loadImageMessage(item.message)
}

fun ImageView.loadImage(image: Image, completion: (() -> Unit)? = null) {
    val width = Constants.chatBubbleWidth
    // The height-to-width ratio drives the view height below; an 800×600 image gives 0.75, so a
    // bubble width of 240 yields a height of 180.
    val ratio: Double = image.height.toDouble() / image.width.toDouble()

    // Resize imageView
    val params = layoutParams as? ConstraintLayout.LayoutParams
        ?: layoutParams as? FrameLayout.LayoutParams
        ?: layoutParams as? LinearLayout.LayoutParams
    params?.width = width
    params?.height = (width * ratio).toInt()
    // Only ConstraintLayout, FrameLayout or LinearLayout params are resized, and reassigning them
    // makes the view pick up the new size; under any other parent type the view keeps its current
    // size.
    params?.let { layoutParams = it }

    val circularProgressDrawable = CircularProgressDrawable(this.context)
    circularProgressDrawable.setStrokeWidth(5.px.toFloat())
    circularProgressDrawable.centerRadius = 12.px.toFloat()
    // The drawable has to be started so it animates while it serves as the placeholder.
    circularProgressDrawable.start()

    Glide
        .with(this.context)
        .load(image.url)
        .transform(MultiTransformation(CenterCrop(), RoundedCorners(4.px)))
        .placeholder(circularProgressDrawable)
        .listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // The completion runs only on a successful load; a failed load never calls it.
                completion?.invoke()
                // Returning false lets Glide go on to set the drawable into the view itself.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        })
        .into(this)
}

fun ImageView.loadRoundedProfile(contact: Contact?, radius: Int = 18.px) {
    loadRoundedProfile(contact?.profilePicture, radius)
}

fun ImageView.loadRoundedProfile(profileUrl: String?, radius: Int = 18.px) {
    Glide
        .with(context)
        .load(profileUrl)
        .transform(MultiTransformation(CenterCrop(), RoundedCorners(radius)))
        .clone()
        .into(this)
}

/**
 * Quick chats and chats with teldalio show bundled icons. Otherwise the group image is used, then
 * the first other participant's picture.
 */
fun ImageView.loadRoundedConversationImage(conversation: Conversation, radius: Int = 22.px) {
    when {
        conversation.isQuickChat -> {
            Glide
                .with(this.context)
                .load(R.drawable.ic_quick_chat)
                .transform(
                    MultiTransformation(CenterCrop(), RoundedCorners(radius))
                )
                .into(this)
        }

        conversation.withTeldalio -> {
            Glide
                .with(this.context)
                .load(R.drawable.ic_teldalio_chat)
                .transform(
                    MultiTransformation(CenterCrop(), RoundedCorners(radius))
                )
                .into(this)
        }

        else -> {
            // A group with a null image still takes this branch, because let returns Unit rather
            // than null, so the participant fallback runs only when there is no group at all.
            conversation.group?.let { group ->
                loadRoundedProfile(group.image, radius)
            } ?: run {
                loadRoundedProfile(conversation.otherParticipants.firstOrNull()?.profilePicture, radius)
            }
        }
    }
}
