/*
 * A single click listener class serves four kinds of list rows, and the type field picks the
 * branch. Type 0 is an AddGroupMembersAdapter contact, type 1 a ContactListAdapter contact, type 2
 * a ForwardAdapter conversation, and any other value a ForwardAdapter contact. Each branch casts
 * item, holder and adapter to the types it expects, flips the model's selected flag, and swaps the
 * avatar icon in place without a rebind. It then notifies its adapter. The creator must pass a
 * matching item, holder and adapter for the chosen type, or the casts throw ClassCastException on
 * click.
 */
package app.callhistory;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContactCardBaseBinding;
import app.databinding.ContactItemBinding2;
import app.databinding.ProfileHeaderBinding;
import app.databinding.PhotoViewBinding;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.Contact;
import com.teldalio.teldalio.models.Conversation;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionClickListener implements View.OnClickListener {
    /**
     * Set by the creator: 0, 1 and 2 pick their own branches, and every other value falls through
     * to the default ForwardAdapter contact branch.
     */
    public final int type;
    public final Object item;
    public final RecyclerView.ViewHolder holder;
    public final RecyclerView.Adapter adapter;

    public SelectionClickListener(Object obj, RecyclerView.ViewHolder e_2, RecyclerView.Adapter c0_2, int i) {
        this.type = i;
        this.item = obj;
        this.holder = e_2;
        this.adapter = c0_2;
    }

    @Override
    public final void onClick(View v) {
        int type = this.type;
        // The checked icon, shared by all four branches.
        int i = R.drawable.ic_contact_checked;
        Object item = this.item;
        RecyclerView.ViewHolder holder = this.holder;
        RecyclerView.Adapter adapter = this.adapter;
        switch (type) {
            case 0:
                AdapterItem contactItem = (AdapterItem) item;
                ContactViewHolder holderVH = (ContactViewHolder) holder;
                AddGroupMembersAdapter addGroupMembersAdapter = (AddGroupMembersAdapter) adapter;
                // Throws if the captured item or adapter is null.
                Intrinsics.checkNotNullParameter(contactItem, "$item");
                Intrinsics.checkNotNullParameter(addGroupMembersAdapter, "this$0");
                Contact contact = ((ContactItem) contactItem).contact;
                // The flag is flipped on the model itself, so the state survives recycling.
                // onBindViewHolder reads getSelected again when the row is rebound.
                contact.setSelected(!contact.getSelected());
                ContactCardBaseBinding contactCardBaseBinding;
                ImageView imageView;
                if (contact.getSelected()) {
                    // Any null holder, binding or image view only skips the icon change; the flag
                    // flip and the adapter calls below still run.
                    if (!(holderVH == null || (contactCardBaseBinding = holderVH.binding) == null || (imageView = contactCardBaseBinding.avatarImageView) == null)) {
                        imageView.setImageResource(i);
                    }
                } else if (!(holderVH == null || (contactCardBaseBinding = holderVH.binding) == null || (imageView = contactCardBaseBinding.avatarImageView) == null)) {
                    imageView.setImageResource(R.drawable.ic_contact_unchecked);
                }
                // The count is refreshed before onItemToggled runs, so the callback sees countText
                // already matching the new selection.
                addGroupMembersAdapter.updateCountLabel();
                addGroupMembersAdapter.onItemToggled.invoke();
                return;
            case 1:
                AdapterRow adapterRow = (AdapterRow) item;
                ContactItemViewHolder2 contactItemViewHolder2 = (ContactItemViewHolder2) holder;
                ContactListAdapter contactListAdapter = (ContactListAdapter) adapter;
                Intrinsics.checkNotNullParameter(adapterRow, "$item");
                Intrinsics.checkNotNullParameter(contactListAdapter, "this$0");
                Contact contact2 = ((ContactItem2) adapterRow).contact;
                contact2.setSelected(!contact2.getSelected());
                ContactItemBinding2 contactItemBinding;
                ImageView imageView2;
                if (contact2.getSelected()) {
                    if (!(contactItemViewHolder2 == null || (contactItemBinding = contactItemViewHolder2.binding) == null || (imageView2 = contactItemBinding.avatarImageView) == null)) {
                        imageView2.setImageResource(i);
                    }
                } else if (!(contactItemViewHolder2 == null || (contactItemBinding = contactItemViewHolder2.binding) == null || (imageView2 = contactItemBinding.avatarImageView) == null)) {
                    imageView2.setImageResource(R.drawable.ic_contact_unchecked);
                }
                // This branch does no recount; after flipping the flag it calls the adapter's
                // onInviteClick callback.
                contactListAdapter.onInviteClick.invoke();
                return;
            case 2:
                ForwardItem forwardItem = (ForwardItem) item;
                ContactsViewHolder contactsViewHolder = (ContactsViewHolder) holder;
                ForwardAdapter forwardAdapter = (ForwardAdapter) adapter;
                Intrinsics.checkNotNullParameter(forwardItem, "$item");
                Intrinsics.checkNotNullParameter(forwardAdapter, "this$0");
                // Toggles a Conversation and updates the holder's avatarImage. It then has
                // ForwardAdapter emit the current selection.
                Conversation conversation = ((ConversationEntry) forwardItem).conversation;
                conversation.setSelected(!conversation.getSelected());
                ProfileHeaderBinding contactsBinding;
                ImageView imageView3;
                if (conversation.getSelected()) {
                    if (!(contactsViewHolder == null || (contactsBinding = contactsViewHolder.binding) == null || (imageView3 = contactsBinding.avatarImage) == null)) {
                        imageView3.setImageResource(i);
                    }
                } else if (!(contactsViewHolder == null || (contactsBinding = contactsViewHolder.binding) == null || (imageView3 = contactsBinding.avatarImage) == null)) {
                    imageView3.setImageResource(R.drawable.ic_contact_unchecked);
                }
                forwardAdapter.emitSelectedItems();
                return;
            default:
                ForwardItem forwardItem2 = (ForwardItem) item;
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                ForwardAdapter forwardAdapter2 = (ForwardAdapter) adapter;
                Intrinsics.checkNotNullParameter(forwardItem2, "$item");
                Intrinsics.checkNotNullParameter(forwardAdapter2, "this$0");
                // Toggles a Contact wrapped in a ContactEntry, whose icon lives in the
                // EmptyViewHolder's photoImageView. It ends with emitSelectedItems, like the
                // conversation branch.
                Contact contact3 = ((ContactEntry) forwardItem2).contact;
                contact3.setSelected(!contact3.getSelected());
                PhotoViewBinding photoViewBinding;
                ImageView imageView4;
                if (contact3.getSelected()) {
                    if (!(emptyViewHolder == null || (photoViewBinding = emptyViewHolder.binding) == null || (imageView4 = photoViewBinding.photoImageView) == null)) {
                        imageView4.setImageResource(i);
                    }
                } else if (!(emptyViewHolder == null || (photoViewBinding = emptyViewHolder.binding) == null || (imageView4 = photoViewBinding.photoImageView) == null)) {
                    imageView4.setImageResource(R.drawable.ic_contact_unchecked);
                }
                forwardAdapter2.emitSelectedItems();
                return;
        }
    }
}
