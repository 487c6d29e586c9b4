/*
 * Holds the data binding of one contact row, whose root becomes the item view. ContactListAdapter
 * creates it for view type 1 and fills it in onBindViewHolder.
 */
package app.callhistory;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContactItemBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class ContactItemViewHolder2 extends RecyclerView.ViewHolder {
    public final ContactItemBinding2 binding;

    public ContactItemViewHolder2(ContactItemBinding2 contactItemBinding2, Context context) {
        super(contactItemBinding2.getRoot());
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding = contactItemBinding2;
    }
}
