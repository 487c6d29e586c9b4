/*
 * Abstract base for a contact card binding. It stores the call button, the avatar and status
 * images, the name text, and the root and container layouts as final fields, and it holds a
 * Contact in mContact. Subclasses supply the views through the constructor; mContact starts null
 * and nothing here assigns it.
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

public abstract class ContactCardBaseBinding extends ViewDataBinding {

   public static final int defaultIndex = 0;

   /**
    * Null until assigned; no member shown here reads or writes it.
    */
   public Contact mContact;

   public final Button callButton;

   public final ImageView avatarImageView;

   public final ConstraintLayout rootLayout;

   public final ImageView statusImageView;

   public final TextView nameTextView;

   public final FrameLayout containerLayout;

   public ContactCardBaseBinding(Object _bindingComponent, View _root,
      Button callButton, ImageView avatarImageView, ConstraintLayout rootLayout,
      ImageView statusImageView, TextView nameTextView, FrameLayout containerLayout) {
     // Passes 0 observable local fields to ViewDataBinding, so no field changes are tracked.
     super(_bindingComponent, _root, defaultIndex);
      this.callButton = callButton;
      this.avatarImageView = avatarImageView;
      this.rootLayout = rootLayout;
      this.statusImageView = statusImageView;
      this.nameTextView = nameTextView;
      this.containerLayout = containerLayout;
   }
}
