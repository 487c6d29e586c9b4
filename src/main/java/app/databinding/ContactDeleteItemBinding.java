/*
 * Binds a contact row with a delete button and a section title. The title text is built from the
 * string_placeholder resource and the current value of nameLiveData. setVariable stores contact or
 * nameLiveData and invalidates the whole binding. On the next executeBindings the LiveData is
 * registered in observed slot 0, so later updates to its value come back through onFieldChange,
 * set bit 1 and cause a new pass. Both kinds of pass rebuild the title and set it on
 * titleTextView.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.teldalio.teldalio.R;

public final class ContactDeleteItemBinding extends ContactSectionBaseBinding {
  public static final SparseIntArray mViewsWithIds;

  public long mDirtyFlags;

  public ContactDeleteItemBinding(View root) {
    // There are 10 slots: 0 is the root, 1 is the tagged title view and 2 to 9 come from the id
    // map.
    this(root, ViewDataBinding.mapBindings(null, root, 10, null, ContactDeleteItemBinding.mViewsWithIds));
  }

  private ContactDeleteItemBinding(View root, Object[] bindings) {
    // The order follows the base constructor's parameters, not the slot numbers. For example, the
    // title is slot 1 but the fourth view argument.
    super(null, root, (Button) bindings[4], (ConstraintLayout) bindings[3], (Button) bindings[5],
        (TextView) bindings[1], (ImageView) bindings[6], (TextView) bindings[7],
        (ConstraintLayout) bindings[2], (FrameLayout) bindings[9]);
    // Every bit is set until invalidateAll replaces the value with 4.
    this.mDirtyFlags = -1;
    // The title is the only bound view, so its binding tag is cleared here.
    this.titleTextView.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock, so a LiveData update that arrives during
    // this pass is kept for the next one.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    MutableLiveData modelNameLiveData = this.nameLiveData;
    java.lang.String stringFormatContactNamePlaceholderNameLiveDataValue = null;
    Object modelNameLiveDataValue = null;
    // Bit 1 comes from onFieldChange and bit 4 from invalidateAll; mask 5 covers both.
    if ((dirtyFlags & 5) != 0) {
      // Registers the current nameLiveData in slot 0. A different or null value passed on a later
      // pass takes that slot's place, which stops updates from the old object.
      updateLiveDataRegistration(0, modelNameLiveData);
      // When nameLiveData is null, the format argument stays null.
      if(modelNameLiveData != null) {
        modelNameLiveDataValue = modelNameLiveData.getValue();
      }
      stringFormatContactNamePlaceholderNameLiveDataValue =this.titleTextView.getResources().getString(R.string.string_placeholder);
      // The LiveData value, which may be null, is the only argument passed to the placeholder
      // format.
      stringFormatContactNamePlaceholderNameLiveDataValue = String.format(stringFormatContactNamePlaceholderNameLiveDataValue, (Object) modelNameLiveDataValue);
    }
    // This mask is the same as the one above, so the text is set only on passes where it was just
    // computed.
    if ((dirtyFlags & 5) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, stringFormatContactNamePlaceholderNameLiveDataValue);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int fieldId, Object viewModel, int localFieldId) {
    // Only observed slot 0, which holds nameLiveData, with field id 0 counts as a change.
    if (fieldId != 0) {
      return false;
    }
    MutableLiveData nameLiveDataFlag = (MutableLiveData) viewModel;
    if (localFieldId != 0) {
      return false;
    }
    synchronized (this) {
      this.mDirtyFlags = (this.mDirtyFlags) | (0x1L);
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigning 4 drops an outstanding bit 1, which is harmless because bit 4 alone rebuilds the
      // title.
      this.mDirtyFlags = 0x4L;
    }
    this.requestRebind();
  }

  static {
    mViewsWithIds = new SparseIntArray();
    // Slot 1, the title, is not listed because it is found by its binding tag.
    mViewsWithIds.put(R.id.sectionConstraintLayout, 2);
    mViewsWithIds.put(R.id.containerConstraintLayout, 3);
    mViewsWithIds.put(R.id.button, 4);
    mViewsWithIds.put(R.id.deleteButton, 5);
    mViewsWithIds.put(R.id.imageView, 6);
    mViewsWithIds.put(R.id.nameTextView, 7);
    mViewsWithIds.put(R.id.removeImageView, 8);
    mViewsWithIds.put(R.id.separator, 9);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Both variables go through invalidateAll, so a newly set nameLiveData is registered and read
    // on the next pass.
    if (com.teldalio.teldalio.BR.contact == variableId) {
      this.contact = (com.teldalio.teldalio.models.Contact) variable;
    } else if (com.teldalio.teldalio.BR.nameLiveData == variableId) {
      this.nameLiveData = (androidx.lifecycle.MutableLiveData) variable;
    } else {
      return false;
    }
    invalidateAll();
    return true;
  }
}
