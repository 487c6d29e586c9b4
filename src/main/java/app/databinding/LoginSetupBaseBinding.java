/*
 * Abstract holder for the login setup layout, with final references to the title, continue,
 * language and skip views plus a mutable mViewModel that the subclass's setVariable fills. It
 * declares one observable local field to ViewDataBinding, the slot the subclass uses for the view
 * model's userExtraInfo LiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel;
import com.teldalio.teldalio.views.GradientButton;

public abstract class LoginSetupBaseBinding extends ViewDataBinding {
    public static final int NONE;
    public LoginSetupViewModel mViewModel;
    public final TextView titleTextView;
    public final GradientButton continueButton;
    public final Button languageButton;
    public final Button skipButton;

    static {
        NONE = 0;
    }

    /**
     * Arguments come in a different order from the fields, so subclasses must pass them by
     * position.
     */
    public LoginSetupBaseBinding(View _root, Button languageButton, Button skipButton,
            TextView titleTextView, GradientButton continueButton, Object _bindingComponent) {
        super(_bindingComponent, _root, 1);
        this.titleTextView = titleTextView;
        this.continueButton = continueButton;
        this.languageButton = languageButton;
        this.skipButton = skipButton;
    }
}
