/*
 * Binds the verification code layout. A nineteen-entry id table plus the tagged root and submit
 * button fill a twenty-one-slot array, which the constructor unpacks into the base class's fifteen
 * fields. invalidateAll sets a single dirty bit under the instance lock. That bit makes
 * executeBindings apply window insets to the root and IME margins to the submit button. With no
 * variables or observed fields, this is the only work executeBindings ever does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;
import com.teldalio.teldalio.views.GradientButton;
import com.teldalio.teldalio.views.PasteAwareEditText;

public final class VerificationCodeBindingImpl extends VerificationCodeBinding {
    /**
     * Slots 0 and 1 are absent: they hold the root and the submit button, which are found by
     * binding tags that the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * The root ConstraintLayout from slot 0, kept here because the base class has no field for it
     * and insets are applied to it.
     */
    public final ConstraintLayout mboundView0;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView5, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.linearLayout4, 4);
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.code1FrameLayout, 6);
        sViewsWithIds.put(R.id.code1EditText, 7);
        sViewsWithIds.put(R.id.code2FrameLayout, 8);
        sViewsWithIds.put(R.id.code2EditText, 9);
        sViewsWithIds.put(R.id.code3FrameLayout, 10);
        sViewsWithIds.put(R.id.code3EditText, 11);
        sViewsWithIds.put(R.id.code4FrameLayout, 12);
        sViewsWithIds.put(R.id.code4EditText, 13);
        sViewsWithIds.put(R.id.code5FrameLayout, 14);
        sViewsWithIds.put(R.id.code5EditText, 15);
        sViewsWithIds.put(R.id.code6FrameLayout, 16);
        sViewsWithIds.put(R.id.code6EditText, 17);
        sViewsWithIds.put(R.id.errorTextView, 18);
        sViewsWithIds.put(R.id.textView9, 19);
        sViewsWithIds.put(R.id.resendCodeTextView, 20);
    }

    public VerificationCodeBindingImpl(View viewRoot) {
        this(viewRoot, mapBindings(null, viewRoot, 21, null, sViewsWithIds));
    }

    private VerificationCodeBindingImpl(View viewRoot, Object[] bindings) {
        // Each edit text sits one slot after its frame, for example code1 uses slot 7 and its
        // frame slot 6, while the base constructor takes the edit text first. The submit button
        // comes from slot 1.
        super(null, viewRoot, (PasteAwareEditText) bindings[7],
                (FrameLayout) bindings[6], (PasteAwareEditText) bindings[9], (FrameLayout) bindings[8],
                (PasteAwareEditText) bindings[11], (FrameLayout) bindings[10], (PasteAwareEditText) bindings[13],
                (FrameLayout) bindings[12], (PasteAwareEditText) bindings[15], (FrameLayout) bindings[14],
                (PasteAwareEditText) bindings[17], (FrameLayout) bindings[16], (TextView) bindings[18],
                (TextView) bindings[20], (GradientButton) bindings[1]);
        // invalidateAll replaces this at once and leaves only bit 1 set.
        mDirtyFlags = -1L;

        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        submitButton.setTag(null);
        viewRoot.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        long dirtyFlags = 0;
        // The flags are read and cleared together, so an invalidateAll arriving during the pass
        // sets the bit again and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets bit 1, so this block runs at construction and after each later
        // invalidateAll.
        if ((dirtyFlags & 1L) != 0) {
            // Here the second and fourth flags are true, whereas the call screen's root passes
            // true only for the fourth.
            DataBindingsUtilsKt.applySystemWindows(mboundView0, false, true, false, true);

            // Runs in the same pass as the root insets, so both are set up together.
            DataBindingsUtilsKt.applyImeMargins(submitButton, false, false, false, true, 0);
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No layout variables exist, so every id is reported as not handled.
    return false;
  }
}
