/*
 * Abstract binding for a contact row that keeps a Contact data variable plus the row's widgets. A
 * subclass hands in the widgets after it has found them in the view tree. The widget fields are
 * final and marked non-null, so a subclass must supply every one. Only the contact field is set
 * later, through the subclass's setVariable.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.models.Contact;

public abstract class ContactItemBinding3 extends ViewDataBinding {

    // region local ints
    public static final int localFieldCount;
    static {
        localFieldCount = 0;
    }
    // endregion

    // region data binding variables
    public Contact contact;
    // endregion

    // region widgets
    @NonNull
    public final Button button;
    @NonNull
    public final ImageButton callButton;
    @NonNull
    public final ConstraintLayout containerConstraintLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final FrameLayout separator;
    // endregion

    public ContactItemBinding3(
            final Object bindingComponent,
            @NonNull final View root,
            @NonNull final Button button,
            @NonNull final ImageButton callButton,
            @NonNull final ConstraintLayout containerConstraintLayout,
            @NonNull final ImageView imageView,
            @NonNull final TextView nameTextView,
            @NonNull final FrameLayout separator
    ) {
        // No observable local fields are tracked, so a change inside a Contact does not by itself
        // trigger a rebind.
        super(bindingComponent, root, localFieldCount);

        this.button = button;
        this.callButton = callButton;
        this.containerConstraintLayout = containerConstraintLayout;
        this.imageView = imageView;
        this.nameTextView = nameTextView;
        this.separator = separator;
    }
}
