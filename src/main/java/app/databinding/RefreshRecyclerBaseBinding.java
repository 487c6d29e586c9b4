/*
 * Defines the abstract base for a layout made of a swipe-refresh container around a RecyclerView.
 * It holds those two views and offers an inflate helper for the fragment_call_history layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshRecyclerBaseBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public RefreshRecyclerBaseBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    // The 0 means the base class sets aside no observer slots for this layout.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /** Inflates fragment_call_history and binds it. */
  public static RefreshRecyclerBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // There is no binding component. When attachToRoot is true, the inflated view is added to
    // root.
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.fragment_call_history, root, attachToRoot, null);
  }
}
