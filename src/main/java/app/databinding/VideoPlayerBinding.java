/*
 * Binds a video player screen whose root FrameLayout holds one PlayerView, which is passed to
 * PlayerBinding. The constructor maps that single ID into slot 1, tags the root and marks the
 * binding dirty. executeBindings only resets the flags, and no variables or field changes are
 * accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.media3.ui.PlayerView;

import com.teldalio.teldalio.R;

public final class VideoPlayerBinding extends PlayerBinding {

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  public VideoPlayerBinding(View root) {
    // Two slots: the root FrameLayout and the PlayerView.
    this(root, mapBindings(null, root, 2, null, sViewsWithIds));
  }

  private VideoPlayerBinding(View root, Object[] bindings) {
    super(null, root, (PlayerView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Leaves the flags at 1, so hasPendingBindings reports pending work until executeBindings runs.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clears under the same lock that hasPendingBindings and invalidateAll use.
      mDirtyFlags = 0;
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
    _sViewsWithIds.put(R.id.playerView, 1);
    sViewsWithIds = _sViewsWithIds;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for any ID.
    return false;
  }
}
