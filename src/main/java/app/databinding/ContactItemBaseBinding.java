/*
 * Abstract holder for a contact row's views. It keeps final references to the container, image,
 * name text, separator and unblock button, plus a mutable mContact that a subclass's setVariable
 * fills. The constructor passes zero observable local fields to ViewDataBinding, so nothing is
 * observed for changes at this level.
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

public abstract class ContactItemBaseBinding extends ViewDataBinding {
    public static final int NONE;
    public Contact mContact;
    public final ConstraintLayout containerConstraintLayout;
    public final ImageView imageView;
    public final TextView nameTextView;
    public final FrameLayout separator;
    public final Button unblockButton;

    static {
        NONE = 0;
    }

    /**
     * Parameters arrive in a different order from both the field list and the super call, so
     * callers must pass the views by position exactly as declared here.
     */
    public ContactItemBaseBinding(View _root, Button unblockButton, FrameLayout separator, ImageView imageView,
            TextView nameTextView, ConstraintLayout containerConstraintLayout, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.containerConstraintLayout = containerConstraintLayout;
        this.imageView = imageView;
        this.nameTextView = nameTextView;
        this.separator = separator;
        this.unblockButton = unblockButton;
    }
}
