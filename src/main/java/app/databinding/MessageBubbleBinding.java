/*
 * View binding for a message bubble. bind walks a fixed chain of child ids under the root, builds
 * nested bindings for the included forwarded and reply layouts, and returns an instance holding
 * the views. There is no lifecycle or dirty-flag state: every field is final and set once in the
 * constructor. If any required view is absent, bind throws a NullPointerException naming that
 * view's resource, so a layout edit that drops or renames one of these ids fails at bind time.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;

import androidx.viewbinding.ViewBindings;

/**
 * A plain holder, not a ViewDataBinding. Each instance refers to the views of one inflated bubble.
 */
public final class MessageBubbleBinding {
    public final TextView captionTextView;

    /**
     * Binding for the included forwarded-message layout, built by ForwardedMessageBinding.bind
     * from that layout's root.
     */
    public final ForwardedMessageBinding forwardedMessage;

    public final ImageView imageView;

    public final ImageView playImageView;

    public final ReplyMessageBinding replyImage;

    public final ReplyMessageBaseBinding replyMessage;

    /**
     * The same object as the view passed to bind, kept with its concrete type.
     */
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout videoConstraintLayout;

    public final ImageView videoImageView;

    public MessageBubbleBinding(ConstraintLayout rootLayout, TextView captionTextView,
                                ForwardedMessageBinding forwardedMessage, ImageView imageView,
                                ImageView playImageView, ReplyMessageBinding replyImage,
                                ReplyMessageBaseBinding replyMessage,
                                ConstraintLayout videoConstraintLayout, ImageView videoImageView) {
        this.rootLayout = rootLayout;
        this.captionTextView = captionTextView;
        this.forwardedMessage = forwardedMessage;
        this.imageView = imageView;
        this.playImageView = playImageView;
        this.replyImage = replyImage;
        this.replyMessage = replyMessage;
        this.videoConstraintLayout = videoConstraintLayout;
        this.videoImageView = videoImageView;
    }

    // Looks up every required child view; the first one missing is reported by its resource name.
    public static MessageBubbleBinding bind(View rootView) {
        // The root must itself be a ConstraintLayout. Any other view type fails here with a
        // ClassCastException before any lookup is made.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // id always holds the resource currently being looked up, so after a failed check it names
        // the missing view for the exception at the end.
        int id = R.id.captionContainerLinearLayout;
        // The four container layouts are checked only for presence. Their references are dropped
        // and never stored in the binding.
        LinearLayout captionContainerLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.captionContainerLinearLayout);
        if (captionContainerLinearLayout != null) {
            id = R.id.captionTextView;
            TextView captionTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.captionTextView);
            if (captionTextView != null) {
                id = R.id.contentConstraintLayout;
                LinearLayout contentConstraintLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.contentConstraintLayout);
                if (contentConstraintLayout != null) {
                    id = R.id.forwardContainerLinearLayout;
                    LinearLayout forwardContainerLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.forwardContainerLinearLayout);
                    if (forwardContainerLinearLayout != null) {
                        id = R.id.forwardedMessageLayout;
                        View forwardedMessageLayout = ViewBindings.findChildViewById(rootView, R.id.forwardedMessageLayout);
                        if (forwardedMessageLayout != null) {
                            // This is built only after its root has been found. The order of the
                            // checks decides which missing id gets reported first.
                            ForwardedMessageBinding forwardedMessage = ForwardedMessageBinding.bind(forwardedMessageLayout);
                            id = R.id.imageView;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
                            if (imageView != null) {
                                id = R.id.playImageView;
                                ImageView playImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.playImageView);
                                if (playImageView != null) {
                                    id = R.id.replyContainerLinearLayout;
                                    LinearLayout replyContainerLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.replyContainerLinearLayout);
                                    if (replyContainerLinearLayout != null) {
                                        id = R.id.replyImageLayout;
                                        View replyImageLayout = ViewBindings.findChildViewById(rootView, R.id.replyImageLayout);
                                        if (replyImageLayout != null) {
                                            ReplyMessageBinding replyImage = ReplyMessageBinding.bind(replyImageLayout);
                                            id = R.id.replyMessageLayout;
                                            View replyMessageLayout = ViewBindings.findChildViewById(rootView, R.id.replyMessageLayout);
                                            if (replyMessageLayout != null) {
                                                // A separate included layout from the reply image,
                                                // so it gets its own binding type.
                                                ReplyMessageBaseBinding replyMessage = ReplyMessageBaseBinding.bind(replyMessageLayout);
                                                id = R.id.videoConstraintLayout;
                                                ConstraintLayout videoConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.videoConstraintLayout);
                                                if (videoConstraintLayout != null) {
                                                    id = R.id.videoImageView;
                                                    ImageView videoImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.videoImageView);
                                                    if (videoImageView != null) {
                                                        // Reached only when all twelve lookups succeed.
                                                        return new MessageBubbleBinding(rootLayout, captionTextView, forwardedMessage, imageView, playImageView, replyImage, replyMessage, videoConstraintLayout, videoImageView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if playImageView is missing, id was set to R.id.playImageView just before
        // its lookup, so the message ends with that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
