/*
 * Holds the inflated conversation row binding and its selection callback for a RecyclerView; the
 * constructor routes the row button's clicks to a SwitchClickListener built from this holder and
 * case 7.
 */
package app.callhistory;

import android.content.Context;

import app.databinding.ConversationItemBaseBinding;

import kotlin.jvm.functions.Function1;

import app.listeners2.SwitchClickListener;

public final class ConversationViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ConversationItemBaseBinding binding;
    public final Function1 onConversationSelected;

    public ConversationViewHolder2(ConversationItemBaseBinding binding, Context context, Function1 onConversationSelected) {
        super(binding.getRoot());
        this.binding = binding;
        this.onConversationSelected = onConversationSelected;
        binding.button.setOnClickListener(new SwitchClickListener(this, 7));
    }
}
