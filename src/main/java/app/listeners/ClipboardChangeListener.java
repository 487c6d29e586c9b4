/*
 * When the system clipboard's primary clip changes, this asks a code-entry fragment to take the
 * code from the clipboard. Kind picks the fragment type and so the method that is called.
 */
package app.listeners;

import android.content.ClipboardManager;

import androidx.fragment.app.Fragment;

import com.teldalio.teldalio.fragments.authentication.LoginCodeFragment;
import com.teldalio.teldalio.fragments.main.UserProfileNewPhoneCodeFragment;
import com.teldalio.teldalio.fragments.main.UserProfilePhoneCodeFragment;

public final class ClipboardChangeListener
implements ClipboardManager.OnPrimaryClipChangedListener {
  public final int kind;
  public final Fragment fragment;
  
  public ClipboardChangeListener(Fragment fragment, int kind)
  {
    this.kind = kind;
    this.fragment = fragment;
  }
  
  @Override
  public final void onPrimaryClipChanged()
  {
    Fragment fragment = this.fragment;
    switch (kind)
    {
    // Any kind other than 0 or 1 casts to UserProfilePhoneCodeFragment. A fragment of another type
    // makes the cast throw ClassCastException.
    default: 
      ((UserProfilePhoneCodeFragment) fragment).fillFromClipboard();
      break;
    case 1: 
      ((UserProfileNewPhoneCodeFragment) fragment).pasteCodeFromClipboard();
      break;
    // The last case, so it needs no break.
    case 0: 
      ((LoginCodeFragment) fragment).pasteCodeFromClipboard();
    }
  }
}
