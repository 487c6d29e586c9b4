/*
 * Holds the close and confirm buttons and the list of the fragment_find_contact_by_phone_number
 * layout; inflate builds that layout and its binding in one call.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectionDialogBaseBinding extends ViewDataBinding {
  /**
   * Unlike the other base classes here, this constructor takes the root first and the binding
   * component last, so subclasses must pass arguments in this order.
   */
  public SelectionDialogBaseBinding(View _root, Button closeButton, Button confirmButton,
      RecyclerView recyclerView, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.recyclerView = recyclerView;
  }

  public final Button closeButton;

  public final Button confirmButton;

  public final RecyclerView recyclerView;

  public static final int bindingVersion = 0;

  /** Inflates fragment_find_contact_by_phone_number and binds it. */
  public static SelectionDialogBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.fragment_find_contact_by_phone_number, root, attachToRoot, null);
  }
}
