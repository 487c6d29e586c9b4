/*
 * Holds the views of a contact row (invite button, container, name and phone texts, separator) as
 * final fields so callers reach them directly, plus a contact variable. A concrete subclass maps
 * these views from the inflated layout and passes them up through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.models.Contact;

public abstract class ContactItemBinding4 extends ViewDataBinding {

    public final Button inviteButton;

    public final ConstraintLayout containerLayout;

    public final TextView nameTextView;

    public final TextView phoneTextView;

    public final FrameLayout separatorView;

    /**
     * Public and non-final so a subclass's setVariable can replace it after construction.
     */
    public Contact contact;

    public ContactItemBinding4(Object bindingComponent, View root, Button inviteButton,
                         ConstraintLayout containerLayout, TextView nameTextView,
                         TextView phoneTextView, FrameLayout separatorView) {
        // The 0 tells ViewDataBinding that this binding tracks no observable fields.
        super(bindingComponent, root, 0);

        this.inviteButton = inviteButton;
        this.containerLayout = containerLayout;
        this.nameTextView = nameTextView;
        this.phoneTextView = phoneTextView;
        this.separatorView = separatorView;
    }

    public static final int layoutFlags;

    static {
        layoutFlags = 0;
    }
}
