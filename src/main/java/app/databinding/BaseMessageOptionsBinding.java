/*
 * Abstract view binding for the options sheet on the user's own message. It keeps the reply
 * preview, the copy, delete, edit, forward and report buttons, the edit row and its separator, and
 * the root layout. It also keeps a settable options object that click handlers call into.
 * MessageOptionsBinding3 supplies the views and installs the listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.models.ConversationOptionsMyMessage;

public abstract class BaseMessageOptionsBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    /**
     * May be null, because MessageOptionsBinding3 builds it only when the included view was found.
     */
    public final MessageContentBinding3 replyPreview;
    public final Button copyButton;
    public final Button deleteButton;
    public final Button editButton;
    public final ConstraintLayout editLayout;
    public final FrameLayout editSeparator;
    public final Button forwardButton;
    public final ConstraintLayout rootLayout;
    public final Button reportButton;
    /**
     * Read on each click by MessageOptionsBinding3; while it is null, option taps do nothing.
     */
    public ConversationOptionsMyMessage options;

    /**
     * Views are stored as given; the subclass maps them from bindings indices 8, 3, 7, 4, 13, 12,
     * 5, 0 and 6.
     */
    public BaseMessageOptionsBinding(Object component, View root, MessageContentBinding3 replyPreview, Button copyButton, Button deleteButton, Button editButton, ConstraintLayout editLayout, FrameLayout editSeparator, Button forwardButton, ConstraintLayout rootLayout, Button reportButton) {
        super(component, root, DEFAULT_INDEX);
        this.replyPreview = replyPreview;
        this.copyButton = copyButton;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.editLayout = editLayout;
        this.editSeparator = editSeparator;
        this.forwardButton = forwardButton;
        this.rootLayout = rootLayout;
        this.reportButton = reportButton;
    }
}
