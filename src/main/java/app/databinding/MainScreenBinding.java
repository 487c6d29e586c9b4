/*
 * Binds fragment_main_screen by finding the root constraint layout and applying applySystemWindows
 * to it once after each invalidation. The base class takes no views, so the constructor calls
 * super first and maps views afterwards. dirtyFlags carries bit 0x1 from invalidateAll to
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;

public final class MainScreenBinding extends MainScreenBaseBinding {
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.mainScreenHostFragment, 1);
  }

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1;

  public MainScreenBinding(View root) {
    super(null, root);
    // There are 2 slots: slot 1 is the host fragment from viewIds and slot 0 is the root.
    final Object[] bindings = ViewDataBinding.mapBindings(null, root, 2, null, viewIds);
    final FragmentContainerView mainScreenHostFragment = (FragmentContainerView) bindings[1];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Example: invalidateAll stores 1, so 1 & 0x1 is 1 and the call runs. A second executeBindings
    // sees 0 and skips it.
    if ((dirtyFlags & 0x1L) != 0) {
      DataBindingsUtilsKt.applySystemWindows(this.rootLayout, false, true, false, false);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
