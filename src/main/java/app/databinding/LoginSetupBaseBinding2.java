/*
 * Defines an abstract binding base that holds a continue button, a skip button, a title view and a
 * LoginSetupViewModel variable. It tells the base class to expect one observable local field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel;
import com.teldalio.teldalio.views.GradientButton;

public abstract class LoginSetupBaseBinding2 extends ViewDataBinding {
  public static final int NONE = 0;

  public final GradientButton continueButton;

  public final Button skipButton;

  /**
   * The constructor does not set this; it stays null until a subclass assigns it.
   */
  public LoginSetupViewModel viewModel;

  public final TextView titleTextView;

  public LoginSetupBaseBinding2(Object _bindingComponent, View _root,
      GradientButton continueButton, Button skipButton, TextView titleTextView) {
    // The 1 sets aside one observer slot for a subclass to register into.
    super(_bindingComponent, _root, 1);
    this.continueButton = continueButton;
    this.skipButton = skipButton;
    this.titleTextView = titleTextView;
  }
}
