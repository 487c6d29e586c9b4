/*
 * Builds the found-contact row binding: the public constructor maps the layout's views into seven
 * slots, and the private one passes them by slot to ContactItemBinding2. setVariable accepts only
 * the contact id, and each accepted call marks the binding dirty.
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

/** Binding of layout_find_contact_by_phone_number_contact_item: a contact found by phone number. */
public class ContactItemBindingImpl extends ContactItemBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.contactCardConstraintLayout, 1);
    sViewsWithIds.put(R.id.imageView, 2);
    sViewsWithIds.put(R.id.nameTextView, 3);
    sViewsWithIds.put(R.id.statusImageView, 4);
    sViewsWithIds.put(R.id.button, 5);
    sViewsWithIds.put(R.id.badgeFrameLayout, 6);
  }

  public Contact contact;
  public long dirtyFlags = -1L;

  public ContactItemBindingImpl(View root) {
    // Seven slots: the root ConstraintLayout at 0 and the six ids above at 1 to 6.
    this(root, mapBindings(null, root, 7, null, sViewsWithIds));
  }

  private ContactItemBindingImpl(View root, Object[] bindings) {
    // The order follows the base constructor, not the slot numbers: button, badge, image, status,
    // name, root, card.
    super(root, (Button) bindings[5], (FrameLayout) bindings[6], (ImageView) bindings[2], (ImageView) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1], null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Replaces the initial -1 with 1 and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (com.teldalio.teldalio.BR.contact == variableId) {
      this.contact = (Contact) variable;
    } else {
      return false;
    }
    // Any value set, null or the same contact included, triggers a rebind.
    invalidateAll();
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Read and reset under the lock, so an invalidateAll from another thread is either taken
      // here or left pending.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
