/*
 * Holds the root ConstraintLayout of an already inflated row and its one TextView. The caller
 * finds and passes both views, since the class has no inflate method of its own.
 */
package app.viewbinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout_conversation_time_separator_item, the day separator in the message list. */
public final class BlockedHeaderBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final TextView textView;

  public BlockedHeaderBinding(ConstraintLayout root, TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
