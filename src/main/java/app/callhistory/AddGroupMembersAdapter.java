/*
 * Drives the RecyclerView list for picking group members: one search header row (view type 0)
 * followed by contact rows (view type 1), taken from the externally supplied items list.
 * onCreateViewHolder inflates a data-binding layout for each type and wraps it in
 * SearchHeaderViewHolder or ContactViewHolder. onBindViewHolder feeds the header the shared
 * countText LiveData and fills each contact row with name, profile picture, checked or unchecked
 * icon, section styling and a click listener. A tap on a row's callButton goes to
 * SelectionClickListener, which flips the contact's selected flag, then calls updateCountLabel and
 * onItemToggled. updateCountLabel recounts from contactsProvider rather than from items, so the
 * count only matches the checkmarks when both hold the same Contact objects.
 */
package app.callhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContactCardBaseBinding;
import app.databinding.LayoutAddGroupMembersContactItemBinding;
import app.databinding.ContactsBinding;
import app.databinding.SimpleInputBaseBinding;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.Contact;
import com.teldalio.teldalio.utils.ImageViewUtilsKt;
import com.teldalio.teldalio.utils.IntUtilsKt;
import com.teldalio.teldalio.utils.ViewGroupUtilsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AddGroupMembersAdapter extends RecyclerView.Adapter {

    /**
     * Rows in display order; each is a HeaderItem or a ContactItem. The field is public and
     * reassignable, so a caller that swaps or edits it must also notify the adapter.
     */
    public List items;

    public final Context context;
    /**
     * Invoked afresh on every recount in updateCountLabel, so it always reports the current list;
     * it must return a List of Contact or the cast there throws.
     */
    public final Function0 contactsProvider;
    /**
     * Handed to the header holder, which calls it with the search text after each edit.
     */
    public final Function1 onSearchTerm;
    public final Function0 onNewContactSelected;
    /**
     * Called after each selection toggle, once updateCountLabel has already refreshed countText.
     */
    public final Function0 onItemToggled;

    /**
     * Holds the selected-count label shown in the header. Because the header binding observes it
     * through the lifecycle owner set in onCreateViewHolder, setValue updates the header without a
     * rebind.
     */
    public final androidx.lifecycle.MutableLiveData countText;

    public AddGroupMembersAdapter(Context context, ArrayList items, Function0 contactsProvider, Function1 onSearchTerm, Function0 onNewContactSelected, Function0 onItemToggled) {

        this.context = context;
        this.items = items;
        this.contactsProvider = contactsProvider;
        this.onSearchTerm = onSearchTerm;
        this.onNewContactSelected = onNewContactSelected;
        this.onItemToggled = onItemToggled;

        // Created before updateCountLabel runs, because that method writes into it; context and
        // contactsProvider are also assigned first for the same reason. The recount makes contacts
        // that start out selected show a count straight away.
        this.countText = new androidx.lifecycle.MutableLiveData("");
        updateCountLabel();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * The header hashes the constant "-1" and a contact hashes its phone number, so two contacts
     * sharing a number get the same id. Any other item type throws NoWhenBranchMatchedException.
     */
    @Override
    public final long getItemId(int position) {
        AdapterItem item = (AdapterItem) items.get(position);
        String id;
        if (item instanceof HeaderItem) {
            id = "-1";
        } else if (item instanceof ContactItem) {
            id = ((ContactItem) item).contact.getPhoneNumber();
        } else throw new kotlin.NoWhenBranchMatchedException();
        return id.hashCode();
    }

    /**
     * These codes must match the branches in onCreateViewHolder: 0 is the header and 1 is a
     * contact.
     */
    @Override
    public final int getItemViewType(int position) {
        AdapterItem item = (AdapterItem) items.get(position);
        if (item instanceof HeaderItem) return 0;
        if (item instanceof ContactItem) return 1;
        throw new kotlin.NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AdapterItem item = (AdapterItem) items.get(position);

        // If the holder is not a SearchHeaderViewHolder, this row is left unbound. Otherwise the
        // binding is cast to its ContactsBinding subclass (this throws if it is another class) and
        // given countText. Its dirty flag is set while holding the binding's lock, the change is
        // notified, and everything is invalidated.
        if (item instanceof HeaderItem) {
            final SearchHeaderViewHolder searchViewHolder = (holder instanceof SearchHeaderViewHolder) ? (SearchHeaderViewHolder) holder : null;
            SimpleInputBaseBinding binding = (searchViewHolder != null) ? searchViewHolder.binding : null;
            if (binding != null) {
                final ContactsBinding headerItemBinding = (ContactsBinding) binding;
                headerItemBinding.setVariable(com.teldalio.teldalio.BR.textValue, countText);
                headerItemBinding.textValue = countText;
                synchronized (headerItemBinding) {
                    headerItemBinding.mDirtyFlags = 1L | headerItemBinding.mDirtyFlags;
                }
                headerItemBinding.notifyPropertyChanged(8);
                headerItemBinding.invalidateAll();
            }
            if (searchViewHolder == null) return;
            binding = searchViewHolder.binding;
            if (binding == null) return;
            // Applies the pending bindings now rather than on the next frame, so the row is
            // measured with its current content.
            binding.executePendingBindings();
        } else if (item instanceof ContactItem) {
            final ContactViewHolder contactViewHolder = (holder instanceof ContactViewHolder) ? (ContactViewHolder) holder : null;
            ContactCardBaseBinding binding = (contactViewHolder != null) ? contactViewHolder.binding : null;
            if (binding != null) {
                // Uses the same pattern as the header: it sets the contact variable, marks it
                // dirty under the binding's lock, notifies and invalidates.
                final LayoutAddGroupMembersContactItemBinding contactItemBinding = (LayoutAddGroupMembersContactItemBinding) binding;
                contactItemBinding.contact = ((ContactItem) item).contact;
                synchronized (contactItemBinding) {
                    contactItemBinding.dirtyFlags = 1L | contactItemBinding.dirtyFlags;
                }
                contactItemBinding.notifyPropertyChanged(3);
                contactItemBinding.invalidateAll();
            }
            if (contactViewHolder != null) {
                final ContactCardBaseBinding contactBinding = contactViewHolder.binding;
                if (contactBinding != null) {
                    ImageView imageView = contactBinding.statusImageView;
                    if (imageView != null) {
                        ImageViewUtilsKt.loadRoundedProfile(imageView, ((ContactItem) item).contact, IntUtilsKt.getPx(22));
                    }
                }
            }
            if (contactViewHolder != null) {
                final ContactCardBaseBinding contactBinding = contactViewHolder.binding;
                final TextView textView = (contactBinding != null) ? contactBinding.nameTextView : null;
                if (textView != null) {
                    textView.setText(((ContactItem) item).contact.getName());
                }
            }
            if (contactViewHolder != null) {
                final ContactCardBaseBinding contactBinding = contactViewHolder.binding;
                if (contactBinding != null) {
                    View view = contactBinding.callButton;
                    if (view != null) {
                        // A fresh listener is built on each bind and captures this item and
                        // holder. Type 0 selects the add-group-members branch of
                        // SelectionClickListener.
                        view.setOnClickListener(new SelectionClickListener(item, contactViewHolder, this, 0));
                    }
                }
            }
            // The icon is set from the model's flag on every bind, because recycled holders may
            // still show the icon of the contact they held before.
            if (((ContactItem) item).contact.getSelected()) {
                if (contactViewHolder != null) {
                    final ContactCardBaseBinding contactBinding = contactViewHolder.binding;
                    if (contactBinding != null) {
                        ImageView imageView = contactBinding.avatarImageView;
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.ic_contact_checked);
                        }
                    }
                }
            } else {
                if (contactViewHolder != null) {
                    final ContactCardBaseBinding contactBinding = contactViewHolder.binding;
                    if (contactBinding != null) {
                        ImageView imageView = contactBinding.avatarImageView;
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.ic_contact_unchecked);
                        }
                    }
                }
            }
            if (contactViewHolder != null) {
                final ContactCardBaseBinding contactBinding = contactViewHolder.binding;
                if (contactBinding != null) {
                    // The row's CardPosition is passed with the container, separator and root
                    // views so setupSectionItem can style the row as part of a grouped section.
                    // The checkNotNull calls throw if the layout lacks these views.
                    CardPosition position1 = ((ContactItem) item).position;
                    ConstraintLayout containerLayout = contactBinding.rootLayout;
                    Intrinsics.checkNotNullExpressionValue(containerLayout, "containerConstraintLayout");
                    FrameLayout separator = contactBinding.containerLayout;
                    Intrinsics.checkNotNullExpressionValue(separator, "separator");
                    View root = contactBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    ViewGroupUtilsKt.setupSectionItem(position1, containerLayout, separator, root);
                }
            }
            if (contactViewHolder == null) return;
            binding = contactViewHolder.binding;
            if (binding == null) return;
            binding.executePendingBindings();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {

        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        androidx.databinding.ViewDataBinding binding;
        RecyclerView.ViewHolder holder;
        androidx.lifecycle.LifecycleOwner lifecycleOwner;
        Context context = this.context;
        // Any view type other than 0 or 1 throws IllegalStateException.
        if (i == 0) {
            SimpleInputBaseBinding headerBinding = (SimpleInputBaseBinding) androidx.databinding.DataBindingUtil.inflate(from, R.layout.layout_add_group_members_header_item, recyclerView, false);
            Intrinsics.checkNotNullExpressionValue(headerBinding, "inflate(...)");
            final SearchHeaderViewHolder searchViewHolder = new SearchHeaderViewHolder(headerBinding, context, this.onSearchTerm, this.onNewContactSelected);
            holder = searchViewHolder;
            lifecycleOwner = androidx.lifecycle.ViewTreeLifecycleOwner.get(recyclerView);
            binding = searchViewHolder.binding;
        } else if (i == 1) {
            ContactCardBaseBinding contactCardBinding = (ContactCardBaseBinding) androidx.databinding.DataBindingUtil.inflate(from, R.layout.layout_add_group_members_contact_item, recyclerView, false);
            Intrinsics.checkNotNullExpressionValue(contactCardBinding, "inflate(...)");
            final ContactViewHolder contactViewHolder = new ContactViewHolder(contactCardBinding, context);
            holder = contactViewHolder;
            lifecycleOwner = androidx.lifecycle.ViewTreeLifecycleOwner.get(recyclerView);
            binding = contactViewHolder.binding;
        } else {
            throw new IllegalStateException("Invalid type");
        }
        // The lifecycle owner comes from the RecyclerView's view tree, and it is what lets
        // LiveData such as countText reach the bound layout. ViewTreeLifecycleOwner.get returns
        // null when no owner is attached there.
        binding.setLifecycleOwner(lifecycleOwner);
        return holder;
    }

    /**
     * Counts the contacts whose selected flag is set and publishes the label. For example, three
     * selected contacts give count_selected formatted with 3, while none gives the empty string,
     * which blanks the label.
     */
    public final void updateCountLabel() {
        ArrayList selected = new ArrayList();
        for (Contact item : (List<Contact>) this.contactsProvider.invoke()) {
            if (item.getSelected()) selected.add(item);
        }
        String value;
        if (selected.isEmpty()) {
            value = "";
        } else {
            value = this.context.getResources().getString(R.string.count_selected, Integer.valueOf(selected.size()));
        }
        this.countText.setValue(value);
    }
}
