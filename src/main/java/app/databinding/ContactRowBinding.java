/*
 * Holds the views of a contact row layout so callers can reach them by field instead of looking
 * them up by id. The constructor stores each view it receives, and the contact and contactLiveData
 * fields stay null until a caller assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.models.Contact;

public abstract class ContactRowBinding extends ViewDataBinding {
    public final ConstraintLayout itemLayout;
    public final Button callButton;
    public final TextView nameTextView;
    public final ImageView avatarImage;
    public final TextView subtitleTextView;
    public final ConstraintLayout contentLayout;
    public final FrameLayout badgeFrame;
    public Contact contact;
    public androidx.lifecycle.MutableLiveData contactLiveData;

    public ContactRowBinding(View view, Button button, FrameLayout frameLayout, ImageView imageView, TextView textView, TextView textView2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, Object obj) {
        // The 1 is the local field count, which reserves one observer slot for a bound observable.
        // The parameter order does not follow the field order: textView becomes nameTextView,
        // textView2 becomes subtitleTextView, the first ConstraintLayout becomes itemLayout and
        // the second becomes contentLayout.
        super(obj, view, 1);
        this.itemLayout = constraintLayout;
        this.callButton = button;
        this.nameTextView = textView;
        this.avatarImage = imageView;
        this.subtitleTextView = textView2;
        this.contentLayout = constraintLayout2;
        this.badgeFrame = frameLayout;
    }
}
