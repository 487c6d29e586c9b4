package app.callhistory;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.e_2;

import app.bindings.IncludedLayouts;

import xh.Intrinsics;

public final class ConstraintViewHolder extends e_2 {

    public final IncludedLayouts binding;

    public ConstraintViewHolder(IncludedLayouts includedLayouts, Context context) {
        // The included layout's root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        super((ConstraintLayout) includedLayouts.root);
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding = includedLayouts;
    }
}
