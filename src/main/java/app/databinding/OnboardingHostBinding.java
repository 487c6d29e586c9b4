/*
 * Concrete binding for the onboarding host layout. It maps five slots, passes the back button and
 * progress frame to the base class, and keeps the root layout. On a full rebind (bit 1 from
 * invalidateAll()) it applies IME margins and system-window handling to the root. It has no
 * variables and observes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;

public final class OnboardingHostBinding extends BaseOnboardingBinding {

    /**
     * Covers slots 1 to 4; slot 0, the root layout, is not a key.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.onboardingHostFragment, 1);
        viewIdToIndex.put(R.id.barConstraintLayout, 2);
        viewIdToIndex.put(R.id.progressFrameLayout, 3);
        viewIdToIndex.put(R.id.loginBackButton, 4);
    }

    /**
     * Needed by executeBindings() as the target of both inset helpers.
     */
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public OnboardingHostBinding(View view) {
        this(view, mapBindings(null, view, 5, null, viewIdToIndex));
    }

    private OnboardingHostBinding(View view, Object[] bindings) {
        // Slot 4 becomes the back button and slot 3 the progress frame.
        super(null, view, (ImageButton) bindings[4], (FrameLayout) bindings[3]);

        // Overwritten with 1 by invalidateAll() before the constructor returns.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 1 is set only by invalidateAll(), so the insets are applied once after construction
        // and again on each later invalidation.
        if ((1L & dirtyFlags) != 0L) {
            DataBindingsUtilsKt.applyImeMargins(this.rootLayout, false, false, false, true, 0);
            DataBindingsUtilsKt.applySystemWindows(this.rootLayout, false, true, false, false);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int index) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is refused.
    return false;
  }
}
