/*
 * Abstract binding that holds a set of buttons, icons and texts plus a ConstraintLayout, all
 * handed in by a subclass in constructor order. Its static inflate method inflates
 * fragment_conversations_list and returns the binding the library builds for it. No data variables
 * are declared, so every view is filled in by code that reads these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.views.GradientButton;

public abstract class ConversationOptionsBinding2 extends ViewDataBinding {

    // region local ints
    public static final int localFieldCount;
    static {
        localFieldCount = 0;
    }
    // endregion

    // region widgets
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView iconImageView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final ImageView secondIconImageView;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final GradientButton gradientButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final ImageView secondImageView;
    // endregion

    public ConversationOptionsBinding2(
            final Object bindingComponent,
            @NonNull final View root,
            @NonNull final Button actionButton,
            @NonNull final ImageView iconImageView,
            @NonNull final TextView titleTextView,
            @NonNull final Button secondaryButton,
            @NonNull final ImageView secondIconImageView,
            @NonNull final TextView subtitleTextView,
            @NonNull final GradientButton gradientButton,
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final TextView descriptionTextView,
            @NonNull final ImageView secondImageView
    ) {
        // Several parameters share a type: there are three ImageViews and three TextViews. A
        // subclass that passes them out of order still compiles but wires views to the wrong
        // fields.
        super(bindingComponent, root, localFieldCount);

        this.actionButton = actionButton;
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
        this.secondaryButton = secondaryButton;
        this.secondIconImageView = secondIconImageView;
        this.subtitleTextView = subtitleTextView;
        this.gradientButton = gradientButton;
        this.rootLayout = rootLayout;
        this.descriptionTextView = descriptionTextView;
        this.secondImageView = secondImageView;
    }

    /** Inflates fragment_conversations_list and binds it. */
    public static ConversationOptionsBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal is generic, so the result is returned without a cast. If the library
        // built any other binding type for this layout, the call would fail at runtime with a
        // ClassCastException.
        return inflateInternal(inflater, com.teldalio.teldalio.R.layout.fragment_conversations_list, root, attachToRoot, null);
    }
}
