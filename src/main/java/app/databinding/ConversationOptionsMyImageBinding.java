package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.models.ConversationOptionsMyImage;

public abstract class ConversationOptionsMyImageBinding extends ViewDataBinding {

    /**
     * A nested binding rather than a view.
     */
    public final MessageBubbleBinding toolbar;

    public final Button deleteButton;

    public final Button saveButton;

    public final ConstraintLayout containerLayout;

    public final Button copyButton;

    /**
     * The constructor does not set it, so it stays null until assigned.
     */
    public ConversationOptionsMyImage message;

    public ConversationOptionsMyImageBinding(Object bindingComponent, View root, MessageBubbleBinding toolbar,
                         Button deleteButton, Button saveButton, ConstraintLayout containerLayout,
                         Button copyButton) {
        // No observable local fields are registered.
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.deleteButton = deleteButton;
        this.saveButton = saveButton;
        this.containerLayout = containerLayout;
        this.copyButton = copyButton;
    }

    public static final int layoutFlags;

    static {
        layoutFlags = 0;
    }

}
