/*
 * Concrete binding for a contact section row. It maps nine slots, passes them to
 * ContactRowBinding, and shows a formatted name from the contact LiveData. Construction and
 * setVariable() set bit 4 through invalidateAll(). A LiveData change sets bit 1 through
 * onFieldChange(). Either bit makes executeBindings() re-register the LiveData, format its value
 * with a string resource, and put the result in the name text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;

public final class SectionItemBinding extends ContactRowBinding {

    /**
     * Covers slots 2 to 8; slot 0 (root) and slot 1 are located without an id key.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.sectionConstraintLayout, 2);
        viewIdToIndex.put(R.id.containerConstraintLayout, 3);
        viewIdToIndex.put(R.id.deleteButton, 4);
        viewIdToIndex.put(R.id.imageView, 5);
        viewIdToIndex.put(R.id.nameTextView, 6);
        viewIdToIndex.put(R.id.removeImageView, 7);
        viewIdToIndex.put(R.id.separator, 8);
    }

    public long mDirtyFlags;

    public SectionItemBinding(View view) {
        // Nine slots hold indices 0 through 8.
        this(view, mapBindings(null, view, 9, null, viewIdToIndex));
    }

    private SectionItemBinding(View view, Object[] bindings) {
        // Slot 1 goes to the first TextView parameter and slot 6 to the second.
        super(view, (Button) bindings[4], (FrameLayout) bindings[8], (ImageView) bindings[5],
                (TextView) bindings[1], (TextView) bindings[6], (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[2], null);

        this.mDirtyFlags = -1L;

        // Clears the mapped view's tag, as is done for the root below.
        this.nameTextView.setTag(null);

        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String name = null;
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once so the registration and the formatting use the same LiveData.
        androidx.lifecycle.LiveData contact = this.contactLiveData;

        // Mask 5 covers bit 1 (value changed) and bit 4 (full rebind). For example, flags 4 after
        // construction give 4 & 5 = 4, so this block runs.
        if ((5L & dirtyFlags) != 0L) {
            // Registers as local field 0, which is why onFieldChange() accepts only field id 0.
            this.updateLiveDataRegistration(0, contact);
            // With a null LiveData, null is formatted in its place instead of throwing.
            name = String.format(this.nameTextView.getResources().getString(R.string.string_placeholder), contact != null ? contact.getValue() : null);
        }

        // Re-tests the same mask, so the text is set only when name was computed above.
        if ((5L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, name);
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
            // Bit 4 falls in the mask 5 tested by executeBindings(), so a full rebind recomputes
            // the name.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int index) {
        // Only local field 0, the contact LiveData, is registered.
        if (fieldId != 0) {
            return false;
        }

        androidx.lifecycle.MutableLiveData contact = (androidx.lifecycle.MutableLiveData) observable;
        // Any index other than 0 returns false and leaves the flags unchanged.
        switch (index) {
            case 0: {
                synchronized (this) {
                    // Marks the contact bit so executeBindings() recomputes the name.
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts contact and contactLiveData; a cast error occurs if a value has the wrong type.
    if (com.teldalio.teldalio.BR.contact == variableId) {
      this.contact = (com.teldalio.teldalio.models.Contact) variable;
    } else if (com.teldalio.teldalio.BR.contactLiveData == variableId) {
      this.contactLiveData = (androidx.lifecycle.MutableLiveData) variable;
    } else {
      return false;
    }
    // Either variable triggers a full rebind, resetting the flags to 4.
    invalidateAll();
    return true;
  }
}
