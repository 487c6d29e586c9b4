/*
 * Binds one chat message row. The constructor maps seven ID'd views, binds the bubble view into a
 * nested MessageContentBinding, passes the rest to MessageItemBaseBinding and marks everything
 * dirty. setVariable stores the highlight flag or the reactions model and requests a rebind.
 * executeBindings only clears the flags, so neither value is written to a view here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;

public final class MessageItemBinding extends MessageItemBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  public MessageItemBinding(View root) {
    // Eight slots: the root in slot 0 and seven mapped IDs in slots 1 to 7.
    this(root, mapBindings(null, root, 8, null, sViewsWithIds));
  }

  private MessageItemBinding(View root, Object[] bindings) {
    // Slot 1 is the bubble view; when it is absent, messageContent is null and bind is not called.
    // Slots 5, 0, 3, 6 and 7 become the date text, root, participant name, reactions layout and
    // reactions text. Slots 2 and 4 are not kept.
    super(null, root, bindings[1] != null ? MessageContentBinding.bind((View) bindings[1]) : null, (TextView) bindings[5], (ConstraintLayout) bindings[0], (TextView) bindings[3], (LinearLayout) bindings[6], (TextView) bindings[7]);
    // rootLayout is the field the super call just set from slot 0, so the root's plain tag is
    // cleared through it.
    rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value counts as dirty, including the 4 set by invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {

    synchronized(this) {
      // Sets 4; only the non-zero check in hasPendingBindings reads it.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int fieldId, Object localFieldId, int state) {
    return false;
  }
  static {
    SparseIntArray _sViewsWithIds = new SparseIntArray();
    _sViewsWithIds.put(R.id.bubbleLayout, 1);
    _sViewsWithIds.put(R.id.linearLayout6, 2);
    _sViewsWithIds.put(R.id.participantNameTextView, 3);
    _sViewsWithIds.put(R.id.detailsConstraintLayout, 4);
    _sViewsWithIds.put(R.id.dateTextView, 5);
    _sViewsWithIds.put(R.id.reactionsLinearLayout, 6);
    _sViewsWithIds.put(R.id.reactionsTextView, 7);
    sViewsWithIds = _sViewsWithIds;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts BR.isHighlighted and BR.reactionsModel. Any other ID returns false without
    // invalidating.
    if (com.teldalio.teldalio.BR.isHighlighted == variableId) {
      this.mIsHighlighted = (java.lang.Boolean) variable;
    } else if (com.teldalio.teldalio.BR.reactionsModel == variableId) {
      this.mReactionsModel = (app.callhistory.ChatListItem) variable;
    } else {
      return false;
    }
    // Every accepted set marks the whole binding dirty.
    invalidateAll();
    return true;
  }
}
