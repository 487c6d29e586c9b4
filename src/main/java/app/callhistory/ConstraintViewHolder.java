/*
 * Holds an IncludedLayouts binding for a RecyclerView row and uses its root, cast to
 * ConstraintLayout, as the item view.
 */
package app.callhistory;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.IncludedLayouts;

import kotlin.jvm.internal.Intrinsics;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {

    public final IncludedLayouts binding;

    public ConstraintViewHolder(IncludedLayouts includedLayouts, Context context) {
        super((ConstraintLayout) includedLayouts.root);
        // The context is only null-checked here and is not stored.
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding = includedLayouts;
    }
}
