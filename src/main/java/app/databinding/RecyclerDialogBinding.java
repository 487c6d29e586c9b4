/*
 * Holds typed references to a layout with a root ConstraintLayout, close and confirm buttons and a
 * recycler view, and offers a static inflate that builds the layout and returns its binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerDialogBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public RecyclerDialogBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, Button closeButton, Button confirmButton,
      RecyclerView recyclerView) {
    // The 0 matches LOCAL_FIELD_COUNT: no observable fields are tracked, so these views change
    // only through direct calls on the references.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.recyclerView = recyclerView;
  }

  public final ConstraintLayout rootLayout;

  public final Button closeButton;

  public final Button confirmButton;

  public final RecyclerView recyclerView;

  /** Inflates fragment_add_group_members and binds it. */
  public static RecyclerDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.fragment_add_group_members, root, attachToRoot, null);
  }
}
