/*
 * Base binding for an options layout. It keeps an included message bubble binding, delete, forward
 * and report buttons and their container as final fields, plus an options variable that subclasses
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.models.ConversationOptionsMyImage;

public abstract class ConversationOptionsMyImageBinding extends ViewDataBinding {

    /**
     * A nested binding rather than a view, so the bubble's own views are reached through it.
     */
    public final MessageBubbleBinding bubbleLayout;

    public final Button deleteButton;

    public final Button forwardButton;

    public final ConstraintLayout optionsLayout;

    public final Button reportButton;

    public ConversationOptionsMyImage options;

    public ConversationOptionsMyImageBinding(Object bindingComponent, View root, MessageBubbleBinding bubbleLayout,
                         Button deleteButton, Button forwardButton, ConstraintLayout optionsLayout,
                         Button reportButton) {
        super(bindingComponent, root, 0);
        this.bubbleLayout = bubbleLayout;
        this.deleteButton = deleteButton;
        this.forwardButton = forwardButton;
        this.optionsLayout = optionsLayout;
        this.reportButton = reportButton;
    }

    public static final int layoutFlags;

    static {
        layoutFlags = 0;
    }

}
