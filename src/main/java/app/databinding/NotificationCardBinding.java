/*
 * Binds a notification card. Eight ID'd views fill slots 1 to 8, and the close button, content
 * text, image and name text are passed to ActionRowBinding. The constructor tags the root and
 * marks the binding dirty. executeBindings only clears the flags, and no variables or field
 * changes are accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;

public final class NotificationCardBinding extends ActionRowBinding {

  public static final SparseIntArray sViewsWithIds;

  /**
   * The constructor replaces this with 1.
   */
  public long mDirtyFlags = -1;

  public NotificationCardBinding(View root) {
    this(root, mapBindings(null, root, 9, null, sViewsWithIds));
  }

  private NotificationCardBinding(View root, Object[] bindings) {
    // The order is close button (4), content text (7), image (8), name text (6). Slots 1, 2, 3 and
    // 5 are mapped but not kept.
    super(null, root, (Button) bindings[4], (TextView) bindings[7], (ImageView) bindings[8], (TextView) bindings[6]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
      // Stays true until executeBindings clears the flags; the constructor's invalidateAll call leaves them at 1.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {

    synchronized(this) {
      mDirtyFlags = 1;
    }
    // Schedules executeBindings through the data-binding runtime; here that pass only resets the
    // flags.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int fieldId, Object localFieldId, int state) {
    return false;
  }
  static {
    SparseIntArray _sViewsWithIds = new SparseIntArray();
    _sViewsWithIds.put(R.id.imageView14, 1);
    _sViewsWithIds.put(R.id.frameLayout13, 2);
    _sViewsWithIds.put(R.id.imageView15, 3);
    _sViewsWithIds.put(R.id.closeButton, 4);
    _sViewsWithIds.put(R.id.textLinearLayout, 5);
    _sViewsWithIds.put(R.id.nameTextView, 6);
    _sViewsWithIds.put(R.id.contentTextView, 7);
    _sViewsWithIds.put(R.id.imageView, 8);
    sViewsWithIds = _sViewsWithIds;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for any ID.
    return false;
  }
}
