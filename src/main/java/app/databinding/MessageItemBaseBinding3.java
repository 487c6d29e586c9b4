/*
 * Abstract binding base for a message row. It holds the bubble, date, details, failure, reactions
 * and sent-status views, a nested MessageContentBinding3 for the message body, and a ChatListItem
 * variable that the constructor leaves null.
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

public abstract class MessageItemBaseBinding3 extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    
    public final ConstraintLayout bubbleLayout;

    public final TextView dateTextView;

    public final ConstraintLayout detailsConstraintLayout;

    public final FrameLayout failedFrameLayout;

    /**
     * A plain view binding nested inside this data binding; it is passed in already bound rather
     * than looked up here.
     */
    public final MessageContentBinding3 messageContent;

    public final LinearLayout reactionsLinearLayout;

    public final TextView reactionsTextView;

    public final ImageView sentImageView;

    public ChatListItem viewModel;

    /**
     * Parameter order differs from field order: bubbleLayout comes fifth, after the failed frame
     * layout.
     */
    public MessageItemBaseBinding3(Object obj, View view, MessageContentBinding3 messageContent, TextView dateTextView, ConstraintLayout detailsConstraintLayout, FrameLayout failedFrameLayout, ConstraintLayout bubbleLayout, LinearLayout reactionsLinearLayout, TextView reactionsTextView, ImageView sentImageView) {
        super(obj, view, 0);
        this.messageContent = messageContent;
        this.dateTextView = dateTextView;
        this.detailsConstraintLayout = detailsConstraintLayout;
        this.failedFrameLayout = failedFrameLayout;
        this.bubbleLayout = bubbleLayout;
        this.reactionsLinearLayout = reactionsLinearLayout;
        this.reactionsTextView = reactionsTextView;
        this.sentImageView = sentImageView;
    }
}
