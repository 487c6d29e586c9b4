/*
 * Supplies the edge-specific geometry and gesture tests for a SideSheetBehavior. Each override
 * branches on edgeType, so one class serves sheets on the left (0) and right (any other) edge.
 * Offsets are derived from the behavior's fields l, o, m and n. The drag callback uses these
 * methods to clamp moves, classify releases and compute slide fractions.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetEdge extends support.Intrinsics {

    // 0 places the sheet on the left edge, any other value on the right edge
    public final int edgeType;

    public final SideSheetBehavior sheetBehavior;

    public SideSheetEdge(SideSheetBehavior sheetBehavior, int edgeType) {
        super(null);
        this.edgeType = edgeType;
        this.sheetBehavior = sheetBehavior;
    }

    /**
     * Outward means towards the expanded offset: a positive velocity for a left sheet, whose
     * expanded offset lies above its hidden one, and a negative velocity for a right sheet.
     */
    @Override
    public final boolean isFlingOutward(float velocityX) {
        switch (this.edgeType) {
            case 0:
                return velocityX > 0.0f;
            default:
                return velocityX < 0.0f;
        }
    }

    /**
     * Compares the sheet against an integer midpoint. Example for a left sheet: l 300, o 0 and n 0
     * give expanded 0 and hidden -300, so a right edge below 150 counts as near hidden. For a
     * right sheet with expanded 780 and hidden 1080, a left edge beyond 930 counts.
     */
    @Override
    public final boolean isReleasedNearHiddenEdge(View view) {
        switch (this.edgeType) {
            case 0:
                return view.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
            default:
                return view.getLeft() > (getExpandedOffset() + getHiddenOffset()) / 2;
        }
    }

    /**
     * Both branches apply the same test: the horizontal speed must exceed both the vertical speed
     * and 500.
     */
    @Override
    public final boolean isHorizontalFling(float velocityX, float velocityY) {
        switch (this.edgeType) {
            case 0:
                return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500;
            default:
                return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500;
        }
    }

    /**
     * Projects the sheet's left (left edge) or right (right edge) position by velocityX times k,
     * and reports hiding when the magnitude of the result exceeds 0.5.
     */
    @Override
    public final boolean shouldHide(View view, float velocityX) {
        switch (this.edgeType) {
            case 0:
                float left = view.getLeft();
                return Math.abs(velocityX * this.sheetBehavior.k + left) > 0.5f;
            default:
                float right = view.getRight();
                return Math.abs(velocityX * this.sheetBehavior.k + right) > 0.5f;
        }
    }

    @Override
    public final int getSideMargin(ViewGroup.MarginLayoutParams layoutParams) {
        switch (this.edgeType) {
            case 0:
                return layoutParams.leftMargin;
            default:
                return layoutParams.rightMargin;
        }
    }

    /**
     * Maps a position to a fraction that is 0 at the hidden offset and 1 at the expanded offset.
     * Example for a right sheet: hidden 1080, expanded 780 and position 930 give 150/300 = 0.5.
     * Positions outside the two offsets give fractions outside 0..1.
     */
    @Override
    public final float calculateSlideOffset(int position) {
        switch (this.edgeType) {
            case 0:
                float hidden = getHiddenOffset();
                return (position - hidden) / (getExpandedOffset() - hidden);
            default:
                float hiddenOffset = getHiddenOffset();
                return (hiddenOffset - position) / (hiddenOffset - getExpandedOffset());
        }
    }

    /**
     * Left sheet: n plus o. Right sheet: the hidden offset minus l and o. Both are floored at 0,
     * so m 1080, l 300 and o 0 give 780.
     */
    @Override
    public final int getExpandedOffset() {
        switch (this.edgeType) {
            case 0:
                return Math.max(0, this.sheetBehavior.n + this.sheetBehavior.o);
            default:
                return Math.max(0, getHiddenOffset() - this.sheetBehavior.l - this.sheetBehavior.o);
        }
    }

    /**
     * Left sheet: the negated sum of l and o, which lies below the left sheet's expanded offset.
     * Right sheet: m.
     */
    @Override
    public final int getHiddenOffset() {
        switch (this.edgeType) {
            case 0:
                return -this.sheetBehavior.l - this.sheetBehavior.o;
            default:
                return this.sheetBehavior.m;
        }
    }

    @Override
    public final int getSheetSide() {
        switch (this.edgeType) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Left sheet: the view's right plus o. Right sheet: the view's left minus o.
     */
    @Override
    public final int getOuterEdge(View view) {
        switch (this.edgeType) {
            case 0:
                return view.getRight() + this.sheetBehavior.o;
            default:
                return view.getLeft() - this.sheetBehavior.o;
        }
    }

    @Override
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        switch (this.edgeType) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }
}
