/*
 * Wraps the file row shown inside a message bubble, holding its root and its file name and size
 * text views. bind looks both children up in order and builds the wrapper only when both exist.
 * Otherwise it throws, naming the view that was missing.
 */
package app.dispatch2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldalio.teldalio.R;

/** View binding of layout_conversation_message_file_item, the document row inside a message bubble. */
public final class ContactRowSelectionState implements ViewBinding {
  public final ConstraintLayout rootView;
  public final TextView fileNameTextView;
  public final TextView fileSizeTextView;

  private ContactRowSelectionState(ConstraintLayout rootView, TextView fileNameTextView, TextView fileSizeTextView) {
    this.rootView = rootView;
    this.fileNameTextView = fileNameTextView;
    this.fileSizeTextView = fileSizeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContactRowSelectionState bind(View rootView) {
    // id is updated before each lookup, so on failure it names the view just looked for. For
    // example, when only the name exists, the message names fileSizeTextView.
    int id = R.id.fileNameTextView;
    TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
    if (fileNameTextView != null) {
      id = R.id.fileSizeTextView;
      TextView fileSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTextView != null) {
        return new ContactRowSelectionState((ConstraintLayout) rootView, fileNameTextView, fileSizeTextView);
      }
    }
    // Reached when either lookup returns null; the resource name is read through the root view's
    // resources.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
