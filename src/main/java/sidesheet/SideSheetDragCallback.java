/*
 * Drag-helper callback for a SideSheetBehavior's sheet. It lets the sheet move only horizontally,
 * within bounds taken from the SideSheetEdge held in the behavior's field a, so the same callback
 * serves left and right sheets. While the sheet moves, it keeps a linked sibling view's side
 * margin in step with it. On release it picks a target state, 3 or 5, and hands that back to the
 * behavior through t.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

import app.dispatch.StringBuilders;

public final class SideSheetDragCallback extends drag.DragHelperCallback {

    public final SideSheetBehavior sheetBehavior;

    public SideSheetDragCallback(SideSheetBehavior sheetBehavior) {
        this.sheetBehavior = sheetBehavior;
    }

    /**
     * For a left-edge sheet (edgeType 0) the lower bound is the negated l and the upper bound is
     * o. For a right-edge sheet the lower bound is the expanded offset and the upper bound is m.
     * The proposed x and both bounds are passed to the glide helper, and its result is returned as
     * the position.
     */
    @Override
    public final int clampViewPositionHorizontal(View view, int x) {
        SideSheetBehavior sideSheetBehavior = this.sheetBehavior;
        SideSheetEdge sideSheetEdge = sideSheetBehavior.a;
        int min;
        switch (sideSheetEdge.edgeType) {
            case 0:
                min = -sideSheetEdge.sheetBehavior.l;
                break;
            default:
                min = sideSheetEdge.getExpandedOffset();
                break;
        }
        SideSheetEdge edge = sideSheetBehavior.a;
        int max;
        switch (edge.edgeType) {
            case 0:
                max = edge.sheetBehavior.o;
                break;
            default:
                max = edge.sheetBehavior.m;
                break;
        }
        return com.bumptech.glide.c_2.k(x, min, max);
    }

    /**
     * Returning the view's current top pins the sheet vertically, so only horizontal drags can
     * move it.
     */
    @Override
    public final int clampViewPositionVertical(View view, int y) {
        return view.getTop();
    }

    /**
     * The range is the sum of l and o, the same two values that the left-edge hidden offset
     * negates.
     */
    @Override
    public final int getViewHorizontalDragRange(View view) {
        return this.sheetBehavior.l + this.sheetBehavior.o;
    }

    /**
     * Only state 1 is acted on, and only while g is set; the behavior is then moved to state 1
     * through s.
     */
    @Override
    public final void onViewDragStateChanged(int state) {
        if (state == 1) {
            SideSheetBehavior sideSheetBehavior = this.sheetBehavior;
            if (sideSheetBehavior.g) {
                sideSheetBehavior.s(1);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int x, int y) {
        int width;
        int right;
        SideSheetBehavior sideSheetBehavior = this.sheetBehavior;
        // q may be null or its referent cleared; in either case the margin update is skipped and
        // only the listener step below runs.
        Reference reference = sideSheetBehavior.q;
        View siblingView = reference != null ? (View) reference.get() : null;
        if (siblingView != null) {
            // Left-edge sheet: the sibling's left margin becomes the sheet's right edge.
            // Right-edge sheet: its right margin becomes m minus the sheet's left, e.g. m 1080 and
            // left 780 give 280. Either margin changes only while the sheet's left is at most m,
            // and setLayoutParams applies the result.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) siblingView.getLayoutParams();
            if (marginLayoutParams != null) {
                SideSheetEdge sideSheetEdge = sideSheetBehavior.a;
                int left = view.getLeft();
                right = view.getRight();
                switch (sideSheetEdge.edgeType) {
                    case 0:
                        if (left <= sideSheetEdge.sheetBehavior.m) {
                            marginLayoutParams.leftMargin = right;
                            break;
                        }
                        break;
                    default:
                        width = sideSheetEdge.sheetBehavior.m - left;
                        if (left <= sideSheetEdge.sheetBehavior.m) {
                            marginLayoutParams.rightMargin = width;
                            break;
                        }
                        break;
                }
                siblingView.setLayoutParams(marginLayoutParams);
            }
        }
        // The slide offset is computed only when u has entries, so an empty set skips that work.
        Set set = sideSheetBehavior.u;
        if (!set.isEmpty()) {
            sideSheetBehavior.a.calculateSlideOffset(x);
            Iterator it = set.iterator();
            if (it.hasNext()) {
                StringBuilders.castElement(it.next());
                throw null;
            }
        }
    }

    /**
     * The target is chosen in this order. An outward fling expands (3). Otherwise, if the edge
     * says to hide, a strong horizontal fling or a release past the midpoint hides (5) and
     * anything else expands. Otherwise, a zero or mostly vertical velocity settles to the nearer
     * offset. Any remaining clear horizontal fling hides.
     */
    @Override
    public final void onViewReleased(View view, float velocityX, float velocityY) {
        int targetState;
        SideSheetBehavior sideSheetBehavior = this.sheetBehavior;
        if (sideSheetBehavior.a.isFlingOutward(velocityX)) {
            targetState = 3;
        } else if (sideSheetBehavior.a.shouldHide(view, velocityX)) {
            if (sideSheetBehavior.a.isHorizontalFling(velocityX, velocityY) || sideSheetBehavior.a.isReleasedNearHiddenEdge(view)) {
                targetState = 5;
            } else {
                targetState = 3;
            }
        } else if (velocityX == 0.0f || !(Math.abs(velocityX) > Math.abs(velocityY))) {
            // settle towards whichever offset is closer
            int left = view.getLeft();
            // Example: expanded 0, hidden -300 and left -100 give distances 100 and 200, so the
            // result is 3. Because the comparison is strict, a tie goes to 5.
            if (Math.abs(left - sideSheetBehavior.a.getExpandedOffset()) < Math.abs(left - sideSheetBehavior.a.getHiddenOffset())) {
                targetState = 3;
            } else {
                targetState = 5;
            }
        } else {
            targetState = 5;
        }
        sideSheetBehavior.t(view, targetState, true);
    }

    /**
     * Capture is allowed only when h is not 1 and the touched view is the one referenced by p; a
     * null or cleared reference refuses every view.
     */
    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        int state = this.sheetBehavior.h;
        boolean captured = false;
        if (state != 1) {
            Reference reference = this.sheetBehavior.p;
            if (reference != null && reference.get() == view) {
                captured = true;
            }
        }
        return captured;
    }
}
