/*
 * Holds a contact row's binding and the onContactInvite callback. It attaches a
 * SwitchClickListener of kind 9, built with this holder, to the row's inviteButton; the context
 * argument is not stored.
 */
package app.callhistory;

import android.content.Context;

import app.databinding.ContactItemBinding4;
import app.listeners2.SwitchClickListener;

import kotlin.jvm.functions.Function1;

public final class ContactInviteViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ContactItemBinding4 binding;
    public final Function1 onContactInvite;

    public ContactInviteViewHolder(ContactItemBinding4 contactItemBinding4, Context context, Function1 onContactInvite) {
        super(contactItemBinding4.getRoot());
        this.binding = contactItemBinding4;
        this.onContactInvite = onContactInvite;
        contactItemBinding4.inviteButton.setOnClickListener(new SwitchClickListener(this, 9));
    }
}
