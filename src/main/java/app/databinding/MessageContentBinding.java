/*
 * Binds the content area of a message using view binding rather than data binding. bind looks up
 * each required child of a ConstraintLayout root by ID, binds three nested layouts through their
 * own bind methods, and builds a holder of final fields. The lookups run in a fixed order inside a
 * labeled block. The first lookup that returns null breaks out, and the ID last tried becomes the
 * resource name in the NullPointerException message. Three looked-up layouts are checked for
 * presence but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;
import androidx.viewbinding.ViewBindings;

public final class MessageContentBinding {
   /**
    * The root passed to bind, cast to ConstraintLayout.
    */
   public final ConstraintLayout rootView;

   public final TextView captionTextView;

   public final ForwardedMessageBinding forwardedMessage;

   public final ImageView imageView;

   public final ImageView playImageView;

   /**
    * Bound from replyImageLayout with ReplyMessageBinding, while replyMessage uses
    * ReplyMessageBaseBinding.
    */
   public final ReplyMessageBinding replyImage;

   public final ReplyMessageBaseBinding replyMessage;

   public final ConstraintLayout videoLayout;

   public final ImageView videoImageView;

   public MessageContentBinding(ConstraintLayout rootView,
      TextView captionTextView, ForwardedMessageBinding forwardedMessage,
      ImageView imageView, ImageView playImageView,
      ReplyMessageBinding replyImage, ReplyMessageBaseBinding replyMessage,
      ConstraintLayout videoLayout, ImageView videoImageView) {
     this.rootView = rootView;
      this.captionTextView = captionTextView;
      this.forwardedMessage = forwardedMessage;
      this.imageView = imageView;
      this.playImageView = playImageView;
      this.replyImage = replyImage;
      this.replyMessage = replyMessage;
      this.videoLayout = videoLayout;
      this.videoImageView = videoImageView;
    }

  /**
   * Throws ClassCastException when rootView is not a ConstraintLayout. It throws
   * NullPointerException naming the first missing ID, for example captionTextView when the caption
   * container exists but the text view does not.
   */
  public static MessageContentBinding bind(View rootView) {
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // Any break leaves the block and falls through to the throw below. Only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.captionContainerLinearLayout;
      LinearLayout captionContainerLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView,
          id);
      if (captionContainerLinearLayout == null) {
        break missingId;
      }
      id = R.id.captionTextView;
      TextView captionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionTextView == null) {
        break missingId;
      }
      id = R.id.contentConstraintLayout;
      LinearLayout contentConstraintLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentConstraintLayout == null) {
        break missingId;
      }
      id = R.id.forwardedMessageLayout;
      // Fetched as a plain View and handed to ForwardedMessageBinding.bind, which builds the
      // nested binding from it.
      View forwardedMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (forwardedMessageLayout == null) {
        break missingId;
      }
      ForwardedMessageBinding forwardedMessage = ForwardedMessageBinding.bind(forwardedMessageLayout);
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.playImageView;
      ImageView playImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playImageView == null) {
        break missingId;
      }
      id = R.id.replyContainerLinearLayout;
      // Required like the caption container and the content layout, though none of the three is
      // stored in the result.
      LinearLayout replyContainerLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (replyContainerLinearLayout == null) {
        break missingId;
      }
      id = R.id.replyImageLayout;
      View replyImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyImageLayout == null) {
        break missingId;
      }
      ReplyMessageBinding replyImage = ReplyMessageBinding.bind(replyImageLayout);
      id = R.id.replyMessageLayout;
      View replyMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyMessageLayout == null) {
        break missingId;
      }
      ReplyMessageBaseBinding replyMessage = ReplyMessageBaseBinding.bind(replyMessageLayout);
      id = R.id.videoConstraintLayout;
      ConstraintLayout videoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }
      id = R.id.videoImageView;
      ImageView videoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoImageView == null) {
        break missingId;
      }
      return new MessageContentBinding(rootLayout, captionTextView,
          forwardedMessage, imageView, playImageView, replyImage, replyMessage,
          videoLayout, videoImageView);
    }
    // id still holds the last ID tried, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
