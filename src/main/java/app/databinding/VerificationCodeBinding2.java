/*
 * Concrete binding for the six-slot code entry screen. It maps 21 slots, passes the slot edit
 * fields and frames, error text and resend button to BaseVerificationCodeBinding, and keeps the
 * root layout. A full rebind (bit 2 from invalidateAll()) applies system-window handling to the
 * root and IME margins to the resend button. It has no variables and observes nothing.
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

public final class VerificationCodeBinding2 extends BaseVerificationCodeBinding {

    public static final SparseIntArray viewIdToIndex;

    static {
        // Covers slots 2 to 20; slot 0 (root) and slot 1 (resend button) are not keys.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.imageView5, 2);
        viewIdToIndex.put(R.id.textView, 3);
        viewIdToIndex.put(R.id.linearLayout4, 4);
        viewIdToIndex.put(R.id.linearLayout, 5);
        viewIdToIndex.put(R.id.code1FrameLayout, 6);
        viewIdToIndex.put(R.id.code1EditText, 7);
        viewIdToIndex.put(R.id.code2FrameLayout, 8);
        viewIdToIndex.put(R.id.code2EditText, 9);
        viewIdToIndex.put(R.id.code3FrameLayout, 10);
        viewIdToIndex.put(R.id.code3EditText, 11);
        viewIdToIndex.put(R.id.code4FrameLayout, 12);
        viewIdToIndex.put(R.id.code4EditText, 13);
        viewIdToIndex.put(R.id.code5FrameLayout, 14);
        viewIdToIndex.put(R.id.code5EditText, 15);
        viewIdToIndex.put(R.id.code6FrameLayout, 16);
        viewIdToIndex.put(R.id.code6EditText, 17);
        viewIdToIndex.put(R.id.errorTextView, 18);
        viewIdToIndex.put(R.id.textView9, 19);
        viewIdToIndex.put(R.id.resendCodeTextView, 20);
    }

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public VerificationCodeBinding2(View view) {
        // 21 slots hold indices 0 through 20.
        this(view, mapBindings(null, view, 21, null, viewIdToIndex));
    }

    private VerificationCodeBinding2(View view, Object[] bindings) {
        // Each slot's edit field comes from the odd index just after its frame, for example 7
        // after 6, and the resend button from slot 1.
        super(null, view, (PasteAwareEditText) bindings[7], (FrameLayout) bindings[6], (PasteAwareEditText) bindings[9], (FrameLayout) bindings[8], (PasteAwareEditText) bindings[11], (FrameLayout) bindings[10], (PasteAwareEditText) bindings[13], (FrameLayout) bindings[12], (PasteAwareEditText) bindings[15], (FrameLayout) bindings[14], (PasteAwareEditText) bindings[17], (FrameLayout) bindings[16], (TextView) bindings[18], (GradientButton) bindings[1]);

        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tag on the resend button taken from slot 1.
        this.resendButton.setTag(null);
        view.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Read and reset together, so invalidations from other threads are not lost.
            this.mDirtyFlags = 0L;
        }

        // With flags 2 after construction, 2 & 2 = 2, so the inset setup runs.
        if ((2L & dirtyFlags) != 0L) {
            // The root and the resend button each get one helper call.
            DataBindingsUtilsKt.applySystemWindows(this.rootLayout, false, true, false, true);
            DataBindingsUtilsKt.applyImeMargins(this.resendButton, false, false, false, true, 0);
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
            // Must stay equal to the bit tested in executeBindings(), or the margin setup is skipped.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int index) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
