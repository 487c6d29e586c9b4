/*
 * Defers a settle to a sheet's next animation frame, for either a bottom sheet (sheetType 0) or a
 * side sheet (sheetType 1). scheduleSettle records the requested state and posts settleRunnable on
 * the sheet's view only while settleScheduled is false. Repeated calls before that flag is cleared
 * only replace the stored state.
 */
package app.sheetui;

import android.view.View;

import androidx.activity.i_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import coordinator.LayoutBehavior;

import runnables.IndexedRunnable;

public final class SheetSettleHelper {

  public int state;
  public boolean settleScheduled;

  public final Runnable settleRunnable;
  public final LayoutBehavior sheet;
  public int sheetType = 0;

  public SheetSettleHelper(BottomSheetBehavior sheet) {
    this.sheet = sheet;
    settleRunnable = new i_2(this, 19);
  }

  public SheetSettleHelper(BottomSheetBehavior sheet, int i) {
    this(sheet);
  }

  public SheetSettleHelper(SideSheetBehavior sheet) {
    sheetType = 1;
    this.sheet = sheet;
    settleRunnable = new IndexedRunnable(this, 7);
  }

  public final void scheduleSettle(int state) {
    switch (sheetType) {
      case 0:
        final BottomSheetBehavior bottomSheet = (BottomSheetBehavior) this.sheet;

        // With no view in U nothing happens, and the state is not recorded either.
        if (bottomSheet.U != null) {
          if (bottomSheet.U.get() != null) {
            this.state = state;
            if (!settleScheduled) {
              ((View) bottomSheet.U.get()).postOnAnimation(settleRunnable);
              settleScheduled = true;
            }
          }
        }
        break;
      default:
        // Any sheetType other than 0 is treated as a side sheet, whose view comes from p.
        final SideSheetBehavior sideSheet = (SideSheetBehavior) this.sheet;

        if (sideSheet.p != null) {
          if (sideSheet.p.get() != null) {
            this.state = state;
            if (!settleScheduled) {
              ((View) sideSheet.p.get()).postOnAnimation(settleRunnable);
              settleScheduled = true;
            }
          }
        }
        break;
    }
  }
}
