/*
 * Row holder for the contact list. It keeps the binding and two callbacks, and wires the row's
 * select button and call button to them through action codes 0 and 1.
 */
package app.callhistory;

import android.content.Context;

import app.databinding.ContactItemBinding3;
import kotlin.jvm.functions.Function1;

public final class ContactListViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ContactItemBinding3 binding;
    public final Function1 onContactSelected;
    public final Function1 onCallSelected;

    public ContactListViewHolder(ContactItemBinding3 binding, Context context, Function1 onContactSelected, Function1 onCallSelected) {
        super(binding.getRoot());
        this.binding = binding;
        this.onContactSelected = onContactSelected;
        this.onCallSelected = onCallSelected;
        // The codes here must match the switch in ContactListClickListener: 0 selects and 1 calls.
        binding.button.setOnClickListener(new ContactListClickListener(this, 0));
        binding.callButton.setOnClickListener(new ContactListClickListener(this, 1));
    }
}
