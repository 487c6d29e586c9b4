/*
 * Binds the edit-contact form. The constructor maps sixteen ID'd views into a seventeen-slot
 * array, passes six of them to EditProfileBaseBinding, tags the root and marks the binding dirty.
 * executeBindings only clears the flags, and setVariable and onFieldChange accept nothing, so the
 * binding writes no values into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;
import com.hbb20.CountryCodePicker;

public final class EditProfileBinding extends EditProfileBaseBinding {

  /**
   * Sixteen IDs fill slots 1 to 16. Slot 0 is the root ConstraintLayout, which gives the 17 passed
   * to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * The constructor's invalidateAll call replaces this with 1.
   */
  public long mDirtyFlags = -1;

  public EditProfileBinding(View root) {
    this(root, mapBindings(null, root, 17, null, sViewsWithIds));
  }

  private EditProfileBinding(View root, Object[] bindings) {
    // Slot 15 is the ccp picker, 2 is close, 8 is first name, 10 is last name, 16 is phone and 3
    // is save. The titles, frames and labels in the other slots are mapped but not kept.
    super(null, root, (CountryCodePicker) bindings[15], (Button) bindings[2], (EditText) bindings[8], (EditText) bindings[10], (EditText) bindings[16], (Button) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Resets the flags under the same lock that hasPendingBindings and invalidateAll use, so all
    // three see a consistent value.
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
    // Returns false for every change, because the binding observes no fields.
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
    _sViewsWithIds.put(R.id.firstNameEditText, 8);
    _sViewsWithIds.put(R.id.constraintLayout12, 9);
    _sViewsWithIds.put(R.id.lastNameEditText, 10);
    _sViewsWithIds.put(R.id.textView12, 11);
    _sViewsWithIds.put(R.id.constraintLayout13, 12);
    _sViewsWithIds.put(R.id.frameLayout6, 13);
    _sViewsWithIds.put(R.id.imageView4, 14);
    _sViewsWithIds.put(R.id.ccp, 15);
    _sViewsWithIds.put(R.id.phoneEditText, 16);
    sViewsWithIds = _sViewsWithIds;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every ID, so no variable can be set.
    return false;
  }
}
