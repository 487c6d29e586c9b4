/*
 * Abstract binding for a phone number entry screen that holds its input fields, navigation
 * buttons, title, image and a country code picker. A subclass supplies all of these through the
 * constructor. It declares no data variables and no inflate method, so a subclass both finds the
 * views and decides when to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

public abstract class PhoneNumberBinding extends ViewDataBinding {

    // region local ints
    public static final int localFieldCount;
    static {
        localFieldCount = 0;
    }
    // endregion

    // region widgets
    @NonNull
    public final EditText inputEditText;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final TextView titleTextView;
    /**
     * CountryCodePicker comes from the com.hbb20 picker library, so the layout must use that class
     * for this field to be filled.
     */
    @NonNull
    public final CountryCodePicker countryCodePicker;
    @NonNull
    public final EditText phoneEditText;
    @NonNull
    public final EditText codeEditText;
    @NonNull
    public final ImageView imageView;
    // endregion

    public PhoneNumberBinding(
            final Object bindingComponent,
            @NonNull final View root,
            @NonNull final EditText inputEditText,
            @NonNull final ImageButton backButton,
            @NonNull final Button nextButton,
            @NonNull final TextView titleTextView,
            @NonNull final CountryCodePicker countryCodePicker,
            @NonNull final EditText phoneEditText,
            @NonNull final EditText codeEditText,
            @NonNull final ImageView imageView
    ) {
        // localFieldCount is 0, so nothing observable is registered and the views change only when
        // code writes to them through these fields.
        super(bindingComponent, root, localFieldCount);

        this.inputEditText = inputEditText;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.titleTextView = titleTextView;
        this.countryCodePicker = countryCodePicker;
        this.phoneEditText = phoneEditText;
        this.codeEditText = codeEditText;
        this.imageView = imageView;
    }
}
