/*
 * Holds a contact row's binding and an onBlockUser callback that takes two arguments. It attaches
 * a SwitchClickListener of kind 4, built with this holder, to the row's unblockButton; the context
 * argument is not stored.
 */
package app.callhistory;

import android.content.Context;

import app.databinding.ContactItemBaseBinding;
import app.listeners2.SwitchClickListener;

import kotlin.jvm.functions.Function2;

public final class BlockUserViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ContactItemBaseBinding binding;
    public final Function2 onBlockUser;

    public BlockUserViewHolder(ContactItemBaseBinding contactItemBaseBinding, Context context, Function2 onBlockUser) {
        super(contactItemBaseBinding.getRoot());
        this.binding = contactItemBaseBinding;
        this.onBlockUser = onBlockUser;
        contactItemBaseBinding.unblockButton.setOnClickListener(new SwitchClickListener(this, 4));
    }
}
