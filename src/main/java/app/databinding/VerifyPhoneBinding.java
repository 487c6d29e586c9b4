/*
 * Base binding for phone entry that keeps a country code picker, the phone EditText, a terms
 * TextView and a GradientButton to continue, and declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.views.GradientButton;
import com.hbb20.CountryCodePicker;

public abstract class VerifyPhoneBinding extends ViewDataBinding {

    /**
     * From the com.hbb20 library, not a platform widget.
     */
    public final CountryCodePicker countryCodePicker;

    public final GradientButton continueButton;

    public final EditText phoneEditText;

    public final TextView termsTextView;

    public VerifyPhoneBinding(Object bindingComponent, View root, CountryCodePicker countryCodePicker,
                         GradientButton continueButton, EditText phoneEditText,
                         TextView termsTextView) {
        // 0 because this binding tracks no observable fields.
        super(bindingComponent, root, 0);
        this.countryCodePicker = countryCodePicker;
        this.continueButton = continueButton;
        this.phoneEditText = phoneEditText;
        this.termsTextView = termsTextView;
    }

    public static final int layoutFlags;

    static {
        layoutFlags = 0;
    }

}
