/*
 * Holds a PanelBinding for one RecyclerView row and uses its root as the item view; the context is
 * only null-checked.
 */
package app.callhistory;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PanelBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationViewHolder extends RecyclerView.ViewHolder {

    public final PanelBinding binding;

    public ConversationViewHolder(PanelBinding panelBinding, Context context) {
        super(panelBinding.getRoot());
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding = panelBinding;
    }
}
