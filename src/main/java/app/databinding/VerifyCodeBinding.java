/*
 * Holds typed references to a code entry layout: six paste-aware edit texts, each paired with its
 * own FrameLayout, plus an error text, a resend text and a submit button. It has no inflate
 * method, so instances come only from subclass constructors, and it tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.views.GradientButton;
import com.teldalio.teldalio.views.PasteAwareEditText;

public abstract class VerifyCodeBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public VerifyCodeBinding(Object _bindingComponent, View _root,
      PasteAwareEditText code1EditText, FrameLayout code1FrameLayout,
      PasteAwareEditText code2EditText, FrameLayout code2FrameLayout,
      PasteAwareEditText code3EditText, FrameLayout code3FrameLayout,
      PasteAwareEditText code4EditText, FrameLayout code4FrameLayout,
      PasteAwareEditText code5EditText, FrameLayout code5FrameLayout,
      PasteAwareEditText code6EditText, FrameLayout code6FrameLayout, TextView errorTextView,
      TextView resendCodeTextView, GradientButton submitButton) {
    // Passing 0 matches LOCAL_FIELD_COUNT, so no slots are reserved for observed fields.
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

  /**
   * The codeN fields come in edit text and frame pairs numbered 1 to 6, in the same order as the
   * constructor arguments.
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

  public final TextView errorTextView;

  public final TextView resendCodeTextView;

  /**
   * submitButton is the one view here that the implementation also passes to applyImeMargins.
   */
  public final GradientButton submitButton;
}
