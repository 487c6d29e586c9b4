/*
 * Drives a RecyclerView for building a group, showing a GroupHeaderItem2 through ProfileViewHolder
 * and each ContactItem3 through SelectableViewHolder. getItemViewType maps every entry to code 0
 * or 1, onCreateViewHolder inflates the layout for that code, and onBindViewHolder fills the
 * holder's views from the entry. setContacts treats index 0 as the header, rebuilds the rows after
 * it, refreshes memberCountLabel and redraws the list. memberCountLabel is one MutableLiveData
 * shared by every contact row binding, and the click callbacks are only handed on to the view
 * holders.
 */
package app.callhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.Contact;
import com.teldalio.teldalio.utils.IntUtilsKt;

import app.databinding.ContactRowBinding;
import app.databinding.GroupHeaderBinding;
import app.databinding.PersonalDetailsBinding;
import app.databinding.SectionItemBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.contacts.navigation.NewGroupAction;

public final class NewGroupAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Mixed list of GroupHeaderItem2 and ContactItem3 entries; setContacts swaps in a new list
     * instead of mutating this one, so afterwards it no longer refers to the caller's list.
     */
    public List items;
    public final Function1 onHeaderSelected;
    public final Function0 onAddClick;
    public final Function0 onRemoveClick;
    public final Function1 onContactSelected;
    /**
     * Holds the formatted member count, or an empty string when there are no contact rows; the
     * same instance is bound into every contact row, so each update reaches all of them.
     */
    public final androidx.lifecycle.MutableLiveData memberCountLabel;

    public NewGroupAdapter(Context context, ArrayList arrayList, Function1 onHeaderClick, NewGroupAction onAddClick, NewGroupAction onRemoveClick, Function1 onContactSelected) {
        this.context = context;
        this.items = arrayList;
        this.onHeaderSelected = onHeaderClick;
        this.onAddClick = onAddClick;
        this.onRemoveClick = onRemoveClick;
        this.onContactSelected = onContactSelected;
        this.memberCountLabel = new androidx.lifecycle.MutableLiveData("");
        // Runs last because it reads items and context, which must already be assigned; it gives
        // the label its starting count from the list passed in.
        this.updateMemberCountLabel();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Any other ListHeader subtype throws, so items may hold only these two kinds, and the
        // codes 0 and 1 must match those handled in onCreateViewHolder.
        ListHeader listHeader = (ListHeader) items.get(position);
        if (listHeader instanceof GroupHeaderItem2) {
            return 0;
        }
        if (listHeader instanceof ContactItem3) {
            return 1;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ListHeader listHeader = (ListHeader) items.get(position);
        if (listHeader instanceof GroupHeaderItem2) {
            GroupHeaderItem2 headerItem = (GroupHeaderItem2) listHeader;
            // The holder is type-checked instead of cast, so a holder of the wrong kind leaves
            // binding null and every step below is skipped rather than throwing.
            ProfileViewHolder holder = viewHolder instanceof ProfileViewHolder ? (ProfileViewHolder) viewHolder : null;
            GroupHeaderBinding binding = holder != null ? holder.binding : null;
            if (binding != null) {
                PersonalDetailsBinding headerBinding = (PersonalDetailsBinding) binding;
                headerBinding.name = headerItem.groupName;
                // The field is marked dirty under the binding's lock before notifying and
                // invalidating, so the next binding pass rewrites the header views.
                synchronized (headerBinding) {
                    headerBinding.dirtyFlags |= 1L;
                }
                headerBinding.notifyPropertyChanged(6);
                headerBinding.invalidateAll();
            }
            // Loads groupImage center-cropped with corners rounded by getPx(26), with dontAnimate
            // so the image appears without a transition when the row is rebound.
            if (binding != null) {
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(headerItem.groupImage)
                        .transform(new com.bumptech.glide.load.MultiTransformation(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(IntUtilsKt.getPx(26))))).dontAnimate()).into(binding.groupImageView);
            }
        } else if (listHeader instanceof ContactItem3) {
            ContactItem3 contactItem = (ContactItem3) listHeader;
            SelectableViewHolder holder = viewHolder instanceof SelectableViewHolder ? (SelectableViewHolder) viewHolder : null;
            ContactRowBinding binding = holder != null ? holder.binding : null;
            if (binding != null) {
                Contact contact = contactItem.contact;
                ((SectionItemBinding) binding).contact = contact;
            }
            if (binding != null) {
                // Every contact row receives this same LiveData, so updateMemberCountLabel changes
                // the text in all bound rows without rebinding them.
                androidx.lifecycle.MutableLiveData label = this.memberCountLabel;
                SectionItemBinding rowBinding = (SectionItemBinding) binding;
                rowBinding.setVariable(com.teldalio.teldalio.BR.contactLiveData, label);
                rowBinding.contactLiveData = label;
                synchronized (rowBinding) {
                    rowBinding.mDirtyFlags = 1L | rowBinding.mDirtyFlags;
                }
                rowBinding.notifyPropertyChanged(4);
                rowBinding.invalidateAll();
            }
            if (binding != null) {
                // Applies pending data-binding changes now instead of on the next frame, so the
                // row's views already reflect this contact before the direct view changes below.
                binding.executePendingBindings();
            }
            if (binding != null) {
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context)
                        .load(contactItem.contact.getProfilePicture())
                        .transform(new com.bumptech.glide.load.MultiTransformation(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(IntUtilsKt.getPx(22))))).dontAnimate()).into(binding.avatarImage);
            }
            // The contact name is written straight to subtitleTextView rather than through a
            // binding variable.
            TextView subtitleTextView = binding != null ? binding.subtitleTextView : null;
            if (subtitleTextView != null) {
                subtitleTextView.setText(contactItem.contact.getName());
            }
            // The section position decides the separators, background and margins of the row
            int ordinal = contactItem.position.ordinal();
            // Every branch sets name visibility, badge visibility, background and both margins,
            // because rows are recycled and any property left unset would keep the value from the
            // previously bound contact. Ordinals 0 and 3 show nameTextView (VISIBLE) while 1 and 2
            // remove it (GONE); 0 and 1 show badgeFrame while 2 and 3 make it INVISIBLE, which
            // keeps its space.
            ViewGroup.MarginLayoutParams params;
            ConstraintLayout layout = null;
            // Top-of-section branch: getPx(16) above and getPx(2) below, so the gap falls before
            // the first row and the next row follows closely.
            if (ordinal == 0) {
                View nameTextView = binding != null ? binding.nameTextView : null;
                if (nameTextView != null) {
                    nameTextView.setVisibility(0);
                }
                View badgeFrame = binding != null ? binding.badgeFrame : null;
                if (badgeFrame != null) {
                    badgeFrame.setVisibility(0);
                }
                View contentLayout = binding != null ? binding.contentLayout : null;
                if (contentLayout != null) {
                    contentLayout.setBackgroundResource(R.drawable.bg_list_section_top);
                }
                View itemLayout = binding != null ? binding.itemLayout : null;
                ViewGroup.LayoutParams layoutParams = itemLayout != null ? itemLayout.getLayoutParams() : null;
                params = layoutParams instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams ? (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) layoutParams : null;
                if (params != null) {
                    params.topMargin = IntUtilsKt.getPx(16);
                }
                if (params != null) {
                    params.bottomMargin = IntUtilsKt.getPx(2);
                }
                if (binding != null) {
                    layout = binding.itemLayout;
                }
                // Without a binding or itemLayout there is nothing to apply the params to, so the
                // method returns before setLayoutParams.
                if (layout == null) {
                    return;
                }
            } else if (ordinal == 1) {
                View nameTextView = binding != null ? binding.nameTextView : null;
                if (nameTextView != null) {
                    nameTextView.setVisibility(8);
                }
                View badgeFrame = binding != null ? binding.badgeFrame : null;
                if (badgeFrame != null) {
                    badgeFrame.setVisibility(0);
                }
                View contentLayout = binding != null ? binding.contentLayout : null;
                if (contentLayout != null) {
                    contentLayout.setBackgroundResource(R.drawable.bg_list_section_middle);
                }
                View itemLayout = binding != null ? binding.itemLayout : null;
                ViewGroup.LayoutParams layoutParams = itemLayout != null ? itemLayout.getLayoutParams() : null;
                params = layoutParams instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams ? (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) layoutParams : null;
                if (params != null) {
                    params.topMargin = IntUtilsKt.getPx(5);
                }
                if (params != null) {
                    params.bottomMargin = IntUtilsKt.getPx(2);
                }
                if (binding != null) {
                    layout = binding.itemLayout;
                }
                if (layout == null) {
                    return;
                }
            } else if (ordinal == 2) {
                View nameTextView = binding != null ? binding.nameTextView : null;
                if (nameTextView != null) {
                    nameTextView.setVisibility(8);
                }
                View badgeFrame = binding != null ? binding.badgeFrame : null;
                if (badgeFrame != null) {
                    badgeFrame.setVisibility(4);
                }
                View contentLayout = binding != null ? binding.contentLayout : null;
                if (contentLayout != null) {
                    contentLayout.setBackgroundResource(R.drawable.bg_list_section_bottom);
                }
                View itemLayout = binding != null ? binding.itemLayout : null;
                ViewGroup.LayoutParams layoutParams = itemLayout != null ? itemLayout.getLayoutParams() : null;
                params = layoutParams instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams ? (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) layoutParams : null;
                if (params != null) {
                    params.topMargin = IntUtilsKt.getPx(5);
                }
                if (params != null) {
                    params.bottomMargin = IntUtilsKt.getPx(16);
                }
                if (binding != null) {
                    layout = binding.itemLayout;
                }
                if (layout == null) {
                    return;
                }
            } else if (ordinal == 3) {
                View nameTextView = binding != null ? binding.nameTextView : null;
                if (nameTextView != null) {
                    nameTextView.setVisibility(0);
                }
                View badgeFrame = binding != null ? binding.badgeFrame : null;
                if (badgeFrame != null) {
                    badgeFrame.setVisibility(4);
                }
                View contentLayout = binding != null ? binding.contentLayout : null;
                if (contentLayout != null) {
                    contentLayout.setBackgroundResource(R.drawable.bg_list_section_single);
                }
                View itemLayout = binding != null ? binding.itemLayout : null;
                ViewGroup.LayoutParams layoutParams = itemLayout != null ? itemLayout.getLayoutParams() : null;
                params = layoutParams instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams ? (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) layoutParams : null;
                if (params != null) {
                    params.topMargin = IntUtilsKt.getPx(16);
                }
                if (params != null) {
                    params.bottomMargin = IntUtilsKt.getPx(16);
                }
                if (binding != null) {
                    layout = binding.itemLayout;
                }
                if (layout == null) {
                    return;
                }
            } else {
                // Any other ordinal leaves the row's layout as it was last bound.
                return;
            }
            // Reassigning the params object, though its margins were edited in place, is what
            // makes the view lay itself out again with the new margins.
            layout.setLayoutParams(params);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Code 0 inflates the group header layout; the header and add/remove callbacks go only to
        // this holder.
        if (viewType == 0) {
            GroupHeaderBinding binding = (GroupHeaderBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_new_group_header_item, parent, false);
            return new ProfileViewHolder(binding, context, onHeaderSelected, onAddClick, onRemoveClick);
        }
        // getItemViewType only produces 0 or 1, so any other code fails fast.
        if (viewType != 1) {
            throw new IllegalStateException("Invalid type");
        }
        ContactRowBinding binding = (ContactRowBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_new_group_contact_item, parent, false);
        return new SelectableViewHolder(binding, context, onContactSelected);
    }

    /** Keeps the header row and replaces the member rows with the given contacts. */
    public final void setContacts(ArrayList contacts) {
        // Index 0 is taken as the header, so items must be non-empty or get(0) throws. Example:
        // header plus contacts [a, b] gives [header, row(a), row(b)], each new row keeping its
        // constructor default MIDDLE because nothing here assigns positions.
        ArrayList rows = new ArrayList<>();
        rows.add(items.get(0));
        for (Object contact : contacts) {
            rows.add(new ContactItem3((Contact) contact));
        }
        items = rows;
        // The label is recomputed before the refresh so it already holds the new count when the
        // rows are rebound.
        updateMemberCountLabel();
        // A full refresh is used because the number and content of rows can change in any way.
        notifyDataSetChanged();
    }

    public final void updateMemberCountLabel() {
        // Filters items down to ContactItem3 entries and maps each to its contact; only the size
        // of the result is used, so the header never counts.
        ArrayList contactItems = new ArrayList<>();
        for (Object item : (Iterable) items) {
            if (item instanceof ContactItem3) {
                contactItems.add(item);
            }
        }
        ArrayList contacts = new ArrayList<>(contactItems.size());
        for (ListHeader listHeader : (ArrayList<ListHeader>) contactItems) {
            ContactItem3 contactItem = listHeader instanceof ContactItem3 ? (ContactItem3) listHeader : null;
            Contact contact = contactItem != null ? contactItem.contact : null;
            contacts.add(contact);
        }
        // Example: two contact rows give getString(count_members, 2); zero rows give an empty
        // label instead of a formatted zero count.
        String label = contacts.isEmpty() ? ""
                : context.getResources().getString(R.string.count_members, Integer.valueOf(contacts.size()));
        // LiveData.setValue must run on the main thread, so this method and its callers must as
        // well.
        memberCountLabel.setValue(label);
    }
}
