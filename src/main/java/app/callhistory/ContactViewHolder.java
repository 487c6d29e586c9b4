package app.callhistory;

import android.content.Context;

import androidx.recyclerview.widget.e_2;

import app.databinding.ContactCardBaseBinding;

import xh.Intrinsics;

public final class ContactViewHolder extends e_2 {

    public final ContactCardBaseBinding binding;

    /**
     * context is null-checked but not stored. The holder keeps only the binding.
     */
    public ContactViewHolder(ContactCardBaseBinding contactCardBaseBinding, Context context) {
        super(contactCardBaseBinding.f);
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding = contactCardBaseBinding;
    }
}
