/*
 * Concrete binding for the sheet layout. A four-entry id table fills a five-slot array: slots 1
 * and 4 become the close and more buttons, and slot 0 is the root. The dirty-flag cycle has
 * nothing to apply, since invalidateAll sets bit 1 and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.views.GradientButton;

public final class SheetBindingImpl extends SheetBinding {
    /**
     * This table maps view ids despite its name. Slots 2 and 3 are filled but not kept.
     */
    public static final SparseIntArray sViewsWithTags;

    public long mDirtyFlags;

    static {
        sViewsWithTags = new SparseIntArray();
        sViewsWithTags.put(R.id.closeButton, 1);
        sViewsWithTags.put(R.id.textView28, 2);
        sViewsWithTags.put(R.id.textView29, 3);
        sViewsWithTags.put(R.id.moreButton, 4);
    }

    public SheetBindingImpl(View viewRoot) {
        this(viewRoot, mapBindings(null, viewRoot, 5, null, sViewsWithTags));
    }

    private SheetBindingImpl(View viewRoot, Object[] bindings) {
        super(null, viewRoot, (ImageButton) bindings[1],
                (GradientButton) bindings[4]);
        mDirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);
        viewRoot.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only between an invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observableObject, int residualIndex) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flags is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
