/*
 * Abstract base for a welcome screen binding. It stores the language button, the language text and
 * the GradientButton start button as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.views.GradientButton;

public abstract class WelcomeBaseBinding extends ViewDataBinding {

   public static final int defaultIndex = 0;

   public final Button languageButton;

   public final TextView languageTextView;

   public final GradientButton startButton;

   public WelcomeBaseBinding(Object _bindingComponent, View _root, Button languageButton,
      TextView languageTextView, GradientButton startButton) {
     // No observable local fields.
     super(_bindingComponent, _root, defaultIndex);

      this.languageButton = languageButton;

      this.languageTextView = languageTextView;

      this.startButton = startButton;

   }

}
