/*
 * Abstract binding base holding a country code picker, a phone number field and a search button,
 * which CountryPickerBinding supplies from its view lookup; with zero observed fields it carries
 * no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.views.GradientButton;
import com.hbb20.CountryCodePicker;

public abstract class CountryPickerBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    
    public final CountryCodePicker countryPicker;

    public final EditText phoneEditText;

    public final GradientButton searchButton;

    public CountryPickerBaseBinding(Object obj, View view, CountryCodePicker countryCodePicker, EditText editText, GradientButton gradientButton) {
        super(obj, view, 0);
        this.countryPicker = countryCodePicker;
        this.phoneEditText = editText;
        this.searchButton = gradientButton;
    }
}
