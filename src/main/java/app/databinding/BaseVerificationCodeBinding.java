/*
 * Abstract view binding for a code-entry screen. It has six slots, each an edit field in a frame,
 * plus an error text and a resend button. inflate() builds an instance from the new-phone code
 * layout. VerificationCodeBinding2 supplies the views from its mapped array and sets up insets on
 * the root and the resend button.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teldalio.teldalio.views.GradientButton;
import com.teldalio.teldalio.views.PasteAwareEditText;

public abstract class BaseVerificationCodeBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Passed as the observed local field count, which is zero.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * The six numbered slots each pair an edit field with its frame. The subclass fills slot n
     * from bindings indices 2n+5 for the edit field and 2n+4 for the frame; slot 1, for example,
     * uses 7 and 6.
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
     * Taken from bindings index 18 by the subclass.
     */
    public final TextView errorTextView;
    /**
     * The subclass reads this from index 1, clears its tag, and applies IME margins to it on a
     * full rebind.
     */
    public final GradientButton resendButton;

    /**
     * Arguments alternate edit field, then frame, for slots 1 to 6, followed by the error text and
     * resend button.
     */
    public BaseVerificationCodeBinding(Object component, View root, PasteAwareEditText code1EditText, FrameLayout code1FrameLayout, PasteAwareEditText code2EditText, FrameLayout code2FrameLayout, PasteAwareEditText code3EditText, FrameLayout code3FrameLayout, PasteAwareEditText code4EditText, FrameLayout code4FrameLayout, PasteAwareEditText code5EditText, FrameLayout code5FrameLayout, PasteAwareEditText code6EditText, FrameLayout code6FrameLayout, TextView errorTextView, GradientButton resendButton) {
        super(component, root, DEFAULT_INDEX);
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
        this.resendButton = resendButton;
    }

  /** Inflates fragment_user_profile_new_phone_code and binds it. */
  public static BaseVerificationCodeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Uses a null binding component; the result is whatever inflateInternal builds for that
    // layout.
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.fragment_user_profile_new_phone_code, root, attachToRoot, null);
  }
}
