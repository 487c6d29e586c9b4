/*
 * Inflates a section header layout and keeps its root ConstraintLayout and title TextView as
 * public fields. The private constructor makes inflate the only way to get one.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldalio.teldalio.R;

/** View binding of layout_new_conversation_section_header_item, a section title of the new conversation list. */
public final class ResultSender implements ViewBinding {
  public final ConstraintLayout root;
  public final TextView titleTextView;

  private ResultSender(ConstraintLayout root, TextView titleTextView) {
    this.root = root;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The row is inflated detached and then added by hand. With attach set, LayoutInflater would
   * return the parent rather than the row, and the ConstraintLayout cast would fail. Passing
   * parent still gives the row its layout params.
   */
  public static ResultSender inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_new_conversation_section_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ResultSender((ConstraintLayout) root, root.findViewById(R.id.titleTextView));
  }
}
