/*
 * Binds a name-edit form. Eight ID'd views fill slots 1 to 8 of a nine-slot array, three of them
 * go to NameEditBaseBinding, and the root is tagged and marked dirty. executeBindings only clears
 * the flags and setVariable accepts nothing, so no values are written to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;

public final class NameEditBinding extends NameEditBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  public NameEditBinding(View root) {
    this(root, mapBindings(null, root, 9, null, sViewsWithIds));
  }

  private NameEditBinding(View root, Object[] bindings) {
    // Slot 2, the view with ID closeButton, becomes cancelButton. Slot 8 is the name field and
    // slot 3 is save.
    super(null, root, (Button) bindings[2], (EditText) bindings[8], (Button) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Clears under the same lock as invalidateAll. A concurrent invalidation either lands before
    // the clear and is reset, or lands after it and is kept.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // True until executeBindings clears the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {

    synchronized(this) {
      // Marks the binding dirty, so hasPendingBindings returns true.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int fieldId, Object localFieldId, int state) {
    // Returns false, because no fields are observed.
    return false;
  }
  static {
    SparseIntArray _sViewsWithIds = new SparseIntArray();
    _sViewsWithIds.put(R.id.constraintLayout2, 1);
    _sViewsWithIds.put(R.id.closeButton, 2);
    _sViewsWithIds.put(R.id.saveButton, 3);
    _sViewsWithIds.put(R.id.titleTextView, 4);
    _sViewsWithIds.put(R.id.frameLayout, 5);
    _sViewsWithIds.put(R.id.textView11, 6);
    _sViewsWithIds.put(R.id.constraintLayout11, 7);
    _sViewsWithIds.put(R.id.nameEditText, 8);
    sViewsWithIds = _sViewsWithIds;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for any ID.
    return false;
  }
}
