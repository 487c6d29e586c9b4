/*
 * Holds the views of a layout with a button, two images, a title and a container, and inflates
 * that layout through the library. The constructor only stores the views it is given. inflate
 * hands the layout id to inflateInternal, which builds the tree and returns the matching binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ImageView avatarImage;
    public final ConstraintLayout contentLayout;
    public final ImageView badgeImage;
    public final TextView titleText;
    public final FrameLayout container;

    public ProfileHeaderBinding(Object obj, View view, Button button, ImageView imageView, ConstraintLayout constraintLayout, ImageView imageView2, TextView textView, FrameLayout frameLayout) {
        // A local field count of 0 means this binding observes no fields.
        super(obj, view, 0);
        this.actionButton = button;
        this.avatarImage = imageView;
        this.contentLayout = constraintLayout;
        this.badgeImage = imageView2;
        this.titleText = textView;
        // Parameter order follows the field order, with the first ImageView as avatarImage and the
        // second as badgeImage.
        this.container = frameLayout;
    }

  /** Inflates layout_conversation_forward_message_conversation_item and binds it. */
  public static ProfileHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Passing null as the binding component means no custom component is supplied for the binding.
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.layout_conversation_forward_message_conversation_item, root, attachToRoot, null);
  }
}
