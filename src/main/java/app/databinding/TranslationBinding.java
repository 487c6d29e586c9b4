/*
 * Concrete binding for a translation panel that maps seven slots and passes the root frame, the
 * original text, the translating and translation layouts and the translation text to PanelBinding.
 * It has no variables and observes nothing: invalidateAll sets bit 4 and requests a rebind, and
 * executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.R;

public final class TranslationBinding extends PanelBinding  {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.originalMessageTextView, 1);
        VIEW_IDS.put(R.id.translatingConstraintLayout, 2);
        VIEW_IDS.put(R.id.translatingTextView, 3);
        VIEW_IDS.put(R.id.avi, 4);
        VIEW_IDS.put(R.id.translationConstraintLayout, 5);
        VIEW_IDS.put(R.id.translationTextView, 6);
    }

    public TranslationBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, VIEW_IDS));
    }

    private TranslationBinding(View view, Object[] bindings) {
        // Slot 0, the root, is passed as a FrameLayout. Slots 3 and 4, translatingTextView and
        // avi, are looked up but not passed on.
        super(null, view, (FrameLayout) bindings[0], (TextView) bindings[1], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[5], (TextView) bindings[6]);
        // Clears the tag on the root, which the superclass stores as contentFrame, after the
        // binding library has used it to find the view.
        this.contentFrame.setTag(null);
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
            this.dirtyFlags = 4L;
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
