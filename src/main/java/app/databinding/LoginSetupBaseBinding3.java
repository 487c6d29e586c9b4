/*
 * Abstract binding base for a setup step with back, skip and next buttons, a title and a
 * LoginSetupViewModel variable that starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel;
import com.teldalio.teldalio.views.GradientButton;

public abstract class LoginSetupBaseBinding3 extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    
    public final GradientButton nextButton;

    public final Button backButton;

    public LoginSetupViewModel viewModel;

    public final TextView titleTextView;

    public final Button skipButton;

    /**
     * Takes the view first and the binding component last, unlike the other bases here. It
     * reserves one observed local field slot, although LOCAL_FIELD_COUNT reads 0.
     */
    public LoginSetupBaseBinding3(View view, Button backButton, Button skipButton, TextView titleTextView, GradientButton nextButton, Object obj) {
        super(obj, view, 1);
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.titleTextView = titleTextView;
        this.skipButton = skipButton;
    }
}
