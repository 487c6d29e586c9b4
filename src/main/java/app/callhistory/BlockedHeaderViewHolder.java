/*
 * Holds the binding of a blocked-list header row. The binding's root, cast to ConstraintLayout,
 * becomes the item view, and the context argument is only null-checked.
 */
package app.callhistory;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.BlockedHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BlockedHeaderViewHolder extends RecyclerView.ViewHolder {
    public final BlockedHeaderBinding binding;

    public BlockedHeaderViewHolder(BlockedHeaderBinding blockedHeaderBinding, Context context) {
        super((ConstraintLayout) blockedHeaderBinding.root);
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding = blockedHeaderBinding;
    }
}
