/*
 * Drives one field in a row of single-character code fields. The watcher is tied to the field's
 * position and to the field itself. In onTextChanged, six characters at once hand the code to the
 * fragment's paste or fill method, and any other length above one trims the field to its last
 * character. In afterTextChanged, each edit calls the fragment's submit or verify update with
 * false, then moves focus forward when the field has text and backward when it is empty. Kinds
 * other than 0 to 2 do nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.teldalio.teldalio.fragments.authentication.LoginCodeFragment;
import com.teldalio.teldalio.fragments.main.UserProfileNewPhoneCodeFragment;
import com.teldalio.teldalio.fragments.main.UserProfilePhoneCodeFragment;
import com.teldalio.teldalio.views.PasteAwareEditText;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

/**
 * Kinds 0 to 2 drive a row of code fields in the fragment named by kind: 0 is LoginCodeFragment, 1
 * is UserProfileNewPhoneCodeFragment, and 2 is UserProfilePhoneCodeFragment.
 */
public final class CodeTextWatcher
implements TextWatcher {
  public final int kind;
  /**
   * The fragment that owns the row. Each branch casts it to the type its kind names.
   */
  public final Object host;
  // position of the code field, or the last line count for the layout watcher
  public int lastLineCount;
  /**
   * The field this watcher belongs to, which onTextChanged overwrites when it holds too much text.
   */
  public final View target;
  
  public CodeTextWatcher(Fragment fragment, int position, PasteAwareEditText field, int kind)
  {
    this.kind = kind;
    host = fragment;
    // Stored in lastLineCount, the position that the neighbour arithmetic below relies on.
    lastLineCount = position;
    target = field;
  }
  
  @Override
  public final void afterTextChanged(Editable editable)
  {
    switch (kind)
    {
    default: 
      break;
    case 2: 
      {
      UserProfilePhoneCodeFragment codeFragment = (UserProfilePhoneCodeFragment) host;
      // Called with false on every edit, whether the field was filled or cleared, before focus
      // moves.
      codeFragment.updateSubmitButton(false);
      // a filled field moves the focus forward, a cleared one backward
      if (String.valueOf(editable).length() > 0)
      {
        // In a row of six fields, position 2 sends focus to 3. At position 5 the next position is
        // 6, which is not below the size, so focus stays.
        int next = lastLineCount + 1;
        List fields = codeFragment.fieldsList;
        if (fields == null)
        {
          // Throws UninitializedPropertyAccessException when the fragment has not yet set
          // fieldsList. The throw null after it is never reached.
          Intrinsics.throwUninitializedPropertyAccessException("fieldsList");
          throw null;
        }
        if (next < ((Collection) fields).size())
        {
          List nextFields = codeFragment.fieldsList;
          if (nextFields == null)
          {
            Intrinsics.throwUninitializedPropertyAccessException("fieldsList");
            throw null;
          }
          ((PasteAwareEditText) nextFields.get(next)).requestFocus();
        }
      }
      else
      {
        // Clearing the field at position 0 gives -1, so focus stays there.
        int previous = lastLineCount - 1;
        if (previous >= 0)
        {
          List fields = codeFragment.fieldsList;
          if (fields == null)
          {
            Intrinsics.throwUninitializedPropertyAccessException("fieldsList");
            throw null;
          }
          ((PasteAwareEditText) fields.get(previous)).requestFocus();
        }
      }
      break;
      }
    case 1: 
      {
      UserProfileNewPhoneCodeFragment codeFragment = (UserProfileNewPhoneCodeFragment) host;
      // Same steps as kind 2, but for the new-phone fragment.
      codeFragment.updateSubmitButton(false);
      if (String.valueOf(editable).length() > 0)
      {
        int next = lastLineCount + 1;
        List fields = codeFragment.fieldsList;
        if (fields == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("fieldsList");
          throw null;
        }
        if (next < ((Collection) fields).size())
        {
          List nextFields = codeFragment.fieldsList;
          if (nextFields == null)
          {
            Intrinsics.throwUninitializedPropertyAccessException("fieldsList");
            throw null;
          }
          ((PasteAwareEditText) nextFields.get(next)).requestFocus();
        }
      }
      else
      {
        int previous = lastLineCount - 1;
        if (previous >= 0)
        {
          List fields = codeFragment.fieldsList;
          if (fields == null)
          {
            Intrinsics.throwUninitializedPropertyAccessException("fieldsList");
            throw null;
          }
          ((PasteAwareEditText) fields.get(previous)).requestFocus();
        }
      }
      break;
      }
    case 0: 
      {
      LoginCodeFragment codeFragment = (LoginCodeFragment) host;
      // The login fragment names its button update updateVerifyButton, but the focus handling
      // matches the other kinds.
      codeFragment.updateVerifyButton(false);
      if (String.valueOf(editable).length() > 0)
      {
        int next = lastLineCount + 1;
        List fields = codeFragment.fieldsList;
        if (fields == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("fieldsList");
          throw null;
        }
        if (next < ((Collection) fields).size())
        {
          List nextFields = codeFragment.fieldsList;
          if (nextFields == null)
          {
            Intrinsics.throwUninitializedPropertyAccessException("fieldsList");
            throw null;
          }
          ((PasteAwareEditText) nextFields.get(next)).requestFocus();
        }
      }
      else
      {
        int previous = lastLineCount - 1;
        if (previous >= 0)
        {
          List fields = codeFragment.fieldsList;
          if (fields == null)
          {
            Intrinsics.throwUninitializedPropertyAccessException("fieldsList");
            throw null;
          }
          ((PasteAwareEditText) fields.get(previous)).requestFocus();
        }
      }
      break;
      }
    }
  }
  
  @Override
  public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
  
  @Override
  public final void onTextChanged(CharSequence sequence, int start, int before, int count)
  {
    // A null sequence counts as length 0, so neither branch below acts.
    int length = sequence != null ? sequence.length() : 0;
    switch (kind)
    {
    default: 
      break;
    case 2: 
      // six characters at once means a whole code was pasted
      if (length == 6)
      {
        ((UserProfilePhoneCodeFragment) host).fillFromClipboard();
        break;
      }
      // For any other length above one, the field is set to String.valueOf(kotlin.text.StringsKt.last(sequence)).
      // That setText runs this watcher again on the new text.
      if (length > 1) {
        ((PasteAwareEditText) target).setText(String.valueOf(kotlin.text.StringsKt.last(sequence)));
      }
      break;
    case 1: 
      if (length == 6)
      {
        ((UserProfileNewPhoneCodeFragment) host).pasteCodeFromClipboard();
        break;
      }
      // Typing "7" into a field that holds "3" gives "37", of length 2, so the field is reset to
      // "7".
      if (length > 1) {
        ((PasteAwareEditText) target).setText(String.valueOf(kotlin.text.StringsKt.last(sequence)));
      }
      break;
    case 0: 
      // The login fragment's pasteCodeFromClipboard takes over the six pasted characters.
      if (length == 6)
      {
        ((LoginCodeFragment) host).pasteCodeFromClipboard();
        break;
      }
      if (length > 1) {
        ((PasteAwareEditText) target).setText(String.valueOf(kotlin.text.StringsKt.last(sequence)));
      }
      break;
    }
  }
}
