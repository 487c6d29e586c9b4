/*
 * Plain view binding for a message content layout, built by the static bind method instead of by
 * data binding. bind looks up each required child below the root in a fixed order. It wraps the
 * file, forwarded, reply-image and reply-message sub-layouts in their own bindings as each is
 * found, and returns a holder of those bindings and the message text view. The first view that
 * cannot be found stops the search and raises NullPointerException naming that view's resource.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch2.ContactRowSelectionState;
import androidx.viewbinding.ViewBindings;
import com.teldalio.teldalio.R;

public final class MessageContentBinding2 {

    public final ConstraintLayout rootView;
    /**
     * Wraps the R.id.fileLayout view; the field is named after the layout id, not after its type.
     */
    public final ContactRowSelectionState fileLayout;
    public final ForwardedMessageBinding forwardedMessage;
    public final TextView messageTextView;
    public final ReplyMessageBinding replyImage;
    public final ReplyMessageBaseBinding replyMessage;

    public MessageContentBinding2(ConstraintLayout rootView, ContactRowSelectionState fileLayout,
            ForwardedMessageBinding forwardedMessageLayout, TextView messageTextView,
            ReplyMessageBinding replyImageLayout, ReplyMessageBaseBinding replyMessageLayout) {
        this.rootView = rootView;
        this.fileLayout = fileLayout;
        this.forwardedMessage = forwardedMessageLayout;
        this.messageTextView = messageTextView;
        this.replyImage = replyImageLayout;
        this.replyMessage = replyMessageLayout;
    }

    public static MessageContentBinding2 bind(View rootView) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException rather than the missing-view error.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        int id;
        // id is updated just before each lookup, so when a lookup returns null and control leaves
        // the nested ifs, id still names the missing view.
        missingId: {
            id = R.id.fileContainerLinearLayout;
            // The three LinearLayout containers are looked up only to require that they exist;
            // they are not stored in the result.
            LinearLayout fileContainerLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fileContainerLinearLayout != null) {
                id = R.id.fileLayout;
                View fileLayout = ViewBindings.findChildViewById(rootView, id);
                if (fileLayout != null) {
                    // Nested binds run before the later outer lookups, so a sub-layout missing one
                    // of its own children throws from its bind even if outer views further down
                    // are also missing.
                    ContactRowSelectionState binding = ContactRowSelectionState.bind(fileLayout);
                    id = R.id.forwardedMessageLayout;
                    View forwardedMessageLayout = ViewBindings.findChildViewById(rootView, id);
                    if (forwardedMessageLayout != null) {
                        ForwardedMessageBinding binding_ = ForwardedMessageBinding.bind(forwardedMessageLayout);
                        id = R.id.messageLinearLayout;
                        LinearLayout messageLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (messageLinearLayout != null) {
                            id = R.id.messageTextView;
                            TextView messageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (messageTextView != null) {
                                id = R.id.replyContainerLinearLayout;
                                LinearLayout replyContainerLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (replyContainerLinearLayout != null) {
                                    id = R.id.replyImageLayout;
                                    View replyImageLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (replyImageLayout != null) {
                                        ReplyMessageBinding binding_2 = ReplyMessageBinding.bind(replyImageLayout);
                                        id = R.id.replyMessageLayout;
                                        View replyMessageLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (replyMessageLayout != null) {
                                            // Reached only when all eight lookups succeed, and the
                                            // reply-message view is bound last, inside the
                                            // constructor call.
                                            return new MessageContentBinding2(rootLayout,
                                                    binding,
                                                    binding_,
                                                    messageTextView,
                                                    binding_2,
                                                    ReplyMessageBaseBinding.bind(replyMessageLayout));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Leaving the labeled block is the only path to the throw below, since every success
            // returns from inside it.
            break missingId;
        }

        // For example, if R.id.messageTextView is absent, id still holds it, and the message ends
        // with the full resource name that getResourceName returns for that id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
