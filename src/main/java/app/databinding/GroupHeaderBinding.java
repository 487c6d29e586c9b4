/*
 * Holds the new group header's picture, name field and add-members button, each set once by the
 * protected constructor from views a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/** Base binding of layout_new_group_header_item: group picture, group name and the add-members row. */
public abstract class GroupHeaderBinding extends ViewDataBinding {
  public final ImageView groupImageView;
  public final EditText nameEditText;
  public final Button newContactButton;
  /**
   * The constructor does not set this, so it stays null until assigned; it is separate from the
   * text inside nameEditText.
   */
  public String name;

  protected GroupHeaderBinding(Object _bindingComponent, View _root, ImageView groupImageView,
      EditText nameEditText, Button newContactButton) {
    super(_bindingComponent, _root, 0);
    this.groupImageView = groupImageView;
    this.nameEditText = nameEditText;
    this.newContactButton = newContactButton;
  }
}
