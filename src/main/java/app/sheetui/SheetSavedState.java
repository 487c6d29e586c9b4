/*
 * Parcelable saved state for a bottom sheet that stores two ints and three booleans taken from the
 * behavior, restorable through CREATOR.
 */
package app.sheetui;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import androidx.appcompat.widget.k3_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import savedstate.ParcelableSavedState;

public final class SheetSavedState extends ParcelableSavedState {
  public static final Parcelable.Creator<SheetSavedState> CREATOR =
      new k3_2(6);
  public final int peekHeight;
  public final int fitToContentsOffset;
  public final boolean hideable;
  public final boolean skipCollapsed;
  public final boolean fitToContents;

  /**
   * Must read in the same order writeToParcel writes; any int other than 1 reads back as false.
   */
  public SheetSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    peekHeight = source.readInt();
    fitToContentsOffset = source.readInt();
    hideable = source.readInt() == 1;
    skipCollapsed = source.readInt() == 1;
    fitToContents = source.readInt() == 1;
  }

  public SheetSavedState(AbsSavedState superState, BottomSheetBehavior behavior) {
    super(superState);
    peekHeight = behavior.L;
    fitToContentsOffset = behavior.e;
    hideable = behavior.b;
    skipCollapsed = behavior.I;
    fitToContents = behavior.J;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // The super state goes first, then the values in constructor order, with booleans written as 1
    // or 0.
    out.writeParcelable(superState, flags);
    out.writeInt(peekHeight);
    out.writeInt(fitToContentsOffset);
    out.writeInt(hideable ? 1 : 0);
    out.writeInt(skipCollapsed ? 1 : 0);
    out.writeInt(fitToContents ? 1 : 0);
  }
}
