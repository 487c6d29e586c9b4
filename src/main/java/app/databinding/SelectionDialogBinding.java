/*
 * Maps the selection dialog layout and hands its close button, confirm button and list to
 * SelectionDialogBaseBinding, where callers reach them through the base fields. It binds no
 * variables: setVariable rejects every id and executeBindings only resets dirtyFlags. The flags
 * therefore only record whether invalidateAll has run since the last pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldalio.teldalio.R;

public final class SelectionDialogBinding extends SelectionDialogBaseBinding {
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.constraintLayout2, 1);
    viewIds.put(R.id.closeButton, 2);
    viewIds.put(R.id.confirmButton, 3);
    viewIds.put(R.id.titleTextView, 4);
    viewIds.put(R.id.frameLayout, 5);
    // Every slot except 0 is listed by id; slot 0 is the root and comes from its binding tag.
    viewIds.put(R.id.recyclerView, 6);
  }

  public long dirtyFlags = -1;

  public SelectionDialogBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 7, null, viewIds));
  }

  // The mapped views have to be known before the base constructor runs.
  private SelectionDialogBinding(View root, Object[] bindings) {
    // The component is passed last here, matching the base constructor's parameter order.
    super(root, (Button) bindings[2], (Button) bindings[3], (RecyclerView) bindings[6], null);
    final ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[1];
    final FrameLayout frameLayout5 = (FrameLayout) bindings[5];
    final TextView titleTextView0 = (TextView) bindings[4];
    final ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
    constraintLayout0.setTag(null);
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
        // 1 is stored although executeBindings checks no bit, so hasPendingBindings reports true
        // until the next pass clears it.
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
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
