package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;
import com.teldalio.teldalio.views.GradientButton;

/**
 * Binding for the welcome screen; it adjusts the root for system windows on the first pass.
 */
public final class WelcomeBinding extends WelcomeBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  public WelcomeBinding(View root) {
    // The count 9 covers indices 0 through 8.
    this(root, v1(root, 9, null, sViewsWithIds));
  }

  private WelcomeBinding(View root, Object[] bindings) {
    // Index 5 is languageButton, 6 languageTextView and 8 startButton.
    super(null, root, (Button) bindings[5], (TextView) bindings[6], (GradientButton) bindings[8]);
    // Assigned after super because this final field belongs to this class, not the base.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.ResourceIds.dataBinding, this);
    t1();
  }

  @Override
  public final void o1() {
    // Takes a snapshot of the flags and clears them under the lock, then acts on the snapshot
    // outside it.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 is set by t1, so this runs only on a pass that follows t1.
    if ((dirtyFlags & 0x1L) != 0) {
          // The second flag is true here, unlike the call in the action list binding.
          DataBindingsUtilsKt.applySystemWindows(this.rootLayout, false, true, false, true);
    }
  }

  @Override
  public final boolean r1() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void t1() {

    synchronized(this) {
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
    _sViewsWithIds.put(R.ResourceIds.textView5, 1);
    _sViewsWithIds.put(R.ResourceIds.textView4, 2);
    _sViewsWithIds.put(R.ResourceIds.textView6, 3);
    _sViewsWithIds.put(R.ResourceIds.constraintLayout, 4);
    _sViewsWithIds.put(R.ResourceIds.languageButton, 5);
    _sViewsWithIds.put(R.ResourceIds.languageTextView, 6);
    _sViewsWithIds.put(R.ResourceIds.imageView2, 7);
    _sViewsWithIds.put(R.ResourceIds.startButton, 8);
    sViewsWithIds = _sViewsWithIds;
  }
  public final ConstraintLayout rootLayout;

}
