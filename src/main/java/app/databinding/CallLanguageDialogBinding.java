/*
 * Gives the language dialog's close, continue, language and skip views, and the language label, to
 * its code as public final fields set once by the protected constructor; inflate builds the
 * binding from the layout resource.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.views.GradientButton;

/** Base binding of fragment_call_language_dialog, the call-language picker shown before a call. */
public abstract class CallLanguageDialogBinding extends ViewDataBinding {
  public final ImageButton closeButton;
  public final GradientButton continueButton;
  public final Button languageButton;
  public final TextView languageTextView;
  public final Button skipButton;

  protected CallLanguageDialogBinding(Object _bindingComponent, View _root, ImageButton closeButton,
      GradientButton continueButton, Button languageButton, TextView languageTextView, Button skipButton) {
    // One observed local field slot is reserved, unlike the call panel's 0, so a subclass can
    // watch one observable value.
    super(_bindingComponent, _root, 1);
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.languageButton = languageButton;
    this.languageTextView = languageTextView;
    this.skipButton = skipButton;
  }

  /** Inflates fragment_call_language_dialog and binds it. */
  public static CallLanguageDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // No binding component is passed; attachToRoot decides whether the new view is added to root.
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.fragment_call_language_dialog, root, attachToRoot, null);
  }
}
