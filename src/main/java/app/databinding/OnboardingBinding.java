/*
 * Concrete binding for one onboarding page. mapBindings fills five slots, the next button in slot
 * 4 goes to the base, and the root ConstraintLayout is kept for executeBindings. The only work is
 * calling DataBindingsUtilsKt.applySystemWindows on the root with four fixed flags, which happens
 * whenever invalidateAll has set bit 0x1: in the constructor and on any later invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;
import com.teldalio.teldalio.views.GradientButton;

public final class OnboardingBinding extends OnboardingBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Slot 0 of the mapped array, kept because executeBindings passes it to applySystemWindows.
     */
    public final ConstraintLayout root;

    static {
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.textView3, 3);
        sViewsWithIds.put(R.id.nextButton, 4);
    }

    public OnboardingBinding(View rootView) {
        this(rootView, mapBindings(null, rootView, 5, null, sViewsWithIds));
    }

    private OnboardingBinding(View rootView, Object[] objects) {
        super(null, rootView, (GradientButton) objects[4]);

        // The image and text views are cast only into locals, so a type mismatch in the layout
        // surfaces here as ClassCastException.
        ImageView imageView = (ImageView) objects[1];
        TextView textView = (TextView) objects[2];
        TextView textView3 = (TextView) objects[3];

        this.root = (ConstraintLayout) objects[0];
        this.root.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Single flag bit; with onFieldChange always false, only invalidateAll makes this binding dirty.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // These flags differ from the ones ListSheetBinding passes only in the second
            // argument, which is true here.
            DataBindingsUtilsKt.applySystemWindows(this.root, false, true, false, true);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable ids are accepted, so every call returns false.
    return false;
  }
}
