/*
 * Binds a layout with one title text view inside a root ConstraintLayout and binds nothing else:
 * executeBindings only clears the dirty flags. The constructor maps the two views, hands the text
 * view to TextBaseBinding, clears the root's tag and schedules one pass, after which
 * hasPendingBindings returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;

public final class TitleBindingImpl extends TextBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 1);
    }

    public TitleBindingImpl(View root) {
        // Collect the layout's views by index before handing them to the base binding
        this(root, mapBindings(null, root, 2, null, sViewsWithIds));
    }
    private TitleBindingImpl(View root, Object[] bindings) {
        // Slot 1 comes from the titleTextView id; slot 0 is the root, whose tag is cleared just
        // below.
        super(null, root
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // No observable fields are bound
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass; with no expressions, hasPendingBindings only
        // reports whether a pass is still outstanding.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
