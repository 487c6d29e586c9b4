/*
 * Holds the country code picker, continue button, phone number field and terms text of the
 * fragment_user_profile_new_phone_number layout as final fields for the screen that uses them.
 * inflate builds the layout and its binding in one call.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.views.GradientButton;
import com.hbb20.CountryCodePicker;

public abstract class PhoneEntryBaseBinding extends ViewDataBinding {
  public PhoneEntryBaseBinding(Object _bindingComponent, View _root,
      CountryCodePicker countryCodePicker, GradientButton continueButton, EditText phoneEditText,
      TextView termsTextView) {
    // The 0 means no observable fields are watched, so only explicit invalidation causes a rebind.
    super(_bindingComponent, _root, 0);
    this.countryCodePicker = countryCodePicker;
    this.continueButton = continueButton;
    this.phoneEditText = phoneEditText;
    this.termsTextView = termsTextView;
  }

  public final CountryCodePicker countryCodePicker;

  public final GradientButton continueButton;

  public final EditText phoneEditText;

  public final TextView termsTextView;

  public static final int bindingVersion = 0;

  /** Inflates fragment_user_profile_new_phone_number and binds it. */
  public static PhoneEntryBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Null means no binding component is supplied.
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.fragment_user_profile_new_phone_number, root, attachToRoot, null);
  }
}
