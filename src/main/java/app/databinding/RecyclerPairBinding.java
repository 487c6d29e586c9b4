/*
 * Holds references to two buttons and a recycler view, and offers a static inflate that builds the
 * layout and returns its binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPairBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Unlike the other bindings here, the root view comes first and the binding component last, so
   * callers must pass arguments in this order.
   */
  public RecyclerPairBinding(View _root, Button leftButton, Button rightButton,
      RecyclerView recyclerView, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.recyclerView = recyclerView;
  }

  public final Button leftButton;

  public final Button rightButton;

  public final RecyclerView recyclerView;

  /** Inflates fragment_new_group and binds it. */
  public static RecyclerPairBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.fragment_new_group, root, attachToRoot, null);
  }
}
