/*
 * Holder for a contact row that keeps the row binding and the onDeleteSelected callback. It
 * attaches a SwitchClickListener built with this holder to the row's call button.
 */
package app.callhistory;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import app.databinding.ContactRowBinding;
import app.listeners2.SwitchClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class SelectableViewHolder extends RecyclerView.ViewHolder {
    public static final int DELETE_TYPE = 0;
    public final ContactRowBinding binding;
    public final Function1 onDeleteSelected;

    public SelectableViewHolder(ContactRowBinding contactRowBinding, Context context, Function1 onDeleteSelected) {
        super(contactRowBinding.getRoot());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onDeleteSelected, "onDeleteSelected");
        this.binding = contactRowBinding;
        this.onDeleteSelected = onDeleteSelected;
        // The listener gets this holder and the selector 10; what that selector runs is decided
        // inside SwitchClickListener.
        final SwitchClickListener clickListener = new SwitchClickListener(this, 10);
        contactRowBinding.callButton.setOnClickListener(clickListener);
    }
}
