/*
 * Plain view binding for a reply preview. The static bind method looks up the content text, image
 * and name text below the root, in that order, and wraps them with the root in a holder. The first
 * child that cannot be found stops the search and raises NullPointerException naming its resource.
 * A root that is not a ConstraintLayout fails the cast once the first child has been found.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.teldalio.teldalio.R;

public final class ReplyMessageBinding {
    public final TextView replyContentTextView;
    public final ConstraintLayout rootLayout;
    public final ImageView replyImageView;
    public final TextView replyNameTextView;

    /**
     * Parameters run in a different order from the fields, with the image first and the root last.
     */
    public ReplyMessageBinding(ImageView replyImageView, TextView replyContentTextView,
            TextView replyNameTextView, ConstraintLayout rootView) {
        this.replyContentTextView = replyContentTextView;
        this.rootLayout = rootView;
        this.replyImageView = replyImageView;
        this.replyNameTextView = replyNameTextView;
    }

    public static ReplyMessageBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so that on leaving the block it names the missing view.
        missingId: {
            id = R.id.replyContentTextView;
            TextView replyContentTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (replyContentTextView != null) {
                // The cast happens only after the first lookup succeeds, so a missing content text
                // is reported before the root type is checked.
                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                id = R.id.replyImageView;
                ImageView replyImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (replyImageView != null) {
                    id = R.id.replyNameTextView;
                    TextView replyNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (replyNameTextView != null) {
                        return new ReplyMessageBinding(replyImageView,
                                replyContentTextView,
                                replyNameTextView,
                                rootLayout);
                    }
                }
            }
            // Reached only when a lookup returned null.
            break missingId;
        }

        // getResourceName gives the full package, type and entry name of the missing id, which
        // becomes the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
