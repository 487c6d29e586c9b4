/*
 * Plain view binding, with no data-binding state, for a message content layout. bind looks up each
 * required child of a ConstraintLayout root, binds the nested file, forwarded and reply layouts
 * through their own bind methods, and returns an object holding them. If any required child is
 * missing, bind throws instead of returning a partial binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch2.ContactRowSelectionState;
import androidx.viewbinding.ViewBindings;
import com.teldalio.teldalio.R;

public final class MessageContentBinding3 {
    
    public final ConstraintLayout rootLayout;

    public final ContactRowSelectionState fileLayout;

    public final ForwardedMessageBinding forwardedMessage;

    public final TextView messageTextView;

    public final ReplyMessageBinding replyImage;

    public final ReplyMessageBaseBinding replyMessage;

    /**
     * Takes views and nested bindings that are already resolved; bind is the path that checks
     * them.
     */
    public MessageContentBinding3(ConstraintLayout constraintLayout, ContactRowSelectionState contactRowSelectionState, ForwardedMessageBinding forwardedMessageBinding, TextView textView, ReplyMessageBinding replyMessageBinding, ReplyMessageBaseBinding replyMessageBaseBinding) {
        this.rootLayout = constraintLayout;
        this.fileLayout = contactRowSelectionState;
        this.forwardedMessage = forwardedMessageBinding;
        this.messageTextView = textView;
        this.replyImage = replyMessageBinding;
        this.replyMessage = replyMessageBaseBinding;
    }

    public static MessageContentBinding3 bind(View view) {
        // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
        // before any lookup.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // i always holds the ID being looked up, so when a lookup fails the exception names that
        // view. Example: if every view before messageTextView is present but messageTextView is
        // missing, i is R.id.messageTextView when the nested checks fall through.
        int i = R.id.fileContainerLinearLayout;
        // The container layouts are only checked for presence; they are not stored in the result.
        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.fileContainerLinearLayout)) != null) {
            i = R.id.fileLayout;
            View fileLayoutView = ViewBindings.findChildViewById(view, R.id.fileLayout);
            if (fileLayoutView != null) {
                // Nested layouts are bound as soon as they are found, before the later checks run;
                // a later missing view still ends in the throw.
                ContactRowSelectionState fileLayout = ContactRowSelectionState.bind(fileLayoutView);
                i = R.id.forwardContainerLinearLayout;
                if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.forwardContainerLinearLayout)) != null) {
                    i = R.id.forwardedMessageLayout;
                    View forwardedView = ViewBindings.findChildViewById(view, R.id.forwardedMessageLayout);
                    if (forwardedView != null) {
                        ForwardedMessageBinding forwardedMessageLayout = ForwardedMessageBinding.bind(forwardedView);
                        i = R.id.messageLinearLayout;
                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.messageLinearLayout)) != null) {
                            i = R.id.messageTextView;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.messageTextView);
                            if (textView != null) {
                                i = R.id.replyContainerLinearLayout;
                                if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.replyContainerLinearLayout)) != null) {
                                    i = R.id.replyImageLayout;
                                    View replyImageView = ViewBindings.findChildViewById(view, R.id.replyImageLayout);
                                    if (replyImageView != null) {
                                        ReplyMessageBinding replyImageLayout = ReplyMessageBinding.bind(replyImageView);
                                        i = R.id.replyMessageLayout;
                                        View replyMessageView = ViewBindings.findChildViewById(view, R.id.replyMessageLayout);
                                        if (replyMessageView != null) {
                                            return new MessageContentBinding3(rootLayout, fileLayout, forwardedMessageLayout, textView, replyImageLayout, ReplyMessageBaseBinding.bind(replyMessageView));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the full resource name of
        // ID i, looked up through the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

}
