/*
 * Turns taps on a chat-list row into three callbacks, each given the row's bound ChatListItem from
 * binding.mViewModel. The constructor makes this holder the click and long-click listener of both
 * the message content root and the file layout root. onClick tells them apart by comparing the
 * tapped view with the file layout root: that case goes to onActionClick and every other tap to
 * onContactClick. Any long click goes to onContactLongClick. A view model must be bound before the
 * first tap, or the non-null checks throw.
 */
package app.callhistory;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MessageContentBinding2;
import app.databinding.MessageItemBaseBinding2;
import app.dispatch2.ContactRowSelectionState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContactRowViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final MessageItemBaseBinding2 binding;
    public final Function1 onContactClick;
    public final Function1 onContactLongClick;
    public final Function1 onActionClick;

    public ContactRowViewHolder2(MessageItemBaseBinding2 messageItemBaseBinding2, Context context, Function1 onContactClick, Function1 onContactLongClick, Function1 onActionClick) {
        super(messageItemBaseBinding2.getRoot());
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding = messageItemBaseBinding2;
        this.onContactClick = onContactClick;
        this.onContactLongClick = onContactLongClick;
        this.onActionClick = onActionClick;
        MessageContentBinding2 messageContentBinding2 = messageItemBaseBinding2.messageContentLayout;
        // Taps on the content area go to onClick, where they fall through to the contact callback.
        messageContentBinding2.rootView.setOnClickListener(this);
        View root = messageContentBinding2.rootView;
        if (root != null) {
            root.setOnLongClickListener(this);
        }
        // The file layout may be absent; in that case only the content root reacts to taps.
        ContactRowSelectionState contactRowSelectionState = messageContentBinding2.fileLayout;
        if (contactRowSelectionState != null) {
            ConstraintLayout layout = (ConstraintLayout) contactRowSelectionState.rootView;
            if (layout != null) {
                // The file layout gets its own listener registration because a tap consumed by
                // this child never reaches the content root's listener.
                layout.setOnClickListener(this);
            }
        }
        if (contactRowSelectionState != null) {
            ConstraintLayout layout2 = (ConstraintLayout) contactRowSelectionState.rootView;
            if (layout2 != null) {
                layout2.setOnLongClickListener(this);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        MessageContentBinding2 messageContentBinding2 = this.binding.messageContentLayout;
        ContactRowSelectionState contactRowSelectionState = messageContentBinding2 != null ? messageContentBinding2.fileLayout : null;
        // A click on the file layout triggers the action callback, anything else the contact callback.
        if (Intrinsics.areEqual(contactRowSelectionState != null ? (ConstraintLayout) contactRowSelectionState.rootView : null, view)) {
            Function1 actionCallback = this.onActionClick;
            ChatListItem chatListItem = this.binding.mViewModel;
            // Throws if no ChatListItem has been bound to the row yet.
            Intrinsics.checkNotNull(chatListItem);
            actionCallback.invoke(chatListItem);
            return;
        }
        Function1 contactCallback = this.onContactClick;
        ChatListItem chatListItem2 = this.binding.mViewModel;
        Intrinsics.checkNotNull(chatListItem2);
        contactCallback.invoke(chatListItem2);
    }

    @Override
    public final boolean onLongClick(View view) {
        // Long presses on either area go to the same callback, with no check of which view was
        // pressed.
        Function1 longClickCallback = this.onContactLongClick;
        ChatListItem chatListItem = this.binding.mViewModel;
        Intrinsics.checkNotNull(chatListItem);
        longClickCallback.invoke(chatListItem);
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}
