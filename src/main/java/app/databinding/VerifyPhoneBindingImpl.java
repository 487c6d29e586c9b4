/*
 * Concrete binding for the phone entry layout. The constructor maps nine view slots, keeps the
 * root layout, tags the root with this binding and schedules a first pass. On that pass, and after
 * any later invalidateAll, executeBindings applies the DataBindingsUtilsKt IME-margin helper to
 * the continue button and the system-window helper to the root. No variables or observables are
 * involved.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;
import com.teldalio.teldalio.views.GradientButton;
import com.hbb20.CountryCodePicker;

public final class VerifyPhoneBindingImpl extends VerifyPhoneBinding {

    /**
     * Slot 1 is missing because continueButton is found by its binding tag; slot 0 is the root.
     */
    public static final SparseIntArray viewIdIndices;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        viewIdIndices = new SparseIntArray();
        viewIdIndices.put(R.id.imageView3, 2);
        viewIdIndices.put(R.id.textView, 3);
        viewIdIndices.put(R.id.linearLayout3, 4);
        viewIdIndices.put(R.id.imageView4, 5);
        viewIdIndices.put(R.id.ccp, 6);
        viewIdIndices.put(R.id.phoneEditText, 7);
        viewIdIndices.put(R.id.termsTextView, 8);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 is set only through invalidateAll (or the -1 start value), so both helpers run
        // once per invalidation.
        if ((j & 1) != 0) {
            DataBindingsUtilsKt.applyImeMargins(this.continueButton, false, false, false, true, 0);
            DataBindingsUtilsKt.applySystemWindows(this.rootLayout, false, true, false, true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public VerifyPhoneBindingImpl(View view) {
        this(view, mapBindings(null, view, 9, null, viewIdIndices));
    }

    private VerifyPhoneBindingImpl(View view, Object[] bindings) {
        super(null, view, (CountryCodePicker) bindings[6], (GradientButton) bindings[1], (EditText) bindings[7],
                (TextView) bindings[8]);
        this.dirtyFlags = -1;
        this.continueButton.setTag(null);
        // Kept in a field because VerifyPhoneBinding has no root field and executeBindings needs
        // it; it is assigned before invalidateAll so the first pass sees it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets ViewDataBinding.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
