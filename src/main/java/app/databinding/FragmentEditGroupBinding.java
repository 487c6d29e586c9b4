/*
 * Maps the group editor's views into five slots and passes the back button, save button and list
 * to BaseListBinding. It declares no variables, so its flags only record whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teldalio.teldalio.R;

/** Binding of fragment_edit_group: the group editor with its back and save buttons over the member list. */
public class FragmentEditGroupBinding extends BaseListBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.titleTextView, 1);
    sViewsWithIds.put(R.id.backButton, 2);
    sViewsWithIds.put(R.id.saveButton, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }

  public long dirtyFlags = -1L;

  public FragmentEditGroupBinding(View root) {
    // Five slots: the root at 0 and the four ids above at 1 to 4.
    this(root, mapBindings(null, root, 5, null, sViewsWithIds));
  }

  private FragmentEditGroupBinding(View root, Object[] bindings) {
    // Slots 2, 3 and 4 go to the base in back, save, list order.
    super(root, (Button) bindings[2], (Button) bindings[3], (RecyclerView) bindings[4], null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false tells the caller this id is not a variable of this binding.
    return false;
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
      // Pending is 1 from construction until executeBindings resets it to 0.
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
  }
}
