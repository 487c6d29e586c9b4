package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldalio.teldalio.R;

/**
 * View binding of layout_block_users_header_item, the block-users list's top row: a search field and
 * the block-unknown-users switch.
 */
public final class SearchHeaderBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final EditText searchEditText;
  public final Switch blockUnknownUsersSwitch;

  private SearchHeaderBinding(ConstraintLayout root, EditText searchEditText, Switch blockUnknownUsersSwitch) {
    this.root = root;
    this.searchEditText = searchEditText;
    this.blockUnknownUsersSwitch = blockUnknownUsersSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  public static SearchHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.layout_block_users_header_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static SearchHeaderBinding bind(View rootView) {
    EditText searchEditText = rootView.findViewById(R.id.searchEditText);
    Switch blockUnknownUsersSwitch = rootView.findViewById(R.id.blockUnknownUsersSwitch);
    if (searchEditText == null || blockUnknownUsersSwitch == null) {
      throw new NullPointerException("Missing required view in layout_block_users_header_item");
    }
    return new SearchHeaderBinding((ConstraintLayout) rootView, searchEditText, blockUnknownUsersSwitch);
  }
}
