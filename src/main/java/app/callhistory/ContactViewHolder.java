/*
 * Holds the contact-card binding for one RecyclerView row and uses the binding's root as the item
 * view.
 */
package app.callhistory;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContactCardBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ContactViewHolder extends RecyclerView.ViewHolder {

    public final ContactCardBaseBinding binding;

    public ContactViewHolder(ContactCardBaseBinding contactCardBaseBinding, Context context) {
        super(contactCardBaseBinding.getRoot());
        // The context is null-checked but not kept.
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding = contactCardBaseBinding;
    }
}
