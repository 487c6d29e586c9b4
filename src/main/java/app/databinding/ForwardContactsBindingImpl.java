/*
 * Binds a screen with a chats label, close, new contact and forward buttons, a ConstraintLayout
 * and a recycler view, passing them to the superclass in its argument order. On each full
 * invalidation, executeBindings calls applySystemWindows on the root layout field and
 * applyImeMargins on the recycler view. No variables or observed fields are involved.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;

public final class ForwardContactsBindingImpl extends ConversationListBaseBinding  {

    /**
     * Ids map to slots 3 to 9; slots 0 to 2 hold the unnamed outer ConstraintLayout, the recycler
     * view and a second ConstraintLayout, and the constructor clears their tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 3);
        sViewsWithIds.put(R.id.closeButton, 4);
        sViewsWithIds.put(R.id.newContactButton, 5);
        sViewsWithIds.put(R.id.titleTextView, 6);
        sViewsWithIds.put(R.id.frameLayout, 7);
        sViewsWithIds.put(R.id.chatsTextView, 8);
        sViewsWithIds.put(R.id.forwardButton, 9);
    }

    public ForwardContactsBindingImpl(View root) {
        // Ten slots, indices 0 to 9; constraintLayout2 at 3, titleTextView at 6 and frameLayout at
        // 7 are located but not kept.
        this(root, mapBindings(null, root, 10, null, sViewsWithIds));
    }
    private ForwardContactsBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (TextView) bindings[8]
            , (Button) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (Button) bindings[9]
            , (Button) bindings[5]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x1 is set only by invalidateAll, so both helper calls rerun together after each
        // invalidation and never alone.
        if ((dirtyFlags & 0x1L) != 0) {
            DataBindingsUtilsKt.applySystemWindows(this.rootLayout, false, false, false, true);
            DataBindingsUtilsKt.applyImeMargins(this.recyclerView, false, false, false, true, 0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
