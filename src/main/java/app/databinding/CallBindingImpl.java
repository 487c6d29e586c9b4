/*
 * Binds the call screen layout: a table maps fourteen view ids to slots, mapBindings fills a
 * fifteen-slot array from the inflated root, and the constructor passes the typed views up to
 * CallBinding. All state is one dirty-flag word guarded by the instance lock. invalidateAll sets
 * bit 1 and requests a rebind, and executeBindings takes and clears the word, then applies
 * window-inset handling to the root layout. There are no variables or observed fields, so nothing
 * else ever sets a flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;

public final class CallBindingImpl extends CallBinding {

    /**
     * Slot 0 is not listed and holds the root layout. Slots 1, 2 and 9 are mapped but never passed
     * to the base class, so they only take up positions in the array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits, where bit 1 means the inset setup still has to run. It is read and
     * written only inside synchronized(this).
     */
    public long mDirtyFlags;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout9, 1);
        sViewsWithIds.put(R.id.constraintLayout25, 2);
        sViewsWithIds.put(R.id.contactImageView, 3);
        sViewsWithIds.put(R.id.contactNameTextView, 4);
        sViewsWithIds.put(R.id.stateTextView, 5);
        sViewsWithIds.put(R.id.disclaimerConstraintLayout, 6);
        sViewsWithIds.put(R.id.disclaimerTextView, 7);
        sViewsWithIds.put(R.id.translationsRecyclerView, 8);
        sViewsWithIds.put(R.id.bottomConstraintLayout, 9);
        sViewsWithIds.put(R.id.micButton, 10);
        sViewsWithIds.put(R.id.muteParticipantButton, 11);
        sViewsWithIds.put(R.id.speakerButton, 12);
        sViewsWithIds.put(R.id.translationButton, 13);
        sViewsWithIds.put(R.id.endCallButton, 14);
    }

    public CallBindingImpl(View viewRoot) {
        this(viewRoot, mapBindings(null, viewRoot, 15, null, sViewsWithIds));
    }

    private CallBindingImpl(View viewRoot, Object[] bindings) {
        // The indices must match the table above, for example slot 3 is contactImageView and slot
        // 14 is endCallButton. A mismatch shows up as a ClassCastException or as the wrong view in
        // a field.
        super(null, viewRoot, (ImageView) bindings[3],
                (TextView) bindings[4], (ConstraintLayout) bindings[6],
                (TextView) bindings[7], (ImageButton) bindings[14], (ImageButton) bindings[10],
                (ImageButton) bindings[11], (ImageButton) bindings[12], (TextView) bindings[5],
                (ImageButton) bindings[13], (ConstraintLayout) bindings[0], (RecyclerView) bindings[8]);
        // invalidateAll overwrites this right away and leaves exactly bit 1 set.
        mDirtyFlags = -1L;
        rootConstraintLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the library can find it from
        // the view later.
        viewRoot.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        long dirtyFlags = 0;
        synchronized (this) {
            // The word is read and cleared in one locked step, so an invalidateAll arriving after
            // this point is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets bit 1, so the insets are applied at construction and on each
        // later invalidateAll, not on every pass.
        if ((dirtyFlags & 1L) != 0) {
            DataBindingsUtilsKt.applySystemWindows(rootConstraintLayout, false, false, false, true);
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No layout variables exist, so every id is reported as not handled.
    return false;
  }
}
