/*
 * Abstract binding for a sheet with a close button and a GradientButton. Its static inflate helper
 * inflates the fragment_call_settings_help layout and returns the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.views.GradientButton;

public abstract class SheetBinding extends ViewDataBinding {
    public final ImageButton closeButton;

    public final GradientButton moreButton;

    public SheetBinding(Object _bindingComponent,
                        View _root,
                        ImageButton closeButton, GradientButton moreButton) {
        // No observed-field slots, so the sheet tracks no observable data.
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.moreButton = moreButton;
    }

    public static final int defaultFlags = 0;

  /** Inflates fragment_call_settings_help and binds it. */
  public static SheetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root. The result comes back typed as
    // this abstract class.
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.fragment_call_settings_help, root, attachToRoot, null);
  }
}
