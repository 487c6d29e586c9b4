/*
 * Abstract binding for the login setup screen that keeps references to the input field and the
 * primary and secondary buttons. It also has a view model field for subclasses to read when
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel;
import com.teldalio.teldalio.views.GradientButton;

public abstract class LoginSetupBinding2 extends ViewDataBinding {
    public static final int defaultFlags = 0;
    public final EditText inputEditText;
    public final GradientButton loginButton;
    public final Button secondaryButton;
    /**
     * The constructor never sets this, so it stays null until assigned.
     */
    public LoginSetupViewModel viewModel;

    public LoginSetupBinding2(Object obj,
                              View root,
                              GradientButton loginButton,
                              EditText inputEditText,
                              Button secondaryButton) {
        // Reserves one observed-field slot in the base class.
        super(obj, root, 1);
        this.inputEditText = inputEditText;
        this.secondaryButton = secondaryButton;
        this.loginButton = loginButton;
    }
}
