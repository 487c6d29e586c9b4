/*
 * Abstract binding for a contact row layout. The constructor stores seven views and gives the root
 * to ViewDataBinding with one observed-field slot, and subclasses supply the binding logic. The
 * contact field is assigned from outside and read by that logic.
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

public abstract class ContactItemBinding2 extends ViewDataBinding {
    /**
     * The bound model, which stays null until assigned because the constructor never sets it.
     */
    public Contact contact;
    public final Button actionButton;
    public final FrameLayout badgeFrame;
    public final ImageView avatarImageView;
    public final ImageView statusImageView;
    public final TextView nameTextView;
    public final ConstraintLayout contactCard;
    public final ConstraintLayout contactRow;

    public ContactItemBinding2(View root,
                               Button actionButton,
                               FrameLayout badgeFrame,
                               ImageView avatarImageView,
                               ImageView statusImageView,
                               TextView nameTextView,
                               ConstraintLayout contactCard,
                               ConstraintLayout contactRow,
                               Object obj) {
        // The 1 reserves one observed-field slot. obj is the binding component: it comes last in
        // this constructor but is passed first to the superclass.
        super(obj, root, 1);
        this.actionButton = actionButton;
        this.avatarImageView = avatarImageView;
        this.contactCard = contactCard;
        this.statusImageView = statusImageView;
        this.nameTextView = nameTextView;
        this.contactRow = contactRow;
        this.badgeFrame = badgeFrame;
    }

    public static final int defaultFlags = 0;
}
