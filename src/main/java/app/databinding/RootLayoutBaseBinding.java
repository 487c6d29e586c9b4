/*
 * Defines an abstract binding base that keeps only the root ConstraintLayout of its layout and has
 * no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootLayoutBaseBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public RootLayoutBaseBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
    // The 0 means the base class sets aside no observer slots.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
