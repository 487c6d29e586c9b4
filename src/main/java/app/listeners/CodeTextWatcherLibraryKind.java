package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

// Library code that R8 merged into CodeTextWatcher's shared text-watcher class: Material
// TextInputLayout's own EditText watcher (kind 3, made by the TextInputLayout constructor). It
// reads TextInputLayout's private members, so it stays out of the build (build-excludes.txt); the
// app's kinds 0 to 2 stay in CodeTextWatcher.
final class CodeTextWatcherLibraryKind implements TextWatcher {
  public final int kind;
  public final Object host;
  public int lastLineCount;
  public final View target;

  public CodeTextWatcherLibraryKind(TextInputLayout layout, EditText editText)
  {
    kind = 3;
    target = layout;
    host = editText;
    // Seeded with the current line count so the first change is compared against the starting
    // layout.
    lastLineCount = editText.getLineCount();
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
    switch (kind)
    {
    default: 
      {
      TextInputLayout layout = (TextInputLayout) target;
      layout.t(!layout.r1, false);
      if (layout.e0_3) {
        layout.m(editable);
      }
      if (layout.m0) {
        layout.u(editable);
      }
      EditText editText = (EditText) host;
      int lineCount = editText.getLineCount();
      int previousLineCount = lastLineCount;
      // Only a drop in line count resets the edit text's minimum height to layout.k1. Growth just
      // records the new count.
      if (lineCount != previousLineCount)
      {
        if (lineCount < previousLineCount)
        {
          int minimumHeight = layout.k1;
          if (editText.getMinimumHeight() != minimumHeight) {
            editText.setMinimumHeight(minimumHeight);
          }
        }
        lastLineCount = lineCount;
      }
      break;
      }
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

  @Override
  public final void onTextChanged(CharSequence sequence, int start, int before, int count) {}
}
