/*
 * Feeds a RecyclerView with a mixed list of GroupHeaderItem and ContactListItem entries.
 * getItemViewType maps each entry to type 0 or 1, onCreateViewHolder inflates the matching
 * data-binding layout and hands the stored callbacks to the new holder, and onBindViewHolder
 * writes the entry's data and section styling into that holder. The constructor keeps the caller's
 * list by reference, so positions read here follow any later edits made to it. membersCountText is
 * one LiveData string, computed once from the contact count, that every contact row's binding
 * shares.
 */
package app.callhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.EditGroupAction;
import app.callbacks.EditGroupLambda;
import app.databinding.ContactDeleteItemBinding;
import app.databinding.ContactSectionBaseBinding;
import app.databinding.LayoutEditGroupHeaderBinding;
import app.databinding.LayoutEditGroupHeaderItemBinding;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.IntUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GroupEditAdapter extends RecyclerView.Adapter {
    /**
     * Used for the Glide requests and the string resource, and passed to every holder created in
     * onCreateViewHolder.
     */
    public final Context context;
    /**
     * Indexed directly by every position RecyclerView passes in. It must hold only GroupHeaderItem
     * or ContactListItem entries, or getItemViewType throws.
     */
    public final List<GroupEditItem> items;
    /**
     * Header holders receive onContactClick, onCreateGroup and onAddContact; contact holders
     * receive onContactRemove and onContactInvite.
     */
    public final Function0 onAddContact;
    public final Function1 onContactClick;
    public final Function1 onContactInvite;
    public final Function1 onContactRemove;
    public final Function0 onCreateGroup;
    /**
     * Starts as the empty string and is then set once at the end of the constructor. Each contact
     * row's binding receives this same instance as its nameLiveData.
     */
    public final androidx.lifecycle.MutableLiveData membersCountText;

    /**
     * The callbacks arrive as EditGroupLambda and EditGroupAction values and are stored in
     * Function1 and Function0 fields. Those types must therefore implement the matching Kotlin
     * function interfaces for the assignments to compile.
     */
    public GroupEditAdapter(Context context, ArrayList<GroupEditItem> list, EditGroupLambda editGroupLambda, EditGroupAction editGroupAction, EditGroupAction editGroupAction2, EditGroupLambda editGroupLambda2, EditGroupLambda editGroupLambda3) {
        this.context = context;
        this.items = list;
        this.onContactClick = editGroupLambda;
        this.onCreateGroup = editGroupAction;
        this.onAddContact = editGroupAction2;
        this.onContactRemove = editGroupLambda2;
        this.onContactInvite = editGroupLambda3;
        this.membersCountText = new androidx.lifecycle.MutableLiveData("");
        // First pass keeps only the ContactListItem entries. For a header, obj stays null, so the
        // header is dropped.
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (true) {
            Object obj = null;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            GroupEditItem groupEditItem = (GroupEditItem) next;
            if (groupEditItem instanceof ContactListItem) {
                obj = groupEditItem;
            }
            if (obj != null) {
                arrayList.add(next);
            }
        }
        // Second pass maps each kept entry to its Contact. Every entry already passed the filter,
        // so the null branch does not run, and the size equals the number of contact rows.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            GroupEditItem groupEditItem2 = (GroupEditItem) it2.next();
            ContactListItem contactListItem = groupEditItem2 instanceof ContactListItem ? (ContactListItem) groupEditItem2 : null;
            arrayList2.add(contactListItem != null ? contactListItem.contact : null);
        }
        // A non-empty list formats count_members with its size; for example, three contacts give
        // getString(count_members, 3). No contacts leave the text empty. Nothing in this class
        // recalculates the text when items changes later.
        this.membersCountText.setValue(true ^ arrayList2.isEmpty() ? this.context.getResources().getString(R.string.count_members, Integer.valueOf(arrayList2.size())) : "");
    }

    // Number of items
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // View type: 0 for the header, 1 for a contact
    @Override
    public final int getItemViewType(int position) {
        // Types 0 and 1 must match the two branches of onCreateViewHolder; the header check runs
        // first.
        GroupEditItem groupEditItem = this.items.get(position);
        if (groupEditItem instanceof GroupHeaderItem) {
            return 0;
        }
        if (groupEditItem instanceof ContactListItem) {
            return 1;
        }
        // Any other GroupEditItem subtype fails here. A new subtype needs its own type here and a
        // holder in onCreateViewHolder.
        throw new kotlin.NoWhenBranchMatchedException();
    }

    // Binds the header or the contact row at the given position
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry decides the branch, and each branch casts the holder to the type it expects. A
        // holder of another type turns into null, and its steps are skipped instead of failing.
        GroupEditItem groupEditItem = this.items.get(position);
        Object obj = null;
        if (groupEditItem instanceof GroupHeaderItem) {
            NewContactViewHolder newContactViewHolder = !(holder instanceof NewContactViewHolder) ? null : (NewContactViewHolder) holder;
            if (newContactViewHolder != null) {
                obj = newContactViewHolder.binding;
            }
            if (obj != null) {
                String str = ((GroupHeaderItem) groupEditItem).groupName;
                LayoutEditGroupHeaderItemBinding layoutEditGroupHeaderItemBinding = (LayoutEditGroupHeaderItemBinding) obj;
                // The name is written straight into the binding field. The binding then sets dirty
                // bit 1 under its own monitor, notifies property id 6 and invalidates everything,
                // so the next binding pass re-evaluates the name.
                layoutEditGroupHeaderItemBinding.groupName = str;
                synchronized (layoutEditGroupHeaderItemBinding) {
                    layoutEditGroupHeaderItemBinding.dirtyFlags |= 1L;
                }
                layoutEditGroupHeaderItemBinding.notifyPropertyChanged(6);
                layoutEditGroupHeaderItemBinding.invalidateAll();
            }
            LayoutEditGroupHeaderBinding binding = newContactViewHolder != null ? newContactViewHolder.binding : null;
            if (binding != null) {
                // Glide loads groupImage center-cropped and then rounded by getPx(26), with
                // dontAnimate turning off the transition. into() on the recycled ImageView
                // replaces any request still pending for it from an earlier bind.
                com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.context).load(((GroupHeaderItem) groupEditItem).groupImage).transform(new com.bumptech.glide.load.MultiTransformation(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(IntUtilsKt.getPx(26))))).dontAnimate();
                ImageView imageView = binding.groupImage;
                requestBuilder.into(imageView);
            }
            if (newContactViewHolder != null) {
                androidx.databinding.ViewDataBinding binding2 = newContactViewHolder.binding;
                if (binding2 != null) {
                    // executePendingBindings applies the queued changes now instead of on the next
                    // frame, so the row is measured with its final content.
                    binding2.executePendingBindings();
                    return;
                }
                return;
            }
            return;
        }
        // isContact is checked twice: once to fill in the row's data, and once below to style the
        // row by its position.
        boolean isContact = groupEditItem instanceof ContactListItem;
        if (isContact) {
            ContactViewHolder2 contactViewHolder2 = !(holder instanceof ContactViewHolder2) ? null : (ContactViewHolder2) holder;
            ContactSectionBaseBinding binding3 = contactViewHolder2 != null ? contactViewHolder2.binding : null;
            if (binding3 != null) {
                ((ContactDeleteItemBinding) binding3).contact = ((ContactListItem) groupEditItem).contact;
            }
            ContactSectionBaseBinding binding4 = contactViewHolder2 != null ? contactViewHolder2.binding : null;
            if (binding4 != null) {
                // nameLiveData is set both through setVariable with BR.nameLiveData and by a
                // direct field write with dirty bit 1 and property id 4. Every contact row
                // receives the same membersCountText instance, so all rows observe one value.
                androidx.lifecycle.MutableLiveData countLiveData = this.membersCountText;
                ContactDeleteItemBinding contactDeleteItemBinding = (ContactDeleteItemBinding) binding4;
                contactDeleteItemBinding.setVariable(com.teldalio.teldalio.BR.nameLiveData, countLiveData);
                contactDeleteItemBinding.nameLiveData = countLiveData;
                synchronized (contactDeleteItemBinding) {
                    contactDeleteItemBinding.mDirtyFlags |= 1L;
                }
                contactDeleteItemBinding.notifyPropertyChanged(4);
                contactDeleteItemBinding.invalidateAll();
            }
            if (contactViewHolder2 != null) {
                androidx.databinding.ViewDataBinding binding5 = contactViewHolder2.binding;
                if (binding5 != null) {
                    // Pending bindings run before the avatar and name are set, so the contact and
                    // LiveData values are already applied when those views change.
                    binding5.executePendingBindings();
                }
            }
            ContactSectionBaseBinding binding6 = contactViewHolder2 != null ? contactViewHolder2.binding : null;
            if (binding6 != null) {
                // The avatar uses the same Glide chain as the header image, but loads the
                // contact's profile picture and rounds it by getPx(22).
                com.bumptech.glide.RequestBuilder avatarRequest = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.context).load(((ContactListItem) groupEditItem).contact.getProfilePicture()).transform(new com.bumptech.glide.load.MultiTransformation(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(IntUtilsKt.getPx(22))))).dontAnimate();
                ImageView imageView2 = binding6.avatarImageView;
                avatarRequest.into(imageView2);
            }
            TextView textView = (contactViewHolder2 == null || (binding6 = contactViewHolder2.binding) == null) ? null : binding6.nameTextView;
            if (textView != null) {
                // The name goes straight into nameTextView instead of through a binding variable.
                textView.setText(((ContactListItem) groupEditItem).contact.getName());
            }
        }
        if (isContact) {
            // Style the row by its place in the section: top, middle, bottom or single
            CardPosition cardPosition = ((ContactListItem) groupEditItem).position;
            // Styling depends on the ordinal of the CardPosition constant, not its name. Ordinal 0
            // uses the top drawable, 1 the middle, 2 the bottom and 3 the single, and any later
            // constant returns unstyled. Reordering the enum's constants therefore changes which
            // look each row gets. Every branch sets title visibility, separator visibility,
            // background and both margins, so a recycled row never keeps another position's style.
            int ordinal = cardPosition.ordinal();
            View view = null;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            return;
                        }
                        // Ordinal 3: the title is VISIBLE (0) and the separator is INVISIBLE (4),
                        // so it keeps its space but is not drawn. The single-section background is
                        // applied, with getPx(16) margins above and below.
                        ContactSectionBaseBinding binding7 = (!(holder instanceof ContactViewHolder2) ? null : holder) != null ? ((ContactViewHolder2) holder).binding : null;
                        View view2 = binding7 != null ? binding7.titleTextView : null;
                        if (view2 != null) {
                            view2.setVisibility(0);
                        }
                        ContactSectionBaseBinding binding8 = (!(holder instanceof ContactViewHolder2) ? null : holder) != null ? ((ContactViewHolder2) holder).binding : null;
                        View view3 = binding8 != null ? binding8.separatorView : null;
                        if (view3 != null) {
                            view3.setVisibility(4);
                        }
                        ContactSectionBaseBinding binding9 = (!(holder instanceof ContactViewHolder2) ? null : holder) != null ? ((ContactViewHolder2) holder).binding : null;
                        View view4 = binding9 != null ? binding9.sectionLayout : null;
                        if (view4 != null) {
                            view4.setBackgroundResource(R.drawable.bg_list_section_single);
                        }
                        ContactSectionBaseBinding binding10 = (!(holder instanceof ContactViewHolder2) ? null : holder) != null ? ((ContactViewHolder2) holder).binding : null;
                        View view5 = binding10 != null ? binding10.containerLayout : null;
                        ViewGroup.LayoutParams layoutParams = view5 != null ? view5.getLayoutParams() : null;
                        // Margins change only when the container's params are ConstraintLayout
                        // params; for any other kind, params stays null and both margin writes are
                        // skipped.
                        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params = layoutParams instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams ? (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) layoutParams : null;
                        if (params != null) {
                            params.topMargin = IntUtilsKt.getPx(16);
                        }
                        if (params != null) {
                            params.bottomMargin = IntUtilsKt.getPx(16);
                        }
                        ContactSectionBaseBinding binding11 = (!(holder instanceof ContactViewHolder2) ? null : holder) != null ? ((ContactViewHolder2) holder).binding : null;
                        ConstraintLayout constraintLayout = binding11 != null ? binding11.containerLayout : null;
                        if (constraintLayout != null) {
                            // Passing the params back through setLayoutParams requests a new
                            // layout. Changing the margin fields alone does not trigger a relayout
                            // of the row.
                            constraintLayout.setLayoutParams(params);
                            return;
                        }
                        return;
                    }
                    // Ordinal 2: the title is GONE (8) and the separator is INVISIBLE. The bottom
                    // background is applied, with a getPx(5) top margin and a getPx(16) bottom
                    // margin that closes the section.
                    ContactSectionBaseBinding binding12 = (!(holder instanceof ContactViewHolder2) ? null : holder) != null ? ((ContactViewHolder2) holder).binding : null;
                    View view6 = binding12 != null ? binding12.titleTextView : null;
                    if (view6 != null) {
                        view6.setVisibility(8);
                    }
                    ContactSectionBaseBinding binding13 = (!(holder instanceof ContactViewHolder2) ? null : holder) != null ? ((ContactViewHolder2) holder).binding : null;
                    View view7 = binding13 != null ? binding13.separatorView : null;
                    if (view7 != null) {
                        view7.setVisibility(4);
                    }
                    ContactSectionBaseBinding binding14 = (!(holder instanceof ContactViewHolder2) ? null : holder) != null ? ((ContactViewHolder2) holder).binding : null;
                    View view8 = binding14 != null ? binding14.sectionLayout : null;
                    if (view8 != null) {
                        view8.setBackgroundResource(R.drawable.bg_list_section_bottom);
                    }
                    ContactSectionBaseBinding binding15 = (!(holder instanceof ContactViewHolder2) ? null : holder) != null ? ((ContactViewHolder2) holder).binding : null;
                    View view9 = binding15 != null ? binding15.containerLayout : null;
                    ViewGroup.LayoutParams layoutParams2 = view9 != null ? view9.getLayoutParams() : null;
                    androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params2 = layoutParams2 instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams ? (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) layoutParams2 : null;
                    if (params2 != null) {
                        params2.topMargin = IntUtilsKt.getPx(5);
                    }
                    if (params2 != null) {
                        params2.bottomMargin = IntUtilsKt.getPx(16);
                    }
                    ContactSectionBaseBinding binding16 = (!(holder instanceof ContactViewHolder2) ? null : holder) != null ? ((ContactViewHolder2) holder).binding : null;
                    ConstraintLayout constraintLayout2 = binding16 != null ? binding16.containerLayout : null;
                    if (constraintLayout2 != null) {
                        constraintLayout2.setLayoutParams(params2);
                        return;
                    }
                    return;
                }
                // Ordinal 1: the title is GONE and the separator is VISIBLE. The middle background
                // is applied, with margins of getPx(5) on top and getPx(2) below.
                ContactSectionBaseBinding binding17 = (!(holder instanceof ContactViewHolder2) ? null : holder) != null ? ((ContactViewHolder2) holder).binding : null;
                View view10 = binding17 != null ? binding17.titleTextView : null;
                if (view10 != null) {
                    view10.setVisibility(8);
                }
                ContactSectionBaseBinding binding18 = (!(holder instanceof ContactViewHolder2) ? null : holder) != null ? ((ContactViewHolder2) holder).binding : null;
                View view11 = binding18 != null ? binding18.separatorView : null;
                if (view11 != null) {
                    view11.setVisibility(0);
                }
                ContactSectionBaseBinding binding19 = (!(holder instanceof ContactViewHolder2) ? null : holder) != null ? ((ContactViewHolder2) holder).binding : null;
                View view12 = binding19 != null ? binding19.sectionLayout : null;
                if (view12 != null) {
                    view12.setBackgroundResource(R.drawable.bg_list_section_middle);
                }
                ContactSectionBaseBinding binding20 = (!(holder instanceof ContactViewHolder2) ? null : holder) != null ? ((ContactViewHolder2) holder).binding : null;
                View view13 = binding20 != null ? binding20.containerLayout : null;
                ViewGroup.LayoutParams layoutParams3 = view13 != null ? view13.getLayoutParams() : null;
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params3 = layoutParams3 instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams ? (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) layoutParams3 : null;
                if (params3 != null) {
                    params3.topMargin = IntUtilsKt.getPx(5);
                }
                if (params3 != null) {
                    params3.bottomMargin = IntUtilsKt.getPx(2);
                }
                ContactSectionBaseBinding binding21 = (!(holder instanceof ContactViewHolder2) ? null : holder) != null ? ((ContactViewHolder2) holder).binding : null;
                ConstraintLayout constraintLayout3 = binding21 != null ? binding21.containerLayout : null;
                if (constraintLayout3 != null) {
                    constraintLayout3.setLayoutParams(params3);
                    return;
                }
                return;
            }
            // Ordinal 0: the title and separator are both VISIBLE, and the top background is
            // applied with getPx(16) above and getPx(2) below. In a three-row section styled 0, 1,
            // 2, the top margins run 16, 5, 5 and the bottom margins 2, 2, 16. Each gap between
            // rows is therefore getPx(2) plus getPx(5).
            ContactSectionBaseBinding binding22 = (!(holder instanceof ContactViewHolder2) ? null : holder) != null ? ((ContactViewHolder2) holder).binding : null;
            View view14 = binding22 != null ? binding22.titleTextView : null;
            if (view14 != null) {
                view14.setVisibility(0);
            }
            ContactSectionBaseBinding binding23 = (!(holder instanceof ContactViewHolder2) ? null : holder) != null ? ((ContactViewHolder2) holder).binding : null;
            View view15 = binding23 != null ? binding23.separatorView : null;
            if (view15 != null) {
                view15.setVisibility(0);
            }
            ContactSectionBaseBinding binding24 = (!(holder instanceof ContactViewHolder2) ? null : holder) != null ? ((ContactViewHolder2) holder).binding : null;
            View view16 = binding24 != null ? binding24.sectionLayout : null;
            if (view16 != null) {
                view16.setBackgroundResource(R.drawable.bg_list_section_top);
            }
            ContactSectionBaseBinding binding25 = (!(holder instanceof ContactViewHolder2) ? null : holder) != null ? ((ContactViewHolder2) holder).binding : null;
            if (binding25 != null) {
                view = binding25.containerLayout;
            }
            ViewGroup.LayoutParams layoutParams4 = view != null ? view.getLayoutParams() : null;
            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params4 = layoutParams4 instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams ? (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) layoutParams4 : null;
            if (params4 != null) {
                params4.topMargin = IntUtilsKt.getPx(16);
            }
            if (params4 != null) {
                params4.bottomMargin = IntUtilsKt.getPx(2);
            }
            ContactSectionBaseBinding binding26 = (!(holder instanceof ContactViewHolder2) ? null : holder) != null ? ((ContactViewHolder2) holder).binding : null;
            ConstraintLayout constraintLayout4 = binding26 != null ? binding26.containerLayout : null;
            // Without a container layout there is nothing to apply the margins to, so binding ends
            // here.
            if (constraintLayout4 == null) {
                return;
            }
            constraintLayout4.setLayoutParams(params4);
        }
    }

    // Creates the header or contact view holder for the view type
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        androidx.databinding.ViewDataBinding viewBinding;
        // Each row is inflated with attachToParent false, because RecyclerView adds the item view
        // to itself.
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(recyclerView.getContext());
        if (viewType == 0) {
            viewBinding = androidx.databinding.DataBindingUtil.inflate(layoutInflaterFrom, R.layout.layout_edit_group_header_item, recyclerView, false);
            // The inflated header binding is cast to LayoutEditGroupHeaderBinding, and the holder
            // receives the three header callbacks.
            return new NewContactViewHolder((LayoutEditGroupHeaderBinding) viewBinding, this.context, this.onContactClick, this.onCreateGroup, this.onAddContact);
        }
        if (viewType == 1) {
            viewBinding = androidx.databinding.DataBindingUtil.inflate(layoutInflaterFrom, R.layout.layout_edit_group_contact_item, recyclerView, false);
            // Contact holders receive only onContactRemove and onContactInvite; taps on the
            // contact row itself are handled by the holder.
            return new ContactViewHolder2((ContactSectionBaseBinding) viewBinding, this.context, this.onContactRemove, this.onContactInvite);
        }
        // Reached only for types other than 0 and 1, which getItemViewType never returns because
        // it throws first.
        throw new IllegalStateException("Invalid type");
    }
}
