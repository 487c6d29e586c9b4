/*
 * Row holder for a call history entry that keeps the row binding and the onCallSelected callback.
 * The constructor attaches a SwitchClickListener built with this holder to the row's button, and
 * the context is only checked for null.
 */
package app.callhistory;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import app.databinding.HistoryCallBaseBinding;
import app.listeners2.SwitchClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class CallViewHolder extends RecyclerView.ViewHolder {
    public static final int CALL_TYPE = 0;
    public final HistoryCallBaseBinding binding;
    public final Function1 onCallSelected;

    public CallViewHolder(HistoryCallBaseBinding historyCallBaseBinding, Context context, Function1 onCallSelected) {
        super(historyCallBaseBinding.getRoot());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onCallSelected, "onCallSelected");
        this.binding = historyCallBaseBinding;
        this.onCallSelected = onCallSelected;
        // The listener gets this holder and the selector 6; what that selector runs is decided
        // inside SwitchClickListener.
        final SwitchClickListener clickListener = new SwitchClickListener(this, 6);
        historyCallBaseBinding.button.setOnClickListener(clickListener);
    }
}
