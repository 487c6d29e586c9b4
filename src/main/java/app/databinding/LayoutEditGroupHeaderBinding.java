/*
 * Holds the three edit-group header views that callers use. A generated subclass finds them and
 * passes them up through this constructor, which stores each one once in a final field.
 */
package app.databinding;

import android.view.View;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/** Base binding of layout_edit_group_header_item: group picture, group name and the add-member row. */
public abstract class LayoutEditGroupHeaderBinding extends ViewDataBinding {
  public final ImageView groupImage;
  public final EditText nameEditText;
  public final Button newContactButton;

  protected LayoutEditGroupHeaderBinding(Object _bindingComponent, View _root, ImageView groupImage, EditText nameEditText, Button newContactButton) {
    // The 0 is the number of observable fields the binding watches; none are watched here.
    super(_bindingComponent, _root, 0);
    this.groupImage = groupImage;
    this.nameEditText = nameEditText;
    this.newContactButton = newContactButton;
  }
}
