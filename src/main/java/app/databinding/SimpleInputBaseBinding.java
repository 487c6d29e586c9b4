/*
 * Abstract base for a single-input binding. It stores a text view, a button and an EditText, and
 * it exposes a MutableLiveData field, textValue.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

public abstract class SimpleInputBaseBinding extends ViewDataBinding {

   public static final int defaultIndex = 0;

   /**
    * A raw MutableLiveData with no type argument. It is null until set, and no member here sets
    * it.
    */
   public MutableLiveData textValue;

   public final TextView textView;

   public final Button button;

   public final EditText editText;

   public SimpleInputBaseBinding(Object _bindingComponent, View _root, TextView textView,
      Button button, EditText editText) {
     // Passes a local field count of 1, unlike the other bases here, which reserves one
     // observed-field slot.
     super(_bindingComponent, _root, 1);
      this.textView = textView;
      this.button = button;
      this.editText = editText;
   }
}
