package app.callhistory;

import android.content.Context;

import androidx.recyclerview.widget.e_2;

import kotlin.jvm.functions.Function1;

import app.databinding.ContactRowBinding;
import app.listeners2.SwitchClickListener;
import xh.a_2;

/**
 * Holder for a contact row. DELETE_TYPE is 0, the same value as CallViewHolder.CALL_TYPE. Only the
 * binding and onDeleteSelected are kept; context is not stored.
 */
public final class SelectableViewHolder extends e_2 {
    public static final int DELETE_TYPE = 0;
    public final ContactRowBinding binding;
    public final Function1 onDeleteSelected;

    public SelectableViewHolder(ContactRowBinding contactRowBinding, Context context, Function1 onDeleteSelected) {
        super(contactRowBinding.f);
        a_2.X(context, "context");
        a_2.X(onDeleteSelected, "onDeleteSelected");
        this.binding = contactRowBinding;
        this.onDeleteSelected = onDeleteSelected;
        // The listener is given this holder, so onDeleteSelected is assigned first.
        final SwitchClickListener clickListener = new SwitchClickListener(this, 10);
        contactRowBinding.callButton.setOnClickListener(clickListener);
    }
}
