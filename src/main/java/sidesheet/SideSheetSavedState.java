/*
 * Parcelable saved state for a side sheet. It records the behavior's h value next to the parent
 * saved state so that h can be written out and read back when the view hierarchy is recreated.
 */
package sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import androidx.appcompat.widget.k3_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends savedstate.BaseSavedState {

    /**
     * Android uses the CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new k3_2(9);

    public final int sheetState;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // This read must stay in step with writeToParcel, which writes the parent state first and
        // this int after it.
        this.sheetState = parcel.readInt();
    }

    public SideSheetSavedState(AbsSavedState superState, SideSheetBehavior sheetBehavior) {
        super(superState);
        this.sheetState = sheetBehavior.h;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
        parcel.writeInt(this.sheetState);
    }
}
