/*
 * Base for bindings that expose a close image button and a content constraint layout as final
 * fields, which subclasses supply from their mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonBaseBinding extends ViewDataBinding {
  public ImageButtonBaseBinding(Object _bindingComponent, View _root, ImageButton closeButton,
      ConstraintLayout contentLayout) {
    // The 0 means no observable fields are watched.
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
  }

  public final ImageButton closeButton;

  public final ConstraintLayout contentLayout;

  public static final int bindingVersion = 0;
}
