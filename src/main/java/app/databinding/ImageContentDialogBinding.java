/*
 * Concrete binding for an image dialog layout. mapBindings fills a seven-slot array, and the
 * constructor hands the close button in slot 4 and the content text in slot 6 to
 * ContentDialogBinding. Nothing is bound from data: setVariable rejects every id and onFieldChange
 * reports no change, so only invalidateAll sets the dirty flag and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;

public final class ImageContentDialogBinding extends ContentDialogBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView14, 1);
        sViewsWithIds.put(R.id.frameLayout13, 2);
        sViewsWithIds.put(R.id.imageView15, 3);
        sViewsWithIds.put(R.id.closeButton, 4);
        sViewsWithIds.put(R.id.textView26, 5);
        sViewsWithIds.put(R.id.contentTextView, 6);
    }

    public ImageContentDialogBinding(View rootView) {
        // The seven slots are index 0 for the root and indexes 1 to 6 as listed in sViewsWithIds.
        this(rootView, mapBindings(null, rootView, 7, null, sViewsWithIds));
    }

    private ImageContentDialogBinding(View rootView, Object[] objects) {
        super(null, rootView, (Button) objects[4], (TextView) objects[6]);

        // The other four views are cast into locals, so a layout that puts a different view type
        // under one of these ids fails with ClassCastException.
        FrameLayout frameLayout13 = (FrameLayout) objects[2];
        ImageView imageView14 = (ImageView) objects[1];
        ImageView imageView15 = (ImageView) objects[3];
        TextView textView26 = (TextView) objects[5];

        ((ConstraintLayout) objects[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the single bit 0x1, which executeBindings clears without touching any view.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every variable id, so nothing can be bound into this layout through
    // setVariable.
    return false;
  }
}
