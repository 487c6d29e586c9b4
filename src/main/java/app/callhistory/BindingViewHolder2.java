/*
 * RecyclerView row holder that keeps a TextBaseBinding for later binding, with the binding's root
 * as its item view; a null context throws at construction.
 */
package app.callhistory;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder2 extends RecyclerView.ViewHolder {

    public final TextBaseBinding binding;

    public BindingViewHolder2(TextBaseBinding binding, Context context) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(context, "context");

        this.binding = binding;
    }
}
