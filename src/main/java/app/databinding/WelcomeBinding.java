/*
 * Binds a welcome screen. Eight ID'd views fill slots 1 to 8, three of them go to
 * WelcomeBaseBinding, and the root ConstraintLayout is kept in rootLayout. After each
 * invalidateAll, the next executeBindings calls applySystemWindows on the root. That call differs
 * from the one in ActionListBinding only in passing true as its second flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;
import com.teldalio.teldalio.views.GradientButton;

public final class WelcomeBinding extends WelcomeBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  /**
   * The constructor's invalidateAll call overwrites this with 1, right after the super call runs
   * the field initializers.
   */
  public long mDirtyFlags = -1;

  public WelcomeBinding(View root) {
    this(root, mapBindings(null, root, 9, null, sViewsWithIds));
  }

  private WelcomeBinding(View root, Object[] bindings) {
    // Slot 5 is the language button, 6 is its text and 8 is the start button. Slots 1 to 4 and 7
    // are mapped but not kept.
    super(null, root, (Button) bindings[5], (TextView) bindings[6], (GradientButton) bindings[8]);
    // Assigned here, after the super call, because rootLayout is declared in this class and not in
    // the base.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and then clears the flags under the lock, so an invalidation that arrives during
      // the view work below is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 is set by invalidateAll, so this runs only on a pass that follows invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
          DataBindingsUtilsKt.applySystemWindows(this.rootLayout, false, true, false, true);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {

    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int fieldId, Object localFieldId, int state) {
    return false;
  }
  static {
    SparseIntArray _sViewsWithIds = new SparseIntArray();
    _sViewsWithIds.put(R.id.textView5, 1);
    _sViewsWithIds.put(R.id.textView4, 2);
    _sViewsWithIds.put(R.id.textView6, 3);
    _sViewsWithIds.put(R.id.constraintLayout, 4);
    _sViewsWithIds.put(R.id.languageButton, 5);
    _sViewsWithIds.put(R.id.languageTextView, 6);
    _sViewsWithIds.put(R.id.imageView2, 7);
    _sViewsWithIds.put(R.id.startButton, 8);
    sViewsWithIds = _sViewsWithIds;
  }
  public final ConstraintLayout rootLayout;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts no variables and returns false for any ID.
    return false;
  }
}
