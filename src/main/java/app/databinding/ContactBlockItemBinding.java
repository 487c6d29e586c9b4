/*
 * Binds the contact block row layout. The constructor maps six view slots and passes them to the
 * base class in the order it expects. Setting the contact variable only marks the binding dirty.
 * executeBindings then clears the flags without writing anything to the views, so every view keeps
 * what the layout or outside code gave it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.R;

public final class ContactBlockItemBinding extends ContactBlockItemBaseBinding {
  public static final SparseIntArray mViewsWithIds;

  public long mDirtyFlags;

  public ContactBlockItemBinding(View root) {
    // There are 6 slots: 0 is the root, which is found directly, and 1 to 5 come from the id map.
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, ContactBlockItemBinding.mViewsWithIds));
  }

  private ContactBlockItemBinding(View root, Object[] bindings) {
    // The slots are reordered here to fit the base constructor: button 4, separator 5, image 2,
    // name 3, container 1.
    super(root, (Button) bindings[4], (FrameLayout) bindings[5], (ImageView) bindings[2], (TextView) bindings[3],
        (ConstraintLayout) bindings[1], null);
    // Every bit is set until the invalidateAll call below replaces the value with 2.
    this.mDirtyFlags = -1;
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // No views depend on binding expressions, so a pass only resets the flags.
      this.mDirtyFlags = 0;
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
    // This layout registers nothing it observes, so no field change is ever handled.
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x2L;
    }
    this.requestRebind();
  }

  static {
    mViewsWithIds = new SparseIntArray();
    // The slot numbers here must match the indexes the constructor reads.
    mViewsWithIds.put(R.id.containerConstraintLayout, 1);
    mViewsWithIds.put(R.id.imageView, 2);
    mViewsWithIds.put(R.id.nameTextView, 3);
    mViewsWithIds.put(R.id.blockButton, 4);
    mViewsWithIds.put(R.id.separator, 5);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only BR.contact is accepted. Storing it triggers invalidateAll, and any other id returns
    // false with nothing changed.
    if (com.teldalio.teldalio.BR.contact == variableId) {
      this.contact = (com.teldalio.teldalio.models.Contact) variable;
    } else {
      return false;
    }
    invalidateAll();
    return true;
  }
}
