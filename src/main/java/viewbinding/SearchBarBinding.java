package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldalio.teldalio.R;

/**
 * View binding of search_bar, the search field heading the chats list.
 */
public final class SearchBarBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final EditText searchEditText;

  private SearchBarBinding(ConstraintLayout rootView, EditText searchEditText) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates a row for parent without attaching it (the list attaches it). */
  public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    return new SearchBarBinding((ConstraintLayout) root, root.findViewById(R.id.searchEditText));
  }
}
