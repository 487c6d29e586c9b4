/*
 * Binds a message item layout. mapBindings collects its views into a 14-slot array, and the
 * private constructor hands nine of them to BaseMessageBinding. setVariable stores a message and
 * marks the binding dirty, which requests a rebind. dirtyFlags is the shared state: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, each under the object's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.R;

public final class FileMessageBinding extends BaseMessageBinding {
  /**
   * Maps each view id in the layout to its slot in the array that mapBindings returns. Slot 0 is
   * not listed here; mapBindings fills it from the root.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.textView2, 1);
    viewIds.put(R.id.contentLinearLayout, 2);
    viewIds.put(R.id.fileMessageLinearLayout, 3);
    viewIds.put(R.id.fileNameTextView, 4);
    viewIds.put(R.id.fileSizeTextView, 5);
    viewIds.put(R.id.imageMessageFrameLayout, 6);
    viewIds.put(R.id.imageView, 7);
    viewIds.put(R.id.playImageView, 8);
    viewIds.put(R.id.textMessageFrameLayout, 9);
    viewIds.put(R.id.textView, 10);
    viewIds.put(R.id.constraintLayout11, 11);
    viewIds.put(R.id.imageView7, 12);
    viewIds.put(R.id.searchEditText, 13);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll runs.
   */
  public long dirtyFlags = -1;

  public FileMessageBinding(View root) {
    // 14 is the slot count: the highest index in viewIds, 13, plus one.
    this(root, ViewDataBinding.mapBindings(null, root, 14, null, viewIds));
  }

  // The mapped views have to be known before the base constructor runs.
  private FileMessageBinding(View root, Object[] bindings) {
    super(null, root, (LinearLayout) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4],
        (TextView) bindings[5], (FrameLayout) bindings[6], (ImageView) bindings[7],
        (ImageView) bindings[8], (EditText) bindings[13], (TextView) bindings[10]);
    final TextView textView2 = (TextView) bindings[1];
    final ConstraintLayout constraintLayout11 = (ConstraintLayout) bindings[11];
    final ImageView imageView11 = (ImageView) bindings[12];
    final FrameLayout textMessageFrameLayout = (FrameLayout) bindings[9];
    final ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
    constraintLayout0.setTag(null);
    // Stores this binding on its root view so the library can find it again from that view.
    root.setTag(R.id.dataBinding, this);
    // Stores 2 in dirtyFlags and requests a rebind, so a first executeBindings pass follows
    // construction.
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
    // The lock keeps this write from interleaving with executeBindings clearing the flags on
    // another thread.
    synchronized (this) {
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int variableId, Object boundField, int fieldId) {
    // Every path returns false, which matches the zero observable fields passed to the base
    // constructor.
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
      // Clearing the flags makes hasPendingBindings return false until the next invalidateAll.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the message id is accepted; any other id returns false and leaves the flags unchanged.
    // A value that is not a Message throws ClassCastException.
    if (com.teldalio.teldalio.BR.message == variableId) {
      this.message = (com.teldalio.teldalio.models.Message) variable;
    } else {
      return false;
    }
    // Each accepted set requests a rebind, even when the same message is set again.
    invalidateAll();
    return true;
  }
}
