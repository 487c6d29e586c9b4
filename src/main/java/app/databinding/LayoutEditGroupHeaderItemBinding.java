/*
 * Binds the edit-group header and writes the groupName variable into the name field. setVariable
 * stores the value and calls invalidateAll, which sets the dirty flag and requests a rebind.
 * executeBindings later reads and clears the flags under the lock and, if any were set, pushes
 * groupName into nameEditText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;

/** Binding of layout_edit_group_header_item; the group name is bound into the name field. */
public class LayoutEditGroupHeaderItemBinding extends LayoutEditGroupHeaderBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.personalDetailsTitleTextView, 1);
    sViewsWithIds.put(R.id.groupImage, 2);
    sViewsWithIds.put(R.id.nameEditText, 3);
    sViewsWithIds.put(R.id.newContactButton, 4);
    sViewsWithIds.put(R.id.textView8, 5);
  }

  public String groupName;
  public long dirtyFlags = -1L;

  public LayoutEditGroupHeaderItemBinding(View root) {
    // Six slots: the root at 0 and the five ids above. The title text and textView8 are mapped but
    // never passed on or kept.
    this(root, mapBindings(null, root, 6, null, sViewsWithIds));
  }

  private LayoutEditGroupHeaderItemBinding(View root, Object[] bindings) {
    super(null, root, (ImageView) bindings[2], (EditText) bindings[3], (Button) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (com.teldalio.teldalio.BR.groupName == variableId) {
      this.groupName = (String) variable;
    } else {
      // Any other variable id is rejected without touching groupName or the dirty flags.
      return false;
    }
    invalidateAll();
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The flags are -1 after construction and 1 after any setVariable call, so both cases reach
    // setText. Until groupName is set, the first bind passes its initial null.
    if (dirtyFlags != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, groupName);
    }
  }
}
