/*
 * Concrete binding for a selectable list item. It maps eight slots and passes the button, check
 * image, container, image, name text and separator to ProfileHeaderBinding. No data is bound:
 * invalidateAll() sets bit 2 and executeBindings() only clears it.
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

public final class SelectableItemBinding extends ProfileHeaderBinding {

    public static final SparseIntArray viewIdToIndex;

    static {
        // Covers slots 1 to 7; slot 0 is the root LinearLayout.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.itemConstraintLayout, 1);
        viewIdToIndex.put(R.id.button, 2);
        viewIdToIndex.put(R.id.containerConstraintLayout, 3);
        viewIdToIndex.put(R.id.imageView, 4);
        viewIdToIndex.put(R.id.nameTextView, 5);
        viewIdToIndex.put(R.id.checkImageView, 6);
        viewIdToIndex.put(R.id.separator, 7);
    }

    public long mDirtyFlags;

    public SelectableItemBinding(View view) {
        this(view, mapBindings(null, view, 8, null, viewIdToIndex));
    }

    private SelectableItemBinding(View view, Object[] bindings) {
        // Slot 6 (check image) comes second, ahead of the container at slot 3, following the super
        // constructor's order.
        super(null, view, (Button) bindings[2], (ImageView) bindings[6], (ConstraintLayout) bindings[3],
                (ImageView) bindings[4], (TextView) bindings[5], (FrameLayout) bindings[7]);

        // All bits are set until invalidateAll() replaces them.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are cleared without any view update, because the layout binds nothing.
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            // Bit 2 is not tested anywhere; it only makes hasPendingBindings() true until the next
            // pass.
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
    // No variables exist, so every id is refused.
    return false;
  }
}
