/*
 * Holds the ResultSender binding of a section header row. Its root, cast to ConstraintLayout,
 * becomes the item view, and the context argument is only null-checked.
 */
package app.callhistory;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.ResultSender;

import kotlin.jvm.internal.Intrinsics;

public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
    public final ResultSender binding;

    public SectionHeaderViewHolder(ResultSender resultSender, Context context) {
        super((ConstraintLayout) resultSender.root);
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding = resultSender;
    }
}
