/*
 * Wraps an already inflated forwarded mark: bind keeps the given root as the binding's root and
 * references no child views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout_conversation_forwarded_message_item, the "Forwarded" mark above a bubble. */
public final class ForwardedMessageBinding implements ViewBinding {
  public final LinearLayout rootView;

  private ForwardedMessageBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ForwardedMessageBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a LinearLayout fails this cast with ClassCastException.
    return new ForwardedMessageBinding((LinearLayout) rootView);
  }
}
