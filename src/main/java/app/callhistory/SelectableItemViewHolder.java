/*
 * Binds a row whose single tappable area is the messageContent root. A tap passes the bound
 * ChatListItem to onClick, and a long press passes it to onLongClick. Unlike
 * ContactItemViewHolder, there is no second target, so every tap reaches the same callback.
 */
package app.callhistory;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.View;

import app.databinding.MessageContentBinding;
import app.databinding.MessageItemBaseBinding;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class SelectableItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final MessageItemBaseBinding binding;
    public final Function1 onClick;
    public final Function1 onLongClick;

    public SelectableItemViewHolder(MessageItemBaseBinding messageItemBaseBinding, Context context, Function1 navOptionsData, Function1 navOptionsData2) {
        super(messageItemBaseBinding.getRoot());
        this.binding = messageItemBaseBinding;
        this.onClick = navOptionsData;
        this.onLongClick = navOptionsData2;
        // When messageContent is absent, no listener is registered and the row ignores taps and
        // long presses.
        MessageContentBinding messageContentBinding = messageItemBaseBinding.messageContent;
        View view = null;
        View view2 = messageContentBinding != null ? messageContentBinding.rootView : null;
        if (view2 != null) {
            view2.setOnClickListener(this);
        }
        if (messageContentBinding != null) {
            view = messageContentBinding.rootView;
        }
        if (view != null) {
            view.setOnLongClickListener(this);
        }
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1 function1 = this.onClick;
        // The item is read from mReactionsModel at tap time, so a recycled holder reports whatever
        // it was last bound to. requireNonNull throws if nothing has been bound yet.
        ChatListItem chatListItem = this.binding.mReactionsModel;
        Objects.requireNonNull(chatListItem);
        function1.invoke(chatListItem);
    }

    @Override
    // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        Function1 function1 = this.onLongClick;
        ChatListItem chatListItem = this.binding.mReactionsModel;
        Objects.requireNonNull(chatListItem);
        function1.invoke(chatListItem);
        // Returning true consumes the long press, so it is not followed by a click.
        return true;
    }
}
