/*
 * Puts the cursor of one field after its last character. Every kind does exactly the same.
 */
package app.listeners;

import com.teldalio.teldalio.views.PasteAwareEditText;

public final class CursorToEndRunnable
implements Runnable {
  public final int kind;
  public final PasteAwareEditText field;
  
  public CursorToEndRunnable(PasteAwareEditText field, int kind)
  {
    this.kind = kind;
    this.field = field;
  }
  
  @Override
  public final void run()
  {
    PasteAwareEditText field = this.field;
    switch (kind)
    {
    default: 
      // Selection at the text length sets the cursor at the end, so a field holding "5" gets its
      // cursor at 1.
      field.setSelection(field.length());
      break;
    case 1: 
      field.setSelection(field.length());
      break;
    case 0: 
      field.setSelection(field.length());
    }
  }
}
