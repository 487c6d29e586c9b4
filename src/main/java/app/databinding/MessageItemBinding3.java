/*
 * Abstract binding for a chat message row. It embeds a MessageBubbleBinding for the bubble's own
 * views and keeps the row's name, status and layout views beside it. A ChatListItem field is left
 * for subclasses to read while binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callhistory.ChatListItem;

public abstract class MessageItemBinding3 extends ViewDataBinding {
    public static final int defaultFlags = 0;
    /**
     * The bubble is a plain view holder with no dirty flags or rebind cycle of its own.
     */
    public final MessageBubbleBinding messageBubble;
    public final TextView nameTextView;
    public final ImageView statusImageView;
    public final FrameLayout mediaFrame;
    public final TextView statusTextView;
    public final ConstraintLayout messageLayout;
    public final LinearLayout contentLayout;
    /**
     * The constructor never sets this, so it stays null until assigned.
     */
    public ChatListItem viewModel;

    public MessageItemBinding3(Object obj,
                               View root,
                               MessageBubbleBinding messageBubble,
                               TextView nameTextView,
                               ConstraintLayout messageLayout,
                               FrameLayout mediaFrame,
                               LinearLayout contentLayout,
                               TextView statusTextView,
                               ImageView statusImageView) {
        // Zero observed-field slots, so this base class registers no observable data of its own.
        super(obj, root, 0);
        this.messageBubble = messageBubble;
        this.nameTextView = nameTextView;
        this.messageLayout = messageLayout;
        this.mediaFrame = mediaFrame;
        this.contentLayout = contentLayout;
        this.statusTextView = statusTextView;
        this.statusImageView = statusImageView;
    }
}
