/*
 * Binds the share-link layout through SingleFrameBinding, which exposes only the root frame.
 * mapBindings still walks the eleven listed ids into a twelve-slot array, but only slot 0 is kept.
 * invalidateAll sets a dirty bit and executeBindings only clears it, applying nothing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.teldalio.teldalio.R;

public final class ShareLinkBindingImpl extends SingleFrameBinding {
    /**
     * Slots 1 to 11 are filled during mapping but never read afterwards.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout10, 1);
        sViewsWithIds.put(R.id.titleTextView2, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.textView34, 4);
        sViewsWithIds.put(R.id.constraintLayout24, 5);
        sViewsWithIds.put(R.id.generatedLinkTitleTextView, 6);
        sViewsWithIds.put(R.id.constraintLayout33, 7);
        sViewsWithIds.put(R.id.linkTextview, 8);
        sViewsWithIds.put(R.id.copyButton, 9);
        sViewsWithIds.put(R.id.frameLayout15, 10);
        sViewsWithIds.put(R.id.sharebutton, 11);
    }

    public ShareLinkBindingImpl(View viewRoot) {
        this(viewRoot, mapBindings(null, viewRoot, 12, null, sViewsWithIds));
    }

    private ShareLinkBindingImpl(View viewRoot, Object[] bindings) {
        // Slot 0 is the root FrameLayout, which becomes containerFrame.
        super(null, viewRoot, (FrameLayout) bindings[0]);
        mDirtyFlags = -1L;

        // Clears the binding tag that mapBindings used to locate the root.
        containerFrame.setTag(null);
        viewRoot.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observableObject, int residualIndex) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock is the entire pass; no view is touched.
            mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
