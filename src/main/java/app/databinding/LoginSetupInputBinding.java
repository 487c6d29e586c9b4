/*
 * Abstract binding for a login setup input step that holds the submit button, the input field and
 * a LoginSetupViewModel variable, all set by a subclass. It has no inflate method of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel;
import com.teldalio.teldalio.views.GradientButton;

public abstract class LoginSetupInputBinding extends ViewDataBinding {

    // region local ints
    public static final int localFieldCount;
    static {
        localFieldCount = 0;
    }
    // endregion

    // region data binding variables
    public LoginSetupViewModel viewModel;
    // endregion

    // region widgets
    @NonNull
    public final GradientButton submitButton;
    @NonNull
    public final EditText inputEditText;
    // endregion

    public LoginSetupInputBinding(
            final Object bindingComponent,
            @NonNull final View root,
            @NonNull final GradientButton submitButton,
            @NonNull final EditText inputEditText
    ) {
        // The third argument is the number of observable local fields. Here it is the literal 1,
        // so the base class reserves one registration slot.
        super(bindingComponent, root, 1);

        this.submitButton = submitButton;
        this.inputEditText = inputEditText;
    }
}
