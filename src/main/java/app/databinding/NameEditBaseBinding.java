/*
 * Abstract base for a name-edit form binding. It stores cancel and save buttons and the name
 * EditText as final fields, which the constructor sets once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class NameEditBaseBinding extends ViewDataBinding {

   public static final int defaultIndex = 0;

   public final Button cancelButton;

   public final EditText nameEditText;

   public final Button saveButton;

   public NameEditBaseBinding(Object _bindingComponent, View _root, Button cancelButton,
      EditText nameEditText, Button saveButton) {
     // No observable local fields.
     super(_bindingComponent, _root, defaultIndex);

      this.cancelButton = cancelButton;

      this.nameEditText = nameEditText;

      this.saveButton = saveButton;

   }

}
