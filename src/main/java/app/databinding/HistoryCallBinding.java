/*
 * Concrete row binding that maps the history item layout's views into slots, passes six of them to
 * HistoryCallBaseBinding, and accepts one variable, historyCall. Setting that variable stores it
 * and calls invalidateAll, which sets dirty bit 2 and asks for a rebind. executeBindings then
 * clears the flags without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.R;

public final class HistoryCallBinding extends HistoryCallBaseBinding  {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slot 2, frameLayout14, is looked up but not handed to the base class.
        VIEW_IDS.put(R.id.button, 1);
        VIEW_IDS.put(R.id.frameLayout14, 2);
        VIEW_IDS.put(R.id.profileImageView, 3);
        VIEW_IDS.put(R.id.nameTextView, 4);
        VIEW_IDS.put(R.id.dateTextView, 5);
        VIEW_IDS.put(R.id.typeTextView, 6);
        VIEW_IDS.put(R.id.typeImageView, 7);
    }

    public HistoryCallBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, VIEW_IDS));
    }

    private HistoryCallBinding(View view, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: slot 5 is the date and slot
        // 4 is the name.
        super(null, view, (Button) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[7], (TextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other variable ID returns false, telling the caller the variable was not accepted, and
    // leaves the dirty flags untouched.
    if (com.teldalio.teldalio.BR.historyCall == variableId) {
      this.historyCall = (com.teldalio.teldalio.models.api.calls.HistoryCall) variable;
    } else {
      return false;
    }
    invalidateAll();
    return true;
  }
}
