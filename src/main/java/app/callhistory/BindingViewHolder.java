/*
 * Wraps an ItemBinding as a RecyclerView row. The item view is the binding's contentLayout, cast
 * to ConstraintLayout, and the binding is kept for later binds.
 */
package app.callhistory;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.ItemBinding;

public final class BindingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public BindingViewHolder(Context context, ItemBinding itemBinding) {
        super((ConstraintLayout) itemBinding.contentLayout);
        this.binding = itemBinding;
    }
}
