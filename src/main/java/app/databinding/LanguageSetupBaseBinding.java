/*
 * Defines the abstract base for the language setup screen binding. It holds four view references
 * and a viewModel variable that the subclass assigns, and it tells the base class to expect one
 * observable local field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel;
import com.teldalio.teldalio.views.GradientButton;

public abstract class LanguageSetupBaseBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final GradientButton continueButton;

  public final Button languageButton;

  /**
   * This stays null until setVariable stores it, and the subclass reads it at the start of each
   * pass.
   */
  public LoginSetupViewModel viewModel;

  public final TextView titleTextView;

  public final Button skipButton;

  public LanguageSetupBaseBinding(View _root, Button languageButton, Button skipButton, TextView titleTextView, GradientButton continueButton, Object _bindingComponent) {
    // The 1 sets aside one observer slot, which the subclass uses for viewModel.userExtraInfo.
    super(_bindingComponent, _root, 1);
    this.continueButton = continueButton;
    this.languageButton = languageButton;
    this.titleTextView = titleTextView;
    this.skipButton = skipButton;
  }
}
