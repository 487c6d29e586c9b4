package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldalio.teldalio.R;

/** View binding of layout_block_users_section_header_item, a section title of the block-users list. */
public final class BlockedHeaderBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final TextView titleTextView;

  private BlockedHeaderBinding(ConstraintLayout root, TextView titleTextView) {
    this.root = root;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  public static BlockedHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.layout_block_users_section_header_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static BlockedHeaderBinding bind(View rootView) {
    TextView titleTextView = rootView.findViewById(R.id.titleTextView);
    if (titleTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleTextView));
    }
    return new BlockedHeaderBinding((ConstraintLayout) rootView, titleTextView);
  }
}
