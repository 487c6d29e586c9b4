/*
 * Defines the abstract base for a contact row that has a block button. It holds the five view
 * references a subclass passes in, plus a contact variable that the subclass's setVariable
 * assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.models.Contact;

public abstract class ContactBlockItemBaseBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final Button blockButton;

  /**
   * This field is not final and is not set by the constructor; it stays null until setVariable
   * stores a contact.
   */
  public Contact contact;

  public final ConstraintLayout containerLayout;

  public final ImageView avatarImageView;

  public final TextView nameTextView;

  public final FrameLayout separatorView;

  public ContactBlockItemBaseBinding(View _root, Button blockButton, FrameLayout separatorView,
      ImageView avatarImageView, TextView nameTextView, ConstraintLayout containerLayout,
      Object _bindingComponent) {
    // The 0 tells the base class that this layout has no observable local fields, so no slots are
    // set aside for observers.
    super(_bindingComponent, _root, 0);
    this.blockButton = blockButton;
    this.containerLayout = containerLayout;
    this.avatarImageView = avatarImageView;
    this.nameTextView = nameTextView;
    this.separatorView = separatorView;
  }
}
