/*
 * Binds one chat-list row and routes taps on it to three callbacks. A tap on the file area goes to
 * onSecondaryClick, any other tap on a registered view goes to onClick, and a long press on either
 * area goes to onLongClick. The constructor registers this holder as both the click and the
 * long-click listener. Each handler reads the ChatListItem held by the binding's viewModel when
 * the tap happens, so the row must be bound before it is tapped.
 */
package app.callhistory;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.MessageContentBinding3;
import app.databinding.MessageItemBaseBinding3;
import app.dispatch2.ContactRowSelectionState;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class ContactItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final MessageItemBaseBinding3 binding;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function1 onSecondaryClick;

    public ContactItemViewHolder(MessageItemBaseBinding3 messageItemBaseBinding3, Context context, Function1 navOptionsData, Function1 navOptionsData2, Function1 navOptionsData3) {
        super(messageItemBaseBinding3.getRoot());
        this.binding = messageItemBaseBinding3;
        this.onClick = navOptionsData;
        this.onLongClick = navOptionsData2;
        this.onSecondaryClick = navOptionsData3;
        // The content root and the file area's root get the same listener objects, so onClick has
        // to tell them apart by view identity instead of by listener.
        MessageContentBinding3 messageContentBinding3 = messageItemBaseBinding3.messageContent;
        View view = messageContentBinding3 != null ? messageContentBinding3.rootLayout : null;
        if (view != null) {
            view.setOnClickListener(this);
        }
        messageContentBinding3.rootLayout.setOnLongClickListener(this);
        ContactRowSelectionState contactRowSelectionState = messageContentBinding3.fileLayout;
        ConstraintLayout constraintLayout = contactRowSelectionState != null ? (ConstraintLayout) contactRowSelectionState.rootView : null;
        if (constraintLayout != null) {
            constraintLayout.setOnClickListener(this);
        }
        ContactRowSelectionState contactRowSelectionState2 = messageContentBinding3.fileLayout;
        View view2 = contactRowSelectionState2 != null ? (ConstraintLayout) contactRowSelectionState2.rootView : null;
        if (view2 != null) {
            view2.setOnLongClickListener(this);
        }
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        MessageItemBaseBinding3 messageItemBaseBinding3 = this.binding;
        MessageContentBinding3 messageContentBinding3 = messageItemBaseBinding3.messageContent;
        ContactRowSelectionState contactRowSelectionState = messageContentBinding3 != null ? messageContentBinding3.fileLayout : null;
        ConstraintLayout constraintLayout = contactRowSelectionState != null ? (ConstraintLayout) contactRowSelectionState.rootView : null;
        // Objects.equals compares the file-area root with the tapped view. When fileLayout is
        // absent, that root is null, the comparison fails, and the plain onClick callback runs.
        Function1 function1 = Objects.equals(constraintLayout, view) ? this.onSecondaryClick : this.onClick;
        ChatListItem chatListItem = messageItemBaseBinding3.viewModel;
        // Throws NullPointerException if the row has no viewModel yet, rather than handing null to
        // the callback.
        Objects.requireNonNull(chatListItem);
        function1.invoke(chatListItem);
    }

    @Override
    // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        Function1 function1 = this.onLongClick;
        ChatListItem chatListItem = this.binding.viewModel;
        Objects.requireNonNull(chatListItem);
        function1.invoke(chatListItem);
        // Returning true consumes the long press, so no ordinary click is delivered for the same
        // gesture.
        return true;
    }
}
