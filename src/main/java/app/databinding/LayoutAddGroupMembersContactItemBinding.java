/*
 * Builds the selectable contact row binding: the public constructor maps the views into seven
 * slots, and the private one passes them by slot to ContactCardBaseBinding. setVariable keeps only
 * a contact, and each one set marks the binding dirty and schedules a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.teldalio.teldalio.models.Contact;

import com.teldalio.teldalio.R;

/** Binding of layout_add_group_members_contact_item: a contact row with a selection mark. */
public class LayoutAddGroupMembersContactItemBinding extends ContactCardBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.containerConstraintLayout, 1);
    sViewsWithIds.put(R.id.imageView, 2);
    sViewsWithIds.put(R.id.nameTextView, 3);
    sViewsWithIds.put(R.id.checkImageView, 4);
    sViewsWithIds.put(R.id.button, 5);
    sViewsWithIds.put(R.id.separator, 6);
  }

  public Contact contact;
  public long dirtyFlags = -1L;

  public LayoutAddGroupMembersContactItemBinding(View root) {
    // Seven slots: the root ConstraintLayout at 0 and the six ids above at 1 to 6.
    this(root, mapBindings(null, root, 7, null, sViewsWithIds));
  }

  private LayoutAddGroupMembersContactItemBinding(View root, Object[] bindings) {
    // The order follows the base constructor: button 5, image 2, container 1, check 4, name 3,
    // separator 6.
    super(null, root, (Button) bindings[5], (ImageView) bindings[2], (ConstraintLayout) bindings[1], (ImageView) bindings[4], (TextView) bindings[3], (FrameLayout) bindings[6]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (com.teldalio.teldalio.BR.contact == variableId) {
      this.contact = (Contact) variable;
    } else {
      // Any other variable id is refused without invalidating.
      return false;
    }
    invalidateAll();
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until executeBindings clears it, and again after each setVariable.
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is watched, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
