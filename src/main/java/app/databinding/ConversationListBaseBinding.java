/*
 * Holds the title text, close, confirm and cancel buttons, root layout and list of the
 * fragment_forward_message layout as final fields, so callers reach them without view lookups.
 * inflate creates the view tree and its binding in one step.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConversationListBaseBinding extends ViewDataBinding {
  public ConversationListBaseBinding(Object _bindingComponent, View _root,
      TextView titleTextView, Button closeButton, ConstraintLayout rootLayout,
      Button confirmButton, Button cancelButton, RecyclerView recyclerView) {
    // The 0 tells the base class that this binding watches no observable fields, so only explicit
    // invalidation can trigger a rebind.
    super(_bindingComponent, _root, 0);
    this.titleTextView = titleTextView;
    this.closeButton = closeButton;
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.recyclerView = recyclerView;
  }

  public final TextView titleTextView;

  public final Button closeButton;

  public final ConstraintLayout rootLayout;

  public final Button confirmButton;

  public final Button cancelButton;

  public final RecyclerView recyclerView;

  public static final int bindingVersion = 0;

  /** Inflates fragment_forward_message and binds it. */
  public static ConversationListBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Null supplies no binding component. attachToRoot decides whether the new tree is added to
    // root now or root only provides its layout parameters.
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.fragment_forward_message, root, attachToRoot, null);
  }
}
