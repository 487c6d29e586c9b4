/*
 * Binds the main host layout: the root constraint layout and a close image button go to
 * ImageButtonBaseBinding. The only work it schedules is one applySystemWindows call on that
 * button. invalidateAll sets bit 0x1 of dirtyFlags, and executeBindings takes and clears the flags
 * under the lock, then makes the call only when that bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;

public final class MainHostBinding extends ImageButtonBaseBinding {
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // Only the fragment container is found by id; slots 0 and 1 come from the layout's binding
    // tags.
    viewIds.put(R.id.mainHostFragment, 2);
  }

  public long dirtyFlags = -1;

  public MainHostBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIds));
  }

  // The mapped views have to be known before the base constructor runs.
  private MainHostBinding(View root, Object[] bindings) {
    super(null, root, (ImageButton) bindings[1], (ConstraintLayout) bindings[0]);
    final FragmentContainerView mainHostFragment = (FragmentContainerView) bindings[2];
    this.contentLayout.setTag(null);
    this.closeButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables, so every id is rejected.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int variableId, Object boundField, int fieldId) {
    switch (variableId) {
    case 0 : {
        return false;
    }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared inside the lock, and the work runs outside it. An
    // invalidateAll that arrives during the call sets the bit again for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      DataBindingsUtilsKt.applySystemWindows(this.closeButton, false, true, false, false);
    }
  }
}
