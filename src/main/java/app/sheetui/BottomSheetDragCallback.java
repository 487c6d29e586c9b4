/*
 * Drag callback that lets a bottom sheet's view be dragged vertically and, on release, picks the
 * state it should settle into. Capture checks run first, and each position change during a drag is
 * forwarded to behavior.u. On release, fling velocity and the view's top together choose target
 * state 3, 4, 5 or 6, which is handed to behavior.G.
 */
package app.sheetui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import draghelper.DragCallback;

import java.lang.ref.Reference;

public final class BottomSheetDragCallback extends DragCallback {

  public final BottomSheetBehavior behavior;

  public BottomSheetDragCallback(BottomSheetBehavior bottomSheetBehavior) {
    behavior = bottomSheetBehavior;
  }

  @Override
  public final boolean tryCaptureView(View child, int pointerId) {
    // No capture while behavior.L is 1 or a0 is set.
    if (behavior.L == 1 || behavior.a0) {
      return false;
    }
    // When L is 3 and the touching pointer matches Y, a scrolling child that can still scroll up
    // keeps the gesture, so the sheet is not captured.
    if (behavior.L == 3 && behavior.Y == pointerId) {
      Reference<View> scrollingChild = behavior.V;
      View view = null;
      if (scrollingChild != null) {
        view = (View) scrollingChild.get();
      }
      if (view != null && view.canScrollVertically(-1)) {
        return false;
      }
    }
    System.currentTimeMillis();
    Reference viewRef = behavior.U;
    // Only the view held by behavior.U can be captured; a missing or cleared reference refuses
    // every view.
    return viewRef != null && viewRef.get() == child;
  }

  @Override
  public final void onViewPositionChanged(View changedView, int left, int top) {
    int top1 = top;
    behavior.u(top1);
  }

  @Override
  public final void onViewDragStateChanged(int state) {
    // Drag state 1 is passed on to the behavior only when K is set.
    if (state == 1 && behavior.K) {
      behavior.E(1);
    }
  }

  @Override
  public final void onViewReleased(View releasedChild, float xvel, float yvel) {
    int top;
    int targetState;
    // Upward fling: with b set the target is 3; otherwise a top below E gives 6 and anything else
    // gives 3.
    if (yvel < 0.0F) {
      if (behavior.b) {
        targetState = 3;
      } else {
        top = releasedChild.getTop();
        System.currentTimeMillis();
        if (top > behavior.E) {
          targetState = 6;
        } else {
          targetState = 3;
        }
      }
    } else if (behavior.I && behavior.F(releasedChild, yvel)) {
      if (Math.abs(xvel) < Math.abs(yvel) && yvel > behavior.d) {
        targetState = 5;
      } else {
        top = releasedChild.getTop();
        int mExpandedOffset = behavior.T;
        if (top > (mExpandedOffset + behavior.x()) / 2) {
          targetState = 5;
        } else if (behavior.b) {
          targetState = 3;
        } else if (Math.abs(releasedChild.getTop() - behavior.x())
                < Math.abs(releasedChild.getTop() - behavior.E)) {
          targetState = 3;
        } else {
          targetState = 6;
        }
      }
    } else if (yvel != 0.0F && !(Math.abs(xvel) > Math.abs(yvel))) {
      // Downward, mostly vertical fling: 6 if b is clear and the top is nearer E than G, otherwise
      // 4.
      if (!behavior.b && Math.abs(releasedChild.getTop() - behavior.E)
              < Math.abs(releasedChild.getTop() - behavior.G)) {
        targetState = 6;
      } else {
        targetState = 4;
      }
    } else {
      // With no vertical velocity, or a mostly sideways release, the state depends only on which
      // stored offset the top is nearest.
      top = releasedChild.getTop();
      if (behavior.b) {
        if (Math.abs(top - behavior.D) < Math.abs(top - behavior.G)) {
          targetState = 3;
        } else {
          targetState = 4;
        }
      } else if (top < behavior.E) {
        if (top < Math.abs(top - behavior.G)) {
          targetState = 3;
        } else {
          targetState = 6;
        }
      } else if (Math.abs(top - behavior.E) < Math.abs(top - behavior.G)) {
        targetState = 6;
      } else {
        targetState = 4;
      }
    }

    BottomSheetBehavior sheetBehavior = behavior;

    View child = releasedChild;
    sheetBehavior.getClass();
    // Every branch above sets targetState, so this call always gets one of 3, 4, 5 or 6.
    sheetBehavior.G(child, targetState, true);
  }

  @Override
  public final int getDragRange() {
    if (behavior.I) {
      return behavior.T;
    }
    return behavior.G;
  }

  @Override
  public final int clampViewPositionVertical(View child, int top) {
    int p1 = top;
    return com.bumptech.glide.c_2.k(p1, this.behavior.x(), this.getDragRange());
  }

  @Override
  public final int clampViewPositionHorizontal(View child, int left) {
    // Returns the current left unchanged and ignores the proposed left.
    return child.getLeft();
  }
}
