package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;

/**
 * Binding for the name edit dialog.
 */
public final class NameEditBinding extends NameEditBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  public NameEditBinding(View root) {
    // The count 9 covers indices 0 through 8.
    this(root, v1(root, 9, null, sViewsWithIds));
  }

  private NameEditBinding(View root, Object[] bindings) {
    // Index 2, closeButton, fills cancelButton; 8 is nameEditText and 3 is saveButton.
    super(null, root, (Button) bindings[2], (EditText) bindings[8], (Button) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.ResourceIds.dataBinding, this);
    t1();
  }

  @Override
  public final void o1() {
    synchronized(this) {
      // Clears the flags without reading them.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean r1() {
    synchronized(this) {
      // True until o1 clears the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void t1() {

    synchronized(this) {
      // Marks the binding dirty, so r1 returns true.
      mDirtyFlags = 1;
    }
    y1();
  }

  @Override
  public final boolean w1(Object localFieldId, int fieldId, int state) {
    // Always false.
    return false;
  }
  static {
    SparseIntArray _sViewsWithIds = new SparseIntArray();
    _sViewsWithIds.put(R.ResourceIds.constraintLayout2, 1);
    _sViewsWithIds.put(R.ResourceIds.closeButton, 2);
    _sViewsWithIds.put(R.ResourceIds.saveButton, 3);
    _sViewsWithIds.put(R.ResourceIds.titleTextView, 4);
    _sViewsWithIds.put(R.ResourceIds.frameLayout, 5);
    _sViewsWithIds.put(R.ResourceIds.textView11, 6);
    _sViewsWithIds.put(R.ResourceIds.constraintLayout11, 7);
    _sViewsWithIds.put(R.ResourceIds.nameEditText, 8);
    sViewsWithIds = _sViewsWithIds;
  }
}
