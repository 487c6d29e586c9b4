/*
 * Inflates the new-conversation header layout and keeps direct references to its search field and
 * its three action buttons. inflate is the only way to build one. It inflates without attaching,
 * adds the root to the parent if asked, then looks each view up by id and hands them to the
 * private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldalio.teldalio.R;

/** View binding of layout_new_conversation_header_item, the search and action header of the new conversation list. */
public final class SearchHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;
  public final EditText searchEditText;
  public final Button createGroupButton;
  public final Button addContactButton;
  public final Button newQuickChatButton;

  private SearchHeaderBinding(ConstraintLayout rootLayout, EditText searchEditText, Button createGroupButton,
      Button addContactButton, Button newQuickChatButton) {
    this.rootLayout = rootLayout;
    this.searchEditText = searchEditText;
    this.createGroupButton = createGroupButton;
    this.addContactButton = addContactButton;
    this.newQuickChatButton = newQuickChatButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static SearchHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false applies the parent's layout params to the root but leaves the
    // attach step to attachToParent. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_conversation_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is cast to ConstraintLayout, so the layout's top view must be one. The four
    // children are then found by id under that root.
    return new SearchHeaderBinding((ConstraintLayout) root, root.findViewById(R.id.searchEditText),
        root.findViewById(R.id.createGroupButton), root.findViewById(R.id.addContactButton),
        root.findViewById(R.id.newQuickChatButton));
  }
}
