/*
 * When its field gains focus, this posts a CursorToEndRunnable so the cursor moves to the end of
 * the text. Kinds 0 and 1 are passed on as they are, and any other kind passes 2.
 */
package app.listeners;

import android.view.View;

import com.teldalio.teldalio.views.PasteAwareEditText;

public final class PasteFocusListener
implements View.OnFocusChangeListener {
  public final int kind;
  public final PasteAwareEditText field;
  
  public PasteFocusListener(PasteAwareEditText field, int kind)
  {
    this.kind = kind;
    this.field = field;
  }
  
  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    PasteAwareEditText field = this.field;
    switch (kind)
    {
    default: 
      if (hasFocus) {
        // Posting runs the cursor move later from the field's message queue, after the current
        // focus change has been handled.
        field.post(new CursorToEndRunnable(field, 2));
      }
      break;
    case 1: 
      if (hasFocus) {
        field.post(new CursorToEndRunnable(field, 1));
      }
      break;
    case 0: 
      if (hasFocus) {
        field.post(new CursorToEndRunnable(field, 0));
      }
    }
  }
}
