/*
 * Exposes the single PlayerView of a fullscreen video layout and a static inflate that builds that
 * layout and returns its binding; the 0 passed to the superclass matches LOCAL_FIELD_COUNT, so no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

public abstract class PlayerBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public PlayerBinding(Object _bindingComponent, View _root,
      PlayerView playerView) {
    super(_bindingComponent, _root, 0);
    this.playerView = playerView;
  }

  public final PlayerView playerView;

  /** Inflates fragment_fullscreen_video and binds it. */
  public static PlayerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.fragment_fullscreen_video, root, attachToRoot, null);
  }
}
