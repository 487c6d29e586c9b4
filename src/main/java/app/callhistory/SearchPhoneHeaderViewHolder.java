/*
 * Holds the phone-search header binding and the onSearchPhoneNumber callback; ContactListAdapter
 * passes its onItemClick here. The search button's click goes to a SwitchClickListener built with
 * this holder, which can reach both public fields. The country picker is configured at bind time
 * in ContactListAdapter.onBindViewHolder, not here.
 */
package app.callhistory;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.CountryPickerBaseBinding;
import app.listeners2.SwitchClickListener;

public final class SearchPhoneHeaderViewHolder extends RecyclerView.ViewHolder {
    public static final int STABILITY = 0;
    public final CountryPickerBaseBinding binding;
    public final Function1 onSearchPhoneNumber;

    public SearchPhoneHeaderViewHolder(CountryPickerBaseBinding countryPickerBaseBinding, Context context, Function1 onSearchPhoneNumber) {
        super(countryPickerBaseBinding.getRoot());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onSearchPhoneNumber, "onSearchPhoneNumber");
        this.binding = countryPickerBaseBinding;
        this.onSearchPhoneNumber = onSearchPhoneNumber;
        // Only the listener is set here; the button's enabled state is driven by the picker's
        // validity listener installed during binding.
        countryPickerBaseBinding.searchButton.setOnClickListener(new SwitchClickListener(this, 8));
    }
}
