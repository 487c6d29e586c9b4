/*
 * Defines the abstract base for a contact row that has a section header. It holds eight view
 * references from a subclass and two variables, contact and nameLiveData, that the subclass's
 * setVariable assigns. The base class is told to expect one observable local field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.teldalio.teldalio.models.Contact;

public abstract class ContactSectionBaseBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final Button actionButton;

  public final ConstraintLayout containerLayout;

  /**
   * This stays null until a subclass stores it through setVariable.
   */
  public Contact contact;

  public final Button deleteButton;

  public final TextView titleTextView;

  public final ImageView avatarImageView;

  public final TextView nameTextView;

  public final ConstraintLayout sectionLayout;

  /**
   * This is set through setVariable, and the subclass then observes it in local slot 0.
   */
  public MutableLiveData nameLiveData;

  public final FrameLayout separatorView;

  public ContactSectionBaseBinding(Object _bindingComponent, View _root,
      Button actionButton, ConstraintLayout containerLayout, Button deleteButton,
      TextView titleTextView, ImageView avatarImageView, TextView nameTextView,
      ConstraintLayout sectionLayout, FrameLayout separatorView) {
    // The 1 sets aside one observer slot, the one the subclass uses when it registers nameLiveData
    // under index 0.
    super(_bindingComponent, _root, 1);
    this.actionButton = actionButton;
    this.containerLayout = containerLayout;
    this.deleteButton = deleteButton;
    this.titleTextView = titleTextView;
    this.avatarImageView = avatarImageView;
    this.nameTextView = nameTextView;
    this.sectionLayout = sectionLayout;
    this.separatorView = separatorView;
  }
}
