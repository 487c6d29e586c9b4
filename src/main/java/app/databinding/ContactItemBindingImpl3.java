/*
 * Concrete binding for the contact row. The constructor maps the layout's views into slots, hands
 * five of them to ContactItemBinding4, tags the root with this binding and marks everything dirty.
 * setVariable stores a contact and invalidates. executeBindings then only clears the dirty flags,
 * so no view is written from the data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;

public final class ContactItemBindingImpl3 extends ContactItemBinding4 {

    /**
     * Maps each view id to its slot in the array returned by mapBindings; indices start at 1
     * because slot 0 is left to the root layout.
     */
    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags;

    static {
        viewIdIndices = new SparseIntArray();
        viewIdIndices.put(R.id.button, 1);
        viewIdIndices.put(R.id.containerConstraintLayout, 2);
        viewIdIndices.put(R.id.imageView, 3);
        viewIdIndices.put(R.id.nameTextView, 4);
        viewIdIndices.put(R.id.phoneTextView, 5);
        viewIdIndices.put(R.id.inviteButton, 6);
        viewIdIndices.put(R.id.separator, 7);
    }

    public ContactItemBindingImpl3(View view) {
        // 8 is the slot count, one more than the highest index (7) in viewIdIndices.
        this(view, mapBindings(null, view, 8, null, viewIdIndices));
    }

    private ContactItemBindingImpl3(View view, Object[] bindings) {
        super(null, view, (Button) bindings[1], (ConstraintLayout) bindings[2], (TextView) bindings[4],
                (TextView) bindings[5], (FrameLayout) bindings[7]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets ViewDataBinding.getBinding find this binding again from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean an invalidateAll or setVariable has not yet been followed by
            // executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the contact variable belongs to this layout; any other id returns false without
    // invalidating, so the caller knows it was not applied.
    if (com.teldalio.teldalio.BR.contact == variableId) {
      this.contact = (com.teldalio.teldalio.models.Contact) variable;
    } else {
      return false;
    }
    invalidateAll();
    return true;
  }
}
