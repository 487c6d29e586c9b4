/*
 * Base binding that stores a close button, a photo image, a thumbnail image, a title, a frame and
 * their container as final fields for callers to use directly. It declares no variables, and
 * inflate returns the binding created for the layout it names.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PhotoViewBinding extends ViewDataBinding {

    public final Button closeButton;

    public final ImageView photoImageView;

    public final ConstraintLayout containerLayout;

    public final ImageView thumbnailImageView;

    public final TextView titleTextView;

    public final FrameLayout photoFrame;

    public PhotoViewBinding(Object bindingComponent, View root, Button closeButton,
                          ImageView photoImageView, ConstraintLayout containerLayout,
                          ImageView thubmnailImageView, TextView titleTextView,
                          FrameLayout photoFrame) {
        super(bindingComponent, root, 0);

        this.closeButton = closeButton;
        this.photoImageView = photoImageView;
        this.containerLayout = containerLayout;
        // The parameter spelled thubmnailImageView fills the thumbnailImageView field.
        this.thumbnailImageView = thubmnailImageView;
        this.titleTextView = titleTextView;
        this.photoFrame = photoFrame;
    }

    public static final int layoutFlags;

    static {
        layoutFlags = 0;
    }

  /** Inflates layout_conversation_forward_message_contact_item and binds it. */
  public static PhotoViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // The result is typed as PhotoViewBinding, so the binding made for that layout must extend
    // this class for the implicit cast to succeed.
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.layout_conversation_forward_message_contact_item, root, attachToRoot, null);
  }
}
