/*
 * Concrete binding for a profile-editing layout. It maps 24 view slots and passes eight of them
 * (about, back, block button and text, country picker, name, phone and profile image views) to
 * PhoneNumberBinding. It then tags the root with this binding and marks it dirty. It accepts no
 * variables and watches no observables, so executeBindings has nothing to write and only clears
 * the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;
import com.hbb20.CountryCodePicker;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public final class EditProfileBindingImpl extends PhoneNumberBinding {

    /**
     * View id to slot index for mapBindings. Indices run from 1 to 23 with 0 left to the root,
     * which is why 24 slots are requested.
     */
    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags;

    static {
        viewIdIndices = new SparseIntArray();
        viewIdIndices.put(R.id.constraintLayout2, 1);
        viewIdIndices.put(R.id.backButton, 2);
        viewIdIndices.put(R.id.titleTextView, 3);
        viewIdIndices.put(R.id.frameLayout, 4);
        viewIdIndices.put(R.id.constraintLayout4, 5);
        viewIdIndices.put(R.id.personalDetailsTitleTextView, 6);
        viewIdIndices.put(R.id.constraintLayout3, 7);
        viewIdIndices.put(R.id.profileImageView, 8);
        viewIdIndices.put(R.id.imageView9, 9);
        viewIdIndices.put(R.id.nameEditText, 10);
        viewIdIndices.put(R.id.frameLayout2, 11);
        viewIdIndices.put(R.id.aboutEditText, 12);
        viewIdIndices.put(R.id.constraintLayout26, 13);
        viewIdIndices.put(R.id.accountDetailsTitleTextView, 14);
        viewIdIndices.put(R.id.constraintLayout7, 15);
        viewIdIndices.put(R.id.constraintLayout8, 16);
        viewIdIndices.put(R.id.textView20, 17);
        viewIdIndices.put(R.id.frameLayout6, 18);
        viewIdIndices.put(R.id.imageView4, 19);
        viewIdIndices.put(R.id.ccp, 20);
        viewIdIndices.put(R.id.phoneEditText, 21);
        viewIdIndices.put(R.id.blockButton, 22);
        viewIdIndices.put(R.id.blockTextView, 23);
    }

    public EditProfileBindingImpl(View view) {
        this(view, mapBindings(null, view, 24, null, viewIdIndices));
    }

    private EditProfileBindingImpl(View view, Object[] bindings) {
        // Argument order follows PhoneNumberBinding's constructor, not slot order: slot 12
        // (aboutEditText) comes first and slot 2 (backButton) second.
        super(null, view, (EditText) bindings[12], (ImageButton) bindings[2], (Button) bindings[22],
                (TextView) bindings[23], (CountryCodePicker) bindings[20], (EditText) bindings[10],
                (EditText) bindings[21], (ImageView) bindings[8]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so ViewDataBinding.getBinding can return it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false until
        // the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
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
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist for this layout, so every variableId returns false and nothing is
    // invalidated.
    return false;
  }
}
