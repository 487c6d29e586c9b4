/*
 * Defines an abstract binding base that holds seven view references passed in by a subclass. It
 * declares no variables and tells the base class there are no observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.views.GradientButton;

public abstract class PermissionSetupBaseBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final ImageButton backButton;

  public final TextView nameTextView;

  public final Button callButton;

  public final ConstraintLayout inputLayout;

  public final TextView participantsTextView;

  public final GradientButton headerButton;

  public final GradientButton sendButton;

  public PermissionSetupBaseBinding(Object _bindingComponent, View _root,
      ImageButton backButton, GradientButton headerButton, Button callButton,
      ConstraintLayout inputLayout, TextView nameTextView, TextView participantsTextView,
      GradientButton sendButton) {
    // The 0 means no observer slots are set aside, so a subclass built on this cannot register
    // LiveData or observable fields.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.headerButton = headerButton;
    this.callButton = callButton;
    this.inputLayout = inputLayout;
    this.nameTextView = nameTextView;
    this.participantsTextView = participantsTextView;
    this.sendButton = sendButton;
  }
}
