/*
 * Builds the forward-target contact row binding: the public constructor maps the views into eight
 * slots, and the private one passes them by slot to PhotoViewBinding. No variables are declared,
 * so setVariable refuses every id and the flags only mark a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;

/** Binding of layout_conversation_forward_message_contact_item: a contact to forward a message to, with a selection mark. */
public class LayoutConversationForwardMessageContactItemBinding extends PhotoViewBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.itemConstraintLayout, 1);
    sViewsWithIds.put(R.id.button, 2);
    sViewsWithIds.put(R.id.containerConstraintLayout, 3);
    sViewsWithIds.put(R.id.imageView, 4);
    sViewsWithIds.put(R.id.nameTextView, 5);
    sViewsWithIds.put(R.id.checkImageView, 6);
    sViewsWithIds.put(R.id.separator, 7);
  }

  public long dirtyFlags = -1L;

  public LayoutConversationForwardMessageContactItemBinding(View root) {
    // Eight slots: the root LinearLayout at 0 and the seven ids above at 1 to 7.
    this(root, mapBindings(null, root, 8, null, sViewsWithIds));
  }

  private LayoutConversationForwardMessageContactItemBinding(View root, Object[] bindings) {
    // Passed in base constructor order: button 2, check 6, container 3, image 4, name 5, separator
    // 7.
    super(null, root, (Button) bindings[2], (ImageView) bindings[6], (ConstraintLayout) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (FrameLayout) bindings[7]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Tagging the root with this binding lets it be found again from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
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
      // Replaces the initial -1 with 1 and schedules executeBindings, which resets it to 0.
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
