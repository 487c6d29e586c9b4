/*
 * Binds the reply preview layout. The constructor maps three slots: the root, which is also the
 * reply container, and the name and content text views found by id. A pass only clears the dirty
 * flags, because this binding declares no variables and observes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.R;

public final class ReplyMessageBinding2 extends ReplyMessageBaseBinding {
  public static final SparseIntArray mViewsWithIds;

  public long mDirtyFlags;

  public ReplyMessageBinding2(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, ReplyMessageBinding2.mViewsWithIds));
  }

  private ReplyMessageBinding2(View root, Object[] bindings) {
    // The container is slot 0, the root itself. The content is slot 2 and the name is slot 1, in
    // the order the base constructor takes them.
    super(null, root, (TextView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[1]);
    // Every bit is set until the invalidateAll call below sets it to 1.
    this.mDirtyFlags = -1;
    // The root's binding tag is cleared after mapBindings has found it.
    this.replyContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so a pass only marks the binding clean.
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
    // This binding registers nothing it observes, so every change is ignored.
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Queues one pass, which only clears this flag.
      this.mDirtyFlags = 0x1L;
    }
    this.requestRebind();
  }

  static {
    mViewsWithIds = new SparseIntArray();
    mViewsWithIds.put(R.id.replyNameTextView, 1);
    mViewsWithIds.put(R.id.replyContentTextView, 2);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This binding declares no variables, so every id is refused.
    return false;
  }
}
