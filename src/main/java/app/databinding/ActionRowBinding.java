/*
 * Holds typed references to the four views of one row layout, an action button, an icon and two
 * text views, and offers a static inflate that builds the row and returns its binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionRowBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ActionRowBinding(Object _bindingComponent, View _root,
      Button actionButton, TextView titleText, ImageView iconView, TextView subtitleText) {
    // The 0 matches LOCAL_FIELD_COUNT, so the superclass reserves no slots for observed fields.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
  }

  public final Button actionButton;

  public final TextView titleText;

  public final ImageView iconView;

  public final TextView subtitleText;

  /** Inflates layout_conversation_image_reply_item and binds it. */
  public static ActionRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.layout_conversation_image_reply_item, root, attachToRoot, null);
  }
}
