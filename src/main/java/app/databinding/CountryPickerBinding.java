/*
 * Concrete binding that finds the country picker layout's views by ID, hands three of them to
 * CountryPickerBaseBinding, and tags the root so the binding can be found from the view. It has no
 * variables and observes nothing, so executeBindings only clears the dirty flag that invalidateAll
 * sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.views.GradientButton;
import com.hbb20.CountryCodePicker;

public final class CountryPickerBinding extends CountryPickerBaseBinding  {
    /**
     * Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is the root, and
     * slots 1 to 4 are looked up but not kept.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.constraintLayout8, 1);
        VIEW_IDS.put(R.id.textView20, 2);
        VIEW_IDS.put(R.id.frameLayout6, 3);
        VIEW_IDS.put(R.id.imageView4, 4);
        VIEW_IDS.put(R.id.ccp, 5);
        VIEW_IDS.put(R.id.phoneEditText, 6);
        VIEW_IDS.put(R.id.searchButton, 7);
    }

    public CountryPickerBinding(View view) {
        // The array size 8 equals the highest slot, 7, plus one.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, VIEW_IDS));
    }

    private CountryPickerBinding(View view, Object[] bindings) {
        super(null, view, (CountryCodePicker) bindings[5], (EditText) bindings[6], (GradientButton) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
