/*
 * Row holder for a contact entry with delete and action buttons. It wires each button to the
 * matching callback through ContactClickListener, using action codes 0 and 1.
 */
package app.callhistory;

import android.content.Context;

import app.databinding.ContactSectionBaseBinding;
import kotlin.jvm.functions.Function1;

public final class ContactViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ContactSectionBaseBinding binding;
    public final Function1 onDeleteContact;
    public final Function1 onContactSelected;

    public ContactViewHolder2(ContactSectionBaseBinding binding, Context context, Function1 onDeleteContact, Function1 onContactSelected) {
        super(binding.getRoot());
        this.binding = binding;
        this.onDeleteContact = onDeleteContact;
        this.onContactSelected = onContactSelected;
        // Code 0 deletes and code 1 selects, matching the switch in ContactClickListener.
        binding.deleteButton.setOnClickListener(new ContactClickListener(this, 0));
        binding.actionButton.setOnClickListener(new ContactClickListener(this, 1));
    }
}
