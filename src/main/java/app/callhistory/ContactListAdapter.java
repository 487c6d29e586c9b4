/*
 * Backs a RecyclerView that shows a phone-number search header followed by contact rows.
 * getItemViewType maps a PlaceholderHeaderItem to type 0 and a ContactItem2 to type 1.
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder fills the holder from
 * the row at the same position. The header's search button reaches onItemClick through its holder,
 * while each contact row's action button gets a SelectionClickListener built from the row, the
 * holder and this adapter. Any other AdapterRow subtype makes getItemViewType and getItemId throw.
 */
package app.callhistory;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.contacts.navigation.PhoneSearchCallback;
import app.databinding.ContactItemBinding2;
import app.databinding.ContactItemBindingImpl;
import app.databinding.CountryPickerBaseBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.IntUtilsKt;
import com.teldalio.teldalio.views.GradientButton;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContactListAdapter extends RecyclerView.Adapter {
    /**
     * Used for fonts, colors and display metrics while binding the header, and as the Glide
     * request scope for profile pictures.
     */
    public final Context context;
    /**
     * Keeps the caller's list reference as given, not a copy. Later changes to that list show up
     * on the next layout, but the adapter sends no change notifications itself, so the caller must
     * do so.
     */
    public List<? extends AdapterRow> items;
    /**
     * Not invoked here: it is passed to every header holder as that holder's search callback.
     */
    public final Function1 onItemClick;
    public final Function0 onInviteClick;

    public ContactListAdapter(Context context, ArrayList<? extends AdapterRow> list, PhoneSearchCallback onItemClick, Function0 onInviteClick) {
        this.context = context;
        this.items = list;
        this.onItemClick = onItemClick;
        this.onInviteClick = onInviteClick;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // Ids come from row content, not from the index. The header always hashes the fixed string
        // "-1", and a contact hashes its phone number. As a result, an id follows its contact when
        // rows move, and two rows with the same phone number share an id.
        AdapterRow adapterRow = this.items.get(i);
        String idSource;
        if (adapterRow instanceof PlaceholderHeaderItem) {
            idSource = "-1";
        } else {
            // Only the header and contact kinds are handled; any other AdapterRow ends in
            // NoWhenBranchMatchedException.
            if (!(adapterRow instanceof ContactItem2)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            idSource = ((ContactItem2) adapterRow).contact.getPhoneNumber();
        }
        return idSource.hashCode();
    }

    @Override
    public final int getItemViewType(int i) {
        AdapterRow adapterRow = this.items.get(i);
        // Type 0 is the header and type 1 a contact row. These numbers must match the branches in
        // onCreateViewHolder.
        int i2 = 0;
        if (!(adapterRow instanceof PlaceholderHeaderItem)) {
            if (!(adapterRow instanceof ContactItem2)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            i2 = 1;
        }
        return i2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The holder casts below fall back to null instead of throwing, so a row handed a holder
        // of the other kind is left unbound rather than crashing.
        AdapterRow adapterRow = this.items.get(i);
        boolean z = false;
        GradientButton button = null;
        View view = null;
        if (adapterRow instanceof PlaceholderHeaderItem) {
            SearchPhoneHeaderViewHolder searchPhoneHeaderViewHolder = holder instanceof SearchPhoneHeaderViewHolder ? (SearchPhoneHeaderViewHolder) holder : null;
            if (searchPhoneHeaderViewHolder != null) {
                final CountryPickerBaseBinding countryPickerBaseBinding = searchPhoneHeaderViewHolder.binding;
                if (countryPickerBaseBinding != null) {
                    // The header is configured again on every bind. This keeps a recycled header
                    // consistent and replaces its listeners each time.
                    countryPickerBaseBinding.countryPicker.setCcpClickable(false);
                    countryPickerBaseBinding.countryPicker.setFlagSize(IntUtilsKt.getPx(24));
                    // Registering the edit text lets the picker check the typed number against the
                    // selected country, which both the validity listener and isValidFullNumber
                    // below rely on.
                    countryPickerBaseBinding.countryPicker.registerCarrierNumberEditText(countryPickerBaseBinding.phoneEditText);
                    countryPickerBaseBinding.countryPicker.setOnCountryChangeListener(() -> { });
                    countryPickerBaseBinding.countryPicker.setPhoneNumberValidityChangeListener(new CountryCodePicker.PhoneNumberValidityChangeListener() {
                        @Override
                        public final void onValidityChanged(boolean isValid) {
                            // The search button follows validity live: it is enabled while the
                            // picker reports a valid number and disabled otherwise.
                            countryPickerBaseBinding.searchButton.setEnabled(isValid);
                        }
                    });
                    TextView textView_selectedCountry = countryPickerBaseBinding.countryPicker.getTextView_selectedCountry();
                    Context context = this.context;
                    // Styles the selected-country label with a semibold font, size 16 in
                    // TextView's default scaled-pixel unit, and the accent color.
                    Typeface font = context.getResources().getFont(R.font.inter_semibold);
                    Intrinsics.checkNotNullExpressionValue(font, "getFont(...)");
                    textView_selectedCountry.setTypeface(font);
                    textView_selectedCountry.setTextSize(16.0f);
                    textView_selectedCountry.setTextColor(context.getColor(R.color.accent));
                    View imageViewFlag = countryPickerBaseBinding.countryPicker.getImageViewFlag();
                    // Unit 1 is density-independent pixels, so 24 dp becomes 48 px on a screen
                    // with density 2.0. Height and width use the same value, which gives a square
                    // flag.
                    int iApplyDimension = (int) TypedValue.applyDimension(1, 24.0f, context.getResources().getDisplayMetrics());
                    int iApplyDimension2 = (int) TypedValue.applyDimension(1, 24.0f, context.getResources().getDisplayMetrics());
                    imageViewFlag.getLayoutParams().height = iApplyDimension;
                    imageViewFlag.getLayoutParams().width = iApplyDimension2;
                    // Editing the existing LayoutParams in place does not relayout the view, so
                    // requestLayout is needed for the new size to take effect.
                    imageViewFlag.requestLayout();
                }
            }
            if (searchPhoneHeaderViewHolder != null) {
                // Fetches the search button once more, keeping it both as a GradientButton for
                // setEnabled and as a View for the null test.
                CountryPickerBaseBinding countryPickerBaseBinding2 = searchPhoneHeaderViewHolder.binding;
                if (countryPickerBaseBinding2 != null) {
                    button = countryPickerBaseBinding2.searchButton;
                    view = button;
                }
            }
            if (view != null) {
                if (searchPhoneHeaderViewHolder != null) {
                    CountryPickerBaseBinding countryPickerBaseBinding3 = searchPhoneHeaderViewHolder.binding;
                    if (countryPickerBaseBinding3 != null) {
                        CountryCodePicker countryCodePicker = countryPickerBaseBinding3.countryPicker;
                        if (countryCodePicker != null) {
                            // The validity listener fires only when validity changes, so the
                            // starting state is read here from the number already in the field. It
                            // stays false if the picker is missing.
                            z = countryCodePicker.isValidFullNumber();
                        }
                    }
                }
                button.setEnabled(z);
            }
        } else if (adapterRow instanceof ContactItem2) {
            ContactItem2 contactItem2 = (ContactItem2) adapterRow;
            ContactItemViewHolder2 contactItemViewHolder2 = holder instanceof ContactItemViewHolder2 ? (ContactItemViewHolder2) holder : null;
            ContactItemBinding2 contactItemBinding2 = contactItemViewHolder2 != null ? contactItemViewHolder2.binding : null;
            if (contactItemBinding2 != null) {
                // Writes the contact straight into the generated binding implementation, marks
                // that field dirty under the binding's lock, and notifies observers. invalidateAll
                // then schedules a rebind of every expression.
                ContactItemBindingImpl contactItemBindingImpl = (ContactItemBindingImpl) contactItemBinding2;
                contactItemBindingImpl.contact = contactItem2.contact;
                synchronized (contactItemBindingImpl) {
                    contactItemBindingImpl.dirtyFlags |= 2L;
                }
                contactItemBindingImpl.notifyPropertyChanged(3);
                contactItemBindingImpl.invalidateAll();
            }
            if (contactItemViewHolder2 != null) {
                ContactItemBinding2 pictureBinding = contactItemViewHolder2.binding;
                // Loads the profile picture into statusImageView with a center crop and then
                // rounded corners, whose radius is whatever IntUtilsKt.getPx(22) returns. Order
                // matters: the corners are cut from the cropped image. dontAnimate turns off
                // Glide's transition, so a recycled row swaps pictures without a fade.
                if (pictureBinding != null) {
                    ((RequestBuilder) ((RequestBuilder) Glide.with(this.context)
                            .load(contactItem2.contact.getProfilePicture())
                            .transform(new com.bumptech.glide.load.MultiTransformation(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(IntUtilsKt.getPx(22))))).dontAnimate())
                            .into(pictureBinding.statusImageView);
                }
            }
            ContactItemBinding2 nameBinding;
            TextView textView;
            if (contactItemViewHolder2 != null && (nameBinding = contactItemViewHolder2.binding) != null) {
                textView = nameBinding.nameTextView;
            } else {
                textView = null;
            }
            if (textView != null) {
                // The name is also set directly on the TextView, so it shows even before the
                // pending bindings run.
                textView.setText(contactItem2.contact.getName());
            }
            if (contactItemViewHolder2 != null) {
                ContactItemBinding2 actionBinding = contactItemViewHolder2.binding;
                if (actionBinding != null) {
                    View actionButton = actionBinding.actionButton;
                    if (actionButton != null) {
                        // A new listener is built on every bind so that it captures the row now
                        // shown in this holder, not one left over from an earlier use of the
                        // recycled view.
                        actionButton.setOnClickListener(new SelectionClickListener(adapterRow, contactItemViewHolder2, this, 1));
                    }
                }
            }
            // Both branches set an icon, so a recycled row never keeps the checked or unchecked
            // state of its previous contact.
            if (contactItem2.contact.getSelected()) {
                if (contactItemViewHolder2 != null) {
                    ContactItemBinding2 checkedBinding = contactItemViewHolder2.binding;
                    if (checkedBinding != null) {
                        ImageView imageView = checkedBinding.avatarImageView;
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.ic_contact_checked);
                        }
                    }
                }
            } else if (contactItemViewHolder2 != null) {
                ContactItemBinding2 uncheckedBinding = contactItemViewHolder2.binding;
                if (uncheckedBinding != null) {
                    ImageView imageView = uncheckedBinding.avatarImageView;
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_contact_unchecked);
                    }
                }
            }
            // Card background, badge and margins depend on the row's position within its section.
            switch (contactItem2.position.ordinal()) {
                // There is no default branch, so an ordinal outside 0 to 3 leaves badge,
                // background and margins from the holder's previous row. Case 0 shows the badge,
                // uses the top-of-section background, and sets the top margin to getPx(16) and the
                // bottom to getPx(2).
                case 0: {
                    ContactItemBinding2 frameBinding;
                    View badgeFrame;
                    if (contactItemViewHolder2 != null && (frameBinding = contactItemViewHolder2.binding) != null) {
                        badgeFrame = frameBinding.badgeFrame;
                    } else {
                        badgeFrame = null;
                    }
                    if (badgeFrame != null) {
                        // 0 is View.VISIBLE; it is set explicitly because a recycled row may have
                        // had the badge hidden.
                        badgeFrame.setVisibility(0);
                    }
                    if (contactItemViewHolder2 != null) {
                        ContactItemBinding2 cardBinding = contactItemViewHolder2.binding;
                        if (cardBinding != null) {
                            View contactCard = cardBinding.contactCard;
                            if (contactCard != null) {
                                contactCard.setBackgroundResource(R.drawable.bg_list_section_top);
                            }
                        }
                    }
                    ContactItemBinding2 rowBinding;
                    View contactRow;
                    ViewGroup.LayoutParams layoutParams;
                    if (contactItemViewHolder2 != null && (rowBinding = contactItemViewHolder2.binding) != null && (contactRow = rowBinding.contactRow) != null) {
                        layoutParams = contactRow.getLayoutParams();
                    } else {
                        layoutParams = null;
                    }
                    // Margins change only when the row uses ConstraintLayout parameters. Otherwise
                    // params is null and the margins are left as they were.
                    ViewGroup.MarginLayoutParams params = layoutParams instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams ? (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) layoutParams : null;
                    if (params != null) {
                        params.topMargin = IntUtilsKt.getPx(16);
                    }
                    if (params != null) {
                        params.bottomMargin = IntUtilsKt.getPx(2);
                    }
                    if (contactItemViewHolder2 != null) {
                        ContactItemBinding2 targetBinding = contactItemViewHolder2.binding;
                        if (targetBinding != null) {
                            view = targetBinding.contactRow;
                        }
                    }
                    if (view != null) {
                        // Assigning the same params back is what makes the row request a new
                        // layout with the changed margins.
                        view.setLayoutParams(params);
                    }
                    break;
                }
                // Middle rows keep the badge visible and use getPx(5) on top and getPx(2) below,
                // so consecutive middle cards sit close together.
                case 1: {
                    ContactItemBinding2 frameBinding;
                    View badgeFrame;
                    if (contactItemViewHolder2 != null && (frameBinding = contactItemViewHolder2.binding) != null) {
                        badgeFrame = frameBinding.badgeFrame;
                    } else {
                        badgeFrame = null;
                    }
                    if (badgeFrame != null) {
                        badgeFrame.setVisibility(0);
                    }
                    if (contactItemViewHolder2 != null) {
                        ContactItemBinding2 cardBinding = contactItemViewHolder2.binding;
                        if (cardBinding != null) {
                            View contactCard = cardBinding.contactCard;
                            if (contactCard != null) {
                                contactCard.setBackgroundResource(R.drawable.bg_list_section_middle);
                            }
                        }
                    }
                    ContactItemBinding2 rowBinding;
                    View contactRow;
                    ViewGroup.LayoutParams layoutParams;
                    if (contactItemViewHolder2 != null && (rowBinding = contactItemViewHolder2.binding) != null && (contactRow = rowBinding.contactRow) != null) {
                        layoutParams = contactRow.getLayoutParams();
                    } else {
                        layoutParams = null;
                    }
                    ViewGroup.MarginLayoutParams params = layoutParams instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams ? (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) layoutParams : null;
                    if (params != null) {
                        // Same margin steps as case 0, but with the smaller top gap used between
                        // cards inside one section.
                        params.topMargin = IntUtilsKt.getPx(5);
                    }
                    if (params != null) {
                        params.bottomMargin = IntUtilsKt.getPx(2);
                    }
                    if (contactItemViewHolder2 != null) {
                        ContactItemBinding2 targetBinding = contactItemViewHolder2.binding;
                        if (targetBinding != null) {
                            view = targetBinding.contactRow;
                        }
                    }
                    if (view != null) {
                        view.setLayoutParams(params);
                    }
                    break;
                }
                // Bottom rows hide the badge and close the section with getPx(5) on top and a
                // larger getPx(16) below.
                case 2: {
                    ContactItemBinding2 frameBinding;
                    View badgeFrame;
                    if (contactItemViewHolder2 != null && (frameBinding = contactItemViewHolder2.binding) != null) {
                        badgeFrame = frameBinding.badgeFrame;
                    } else {
                        badgeFrame = null;
                    }
                    if (badgeFrame != null) {
                        // 4 is View.INVISIBLE: the badge is hidden but keeps its space, so the
                        // row's content does not shift sideways.
                        badgeFrame.setVisibility(4);
                    }
                    if (contactItemViewHolder2 != null) {
                        ContactItemBinding2 cardBinding = contactItemViewHolder2.binding;
                        if (cardBinding != null) {
                            View contactCard = cardBinding.contactCard;
                            if (contactCard != null) {
                                contactCard.setBackgroundResource(R.drawable.bg_list_section_bottom);
                            }
                        }
                    }
                    ContactItemBinding2 rowBinding;
                    View contactRow;
                    ViewGroup.LayoutParams layoutParams;
                    if (contactItemViewHolder2 != null && (rowBinding = contactItemViewHolder2.binding) != null && (contactRow = rowBinding.contactRow) != null) {
                        layoutParams = contactRow.getLayoutParams();
                    } else {
                        layoutParams = null;
                    }
                    ViewGroup.MarginLayoutParams params = layoutParams instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams ? (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) layoutParams : null;
                    if (params != null) {
                        params.topMargin = IntUtilsKt.getPx(5);
                    }
                    if (params != null) {
                        params.bottomMargin = IntUtilsKt.getPx(16);
                    }
                    if (contactItemViewHolder2 != null) {
                        ContactItemBinding2 targetBinding = contactItemViewHolder2.binding;
                        if (targetBinding != null) {
                            view = targetBinding.contactRow;
                        }
                    }
                    if (view != null) {
                        view.setLayoutParams(params);
                    }
                    break;
                }
                // A single-card section hides the badge and uses an even getPx(8) above and below.
                case 3: {
                    ContactItemBinding2 frameBinding;
                    View badgeFrame;
                    if (contactItemViewHolder2 != null && (frameBinding = contactItemViewHolder2.binding) != null) {
                        badgeFrame = frameBinding.badgeFrame;
                    } else {
                        badgeFrame = null;
                    }
                    if (badgeFrame != null) {
                        badgeFrame.setVisibility(4);
                    }
                    if (contactItemViewHolder2 != null) {
                        ContactItemBinding2 cardBinding = contactItemViewHolder2.binding;
                        if (cardBinding != null) {
                            View contactCard = cardBinding.contactCard;
                            if (contactCard != null) {
                                contactCard.setBackgroundResource(R.drawable.bg_list_section_single);
                            }
                        }
                    }
                    ContactItemBinding2 rowBinding;
                    View contactRow;
                    ViewGroup.LayoutParams layoutParams;
                    if (contactItemViewHolder2 != null && (rowBinding = contactItemViewHolder2.binding) != null && (contactRow = rowBinding.contactRow) != null) {
                        layoutParams = contactRow.getLayoutParams();
                    } else {
                        layoutParams = null;
                    }
                    ViewGroup.MarginLayoutParams params = layoutParams instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams ? (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) layoutParams : null;
                    if (params != null) {
                        // These margins sit between the top-row and bottom-row values, since this
                        // card is both the first and last of its section.
                        params.topMargin = IntUtilsKt.getPx(8);
                    }
                    if (params != null) {
                        params.bottomMargin = IntUtilsKt.getPx(8);
                    }
                    if (contactItemViewHolder2 != null) {
                        ContactItemBinding2 targetBinding = contactItemViewHolder2.binding;
                        if (targetBinding != null) {
                            view = targetBinding.contactRow;
                        }
                    }
                    if (view != null) {
                        view.setLayoutParams(params);
                    }
                    break;
                }
            }
            if (contactItemBinding2 != null) {
                // Applies the pending binding changes now rather than on the next frame, so the
                // row is measured with its new content.
                contactItemBinding2.executePendingBindings();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        RecyclerView.ViewHolder viewHolder;
        ViewDataBinding binding;
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // The inflater comes from the parent's context, so the parent's theme applies to the
        // inflated views.
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(recyclerView.getContext());
        if (i == 0) {
            // attachToRoot is false because RecyclerView attaches item views itself; passing true
            // would throw when the holder is added.
            CountryPickerBaseBinding countryPickerBaseBinding = (CountryPickerBaseBinding) DataBindingUtil.inflate(layoutInflaterFrom, R.layout.layout_find_contact_by_phone_number_header_item, recyclerView, false);
            Intrinsics.checkNotNullExpressionValue(countryPickerBaseBinding, "inflate(...)");
            // The header holder receives onItemClick as its search callback, and its search
            // button's listener reads it from there.
            SearchPhoneHeaderViewHolder searchPhoneHeaderViewHolder = new SearchPhoneHeaderViewHolder(countryPickerBaseBinding, this.context, this.onItemClick);
            viewHolder = searchPhoneHeaderViewHolder;
            binding = searchPhoneHeaderViewHolder.binding;
        } else {
            // Any type other than 0 or 1 is rejected, matching the two values getItemViewType can
            // return.
            if (i != 1) {
                throw new IllegalStateException("Invalid type");
            }
            ContactItemBinding2 contactItemBinding2 = (ContactItemBinding2) DataBindingUtil.inflate(layoutInflaterFrom, R.layout.layout_find_contact_by_phone_number_contact_item, recyclerView, false);
            Intrinsics.checkNotNullExpressionValue(contactItemBinding2, "inflate(...)");
            ContactItemViewHolder2 contactItemViewHolder2 = new ContactItemViewHolder2(contactItemBinding2, this.context);
            viewHolder = contactItemViewHolder2;
            binding = contactItemViewHolder2.binding;
        }
        // The lifecycle owner comes from the RecyclerView's view tree so that LiveData expressions
        // in either binding can observe it. If no owner is set on the tree, null is passed and
        // such observation stays off.
        LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(recyclerView);
        binding.setLifecycleOwner(lifecycleOwner);
        return viewHolder;
    }
}
