/*
 * On a delete key press, moves focus from one code field to the one before it, within the fragment
 * type that kind names. The listener stores the field's position.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.teldalio.teldalio.fragments.authentication.LoginCodeFragment;
import com.teldalio.teldalio.fragments.main.UserProfileNewPhoneCodeFragment;
import com.teldalio.teldalio.fragments.main.UserProfilePhoneCodeFragment;
import com.teldalio.teldalio.views.PasteAwareEditText;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DeleteKeyListener
implements View.OnKeyListener {
  public final int kind;
  public final Fragment fragment;
  public final int position;
  
  public DeleteKeyListener(Fragment fragment, int position, int kind)
  {
    this.kind = kind;
    this.fragment = fragment;
    this.position = position;
  }
  
  // On a delete key press the focus moves to the previous code field
  @Override
  public final boolean onKey(View view, int keyCode, KeyEvent event)
  {
    // Starts at the field's own position. The && below decrements it only when the event is a
    // delete key down.
    int previous = position;
    switch (kind)
    {
    default: 
      {
      UserProfilePhoneCodeFragment codeFragment = (UserProfilePhoneCodeFragment) fragment;
      // Position 0 gives -1, so the first field keeps focus.
      if (event.getAction() == 0 && keyCode == 67 && --previous >= 0)
      {
        List fields = codeFragment.fieldsList;
        if (fields == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("fieldsList");
          throw null;
        }
        ((PasteAwareEditText) fields.get(previous)).requestFocus();
      }
      break;
      }
    case 1: 
      {
      UserProfileNewPhoneCodeFragment codeFragment = (UserProfileNewPhoneCodeFragment) fragment;
      if (event.getAction() == 0 && keyCode == 67 && --previous >= 0)
      {
        List fields = codeFragment.fieldsList;
        if (fields == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("fieldsList");
          throw null;
        }
        ((PasteAwareEditText) fields.get(previous)).requestFocus();
      }
      break;
      }
    case 0: 
      {
      LoginCodeFragment codeFragment = (LoginCodeFragment) fragment;
      if (event.getAction() == 0 && keyCode == 67 && --previous >= 0)
      {
        List fields = codeFragment.fieldsList;
        if (fields == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("fieldsList");
          throw null;
        }
        ((PasteAwareEditText) fields.get(previous)).requestFocus();
      }
      break;
      }
    }
    // Returning false leaves the event unconsumed, so the field still handles the delete key
    // itself.
    return false;
  }
}
