/*
 * Abstract binding for a verification code screen with six code positions. Each position has a
 * PasteAwareEditText paired with its own FrameLayout, followed by an error label, a resend label
 * and a submit button. The constructor stores all fifteen references and registers no observed
 * fields with ViewDataBinding. Concrete subclasses decide how the views are found and what is
 * applied to them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.views.GradientButton;
import com.teldalio.teldalio.views.PasteAwareEditText;

public abstract class VerificationCodeBinding extends ViewDataBinding {
    /**
     * Each position's edit text is declared just before the frame it is paired with, matching the
     * constructor's argument order.
     */
    public final PasteAwareEditText code1EditText;

    public final FrameLayout code1FrameLayout;

    public final PasteAwareEditText code2EditText;

    public final FrameLayout code2FrameLayout;

    public final PasteAwareEditText code3EditText;

    public final FrameLayout code3FrameLayout;

    public final PasteAwareEditText code4EditText;

    public final FrameLayout code4FrameLayout;

    public final PasteAwareEditText code5EditText;

    public final FrameLayout code5FrameLayout;

    public final PasteAwareEditText code6EditText;

    public final FrameLayout code6FrameLayout;

    /**
     * Nothing in this class writes to this label or the other text views.
     */
    public final TextView errorTextView;

    public final TextView resendCodeTextView;

    public final GradientButton submitButton;

    /**
     * Arguments go edit text then frame for each of the six positions, then error, resend and
     * submit. Swapping an edit text with a frame will not compile, but swapping two positions,
     * such as code1 and code2, still compiles and silently misassigns fields.
     */
    public VerificationCodeBinding(Object _bindingComponent,
                                   View _root,
                                   PasteAwareEditText code1EditText, FrameLayout code1FrameLayout,
                                   PasteAwareEditText code2EditText, FrameLayout code2FrameLayout,
                                   PasteAwareEditText code3EditText, FrameLayout code3FrameLayout,
                                   PasteAwareEditText code4EditText, FrameLayout code4FrameLayout,
                                   PasteAwareEditText code5EditText, FrameLayout code5FrameLayout,
                                   PasteAwareEditText code6EditText, FrameLayout code6FrameLayout,
                                   TextView errorTextView,
                                   TextView resendCodeTextView,
                                   GradientButton submitButton) {
        // Zero observed-field slots, so the base class tracks no data for this screen.
        super(_bindingComponent, _root, 0);
        this.code1EditText = code1EditText;
        this.code1FrameLayout = code1FrameLayout;
        this.code2EditText = code2EditText;
        this.code2FrameLayout = code2FrameLayout;
        this.code3EditText = code3EditText;
        this.code3FrameLayout = code3FrameLayout;
        this.code4EditText = code4EditText;
        this.code4FrameLayout = code4FrameLayout;
        this.code5EditText = code5EditText;
        this.code5FrameLayout = code5FrameLayout;
        this.code6EditText = code6EditText;
        this.code6FrameLayout = code6FrameLayout;
        this.errorTextView = errorTextView;
        this.resendCodeTextView = resendCodeTextView;
        this.submitButton = submitButton;
    }

    public static final int defaultFlags = 0;
}
