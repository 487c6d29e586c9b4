/*
 * Abstract base for an edit-contact form binding. It stores a CountryCodePicker, close and save
 * buttons, and first-name, last-name and phone EditTexts as final fields. Its static inflate loads
 * fragment_add_new_contact and returns the binding that the data-binding runtime builds for that
 * layout, typed as this base class.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

public abstract class EditProfileBaseBinding extends ViewDataBinding {

   public static final int defaultIndex = 0;

   public final CountryCodePicker countryCodePicker;

   public final Button closeButton;

   public final Button saveButton;

   public final EditText firstNameEditText;

   public final EditText lastNameEditText;

   public final EditText phoneEditText;

   /**
    * The parameters run picker, close, first name, last name, phone, save. EditProfileBinding
    * passes slots 15, 2, 8, 10, 16 and 3 in that order.
    */
   public EditProfileBaseBinding(Object _bindingComponent, View _root,
      CountryCodePicker countryCodePicker, Button closeButton, EditText firstNameEditText,
      EditText lastNameEditText, EditText phoneEditText, Button saveButton) {
     // No observable local fields.
     super(_bindingComponent, _root, defaultIndex);

      this.countryCodePicker = countryCodePicker;

      this.closeButton = closeButton;

      this.saveButton = saveButton;

      this.firstNameEditText = firstNameEditText;

      this.lastNameEditText = lastNameEditText;

      this.phoneEditText = phoneEditText;

   }

  /** Inflates fragment_add_new_contact and binds it. */
  public static EditProfileBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Passes a null binding component to ViewDataBinding.inflateInternal.
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.fragment_add_new_contact, root, attachToRoot, null);
  }
}
