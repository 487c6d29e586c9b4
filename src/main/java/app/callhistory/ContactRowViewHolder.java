/*
 * Row holder for a chat list entry. It forwards a click or a long click on the message bubble's
 * root layout to the matching callback, passing the ChatListItem bound as the row's view model.
 */
package app.callhistory;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.View;

import app.databinding.MessageBubbleBinding;
import app.databinding.MessageItemBinding3;
import kotlin.jvm.functions.Function1;

import java.util.Objects;

public final class ContactRowViewHolder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener, View.OnLongClickListener {
    public final MessageItemBinding3 binding;

    public final Function1 onItemClicked;

    public final Function1 onItemLongClicked;

    @Override
    public final void onClick(View v) {
        ChatListItem item = this.binding.viewModel;
        // Throws NullPointerException when no view model is bound, rather than passing null to the
        // callback.
        Objects.requireNonNull(item);
        this.onItemClicked.invoke(item);
    }

    @Override
    public final boolean onLongClick(View view) {
        ChatListItem item = this.binding.viewModel;
        Objects.requireNonNull(item);
        this.onItemLongClicked.invoke(item);
        // Returning true marks the long press as handled, so Android does not also deliver a plain
        // click for it.
        return true;
    }

    public ContactRowViewHolder(MessageItemBinding3 binding, Context context, Function1 onItemClicked, Function1 onItemLongClicked) {
        super(binding.getRoot());
        this.binding = binding;
        this.onItemClicked = onItemClicked;
        this.onItemLongClicked = onItemLongClicked;
        MessageBubbleBinding messageBubble = binding.messageBubble;
        // Listeners go on the bubble's root layout, not on the whole item view, so taps outside
        // the bubble do nothing.
        messageBubble.rootLayout.setOnClickListener(this);
        messageBubble.rootLayout.setOnLongClickListener(this);
    }
}
