/*
 * Concrete binding for a chat message item. mapBindings fills eight slots, the bubble layout in
 * slot 1 is wrapped by MessageContentBinding2.bind, and the other views are handed to
 * MessageItemBaseBinding2 by type. setVariable accepts hasReactions and viewModel, storing either
 * one and calling invalidateAll, and executeBindings resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;

public final class MessageItemBinding2 extends MessageItemBaseBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bubbleLayout, 1);
        sViewsWithIds.put(R.id.linearLayout6, 2);
        sViewsWithIds.put(R.id.participantNameTextView, 3);
        sViewsWithIds.put(R.id.detailsConstraintLayout, 4);
        sViewsWithIds.put(R.id.dateTextView, 5);
        sViewsWithIds.put(R.id.reactionsLinearLayout, 6);
        sViewsWithIds.put(R.id.reactionsTextView, 7);
    }

    public MessageItemBinding2(View rootView) {
        // The eight slots are the root at index 0 plus the seven id-mapped views.
        this(rootView, mapBindings(null, rootView, 8, null, sViewsWithIds));
    }

    private MessageItemBinding2(View rootView, Object[] objects) {
        // MessageContentBinding2.bind runs only when the bubble layout was found; otherwise
        // messageContentLayout is null, and bind itself throws if the bubble lacks a required
        // child.
        super(null, rootView,
                objects[1] != null ? MessageContentBinding2.bind((View) objects[1]) : null,
                (TextView) objects[5],
                (ConstraintLayout) objects[0],
                (TextView) objects[3],
                (LinearLayout) objects[6],
                (TextView) objects[7]);

        ConstraintLayout detailsConstraintLayout = (ConstraintLayout) objects[4];
        LinearLayout linearLayout6 = (LinearLayout) objects[2];

        // rootLayout is slot 0, the root itself, and its binding tag is cleared after mapBindings
        // has used it.
        this.rootLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the only bit set here, and hasPendingBindings stays true until
            // executeBindings resets it.
            mDirtyFlags = 4L;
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
    // hasReactions is tested before viewModel. Each accepted id triggers a full invalidation, any
    // other id returns false, and a value of the wrong type throws ClassCastException.
    if (com.teldalio.teldalio.BR.hasReactions == variableId) {
      this.mHasReactions = (java.lang.Boolean) variable;
    } else if (com.teldalio.teldalio.BR.viewModel == variableId) {
      this.mViewModel = (app.callhistory.ChatListItem) variable;
    } else {
      return false;
    }
    invalidateAll();
    return true;
  }
}
