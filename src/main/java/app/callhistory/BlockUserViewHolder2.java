/*
 * Wraps one blocked-user list row: the holder keeps the row's binding and the onBlockUser
 * callback, and the constructor hands the block button a SwitchClickListener built with this
 * holder. That listener can reach both public fields when the button is clicked.
 */
package app.callhistory;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContactBlockItemBaseBinding;
import app.listeners2.SwitchClickListener;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BlockUserViewHolder2 extends RecyclerView.ViewHolder {
    public static final int STABILITY = 0;
    public final ContactBlockItemBaseBinding binding;
    public final Function2 onBlockUser;

    public BlockUserViewHolder2(ContactBlockItemBaseBinding contactBlockItemBaseBinding, Context context, Function2 onBlockUser) {
        super(contactBlockItemBaseBinding.getRoot());
        // The context is only null-checked and not stored.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onBlockUser, "onBlockUser");
        this.binding = contactBlockItemBaseBinding;
        this.onBlockUser = onBlockUser;
        contactBlockItemBaseBinding.blockButton.setOnClickListener(new SwitchClickListener(this, 5));
    }
}
