/*
 * Abstract holder for a chat message item. It keeps final references to the message content
 * sub-binding, the date and participant texts, the root layout and the reactions views, plus two
 * mutable variables, mHasReactions and mViewModel, that the subclass's setVariable fills. It
 * declares zero observable local fields to ViewDataBinding, so neither variable is observed for
 * changes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callhistory.ChatListItem;

public abstract class MessageItemBaseBinding2 extends ViewDataBinding {
    public static final int NONE;
    public Boolean mHasReactions;
    public ChatListItem mViewModel;
    /**
     * May be null, because the subclass passes null when the bubble layout slot is empty.
     */
    public final MessageContentBinding2 messageContentLayout;
    public final TextView dateTextView;
    public final ConstraintLayout rootLayout;
    public final TextView participantNameTextView;
    public final LinearLayout reactionsLayout;
    public final TextView reactionsTextView;

    static {
        NONE = 0;
    }

    public MessageItemBaseBinding2(Object _bindingComponent, View _root,
            MessageContentBinding2 messageContentLayout, TextView dateTextView,
            ConstraintLayout rootLayout, TextView participantNameTextView,
            LinearLayout reactionsLayout, TextView reactionsTextView) {
        super(_bindingComponent, _root, 0);
        this.messageContentLayout = messageContentLayout;
        this.dateTextView = dateTextView;
        this.rootLayout = rootLayout;
        this.participantNameTextView = participantNameTextView;
        this.reactionsLayout = reactionsLayout;
        this.reactionsTextView = reactionsTextView;
    }
}
