/*
 * Base for the fragment_main_screen binding. It holds no views itself, and inflate creates the
 * layout and returns its binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainScreenBaseBinding extends ViewDataBinding {
  public MainScreenBaseBinding(Object _bindingComponent, View _root) {
    // The 0 means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
  }

  public static final int bindingVersion = 0;

  /** Inflates fragment_main_screen and binds it. */
  public static MainScreenBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.fragment_main_screen, root, attachToRoot, null);
  }
}
