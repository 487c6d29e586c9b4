package app.callhistory;

import android.content.Context;

import androidx.recyclerview.widget.e_2;

import app.databinding.PanelBinding;

import xh.Intrinsics;

public final class ConversationViewHolder extends e_2 {

    public final PanelBinding binding;

    /**
     * context is only null-checked. The holder keeps just the binding.
     */
    public ConversationViewHolder(PanelBinding panelBinding, Context context) {
        super(panelBinding.f);
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding = panelBinding;
    }
}
