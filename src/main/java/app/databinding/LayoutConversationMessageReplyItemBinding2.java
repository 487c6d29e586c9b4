/*
 * Binds the reply preview row of a conversation message, the row with a picture, a user name, the
 * message text and a close button. The constructor finds the views once through the static
 * id-to-slot table and hands the close button and the two text views to the parent binding. It
 * then marks everything dirty. The binding takes no variable, so executeBindings only clears the
 * dirty flags, under the same lock that hasPendingBindings and invalidateAll take.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;

/** Binding of layout_conversation_message_reply_item. */
public class LayoutConversationMessageReplyItemBinding2 extends LayoutConversationMessageReplyItemBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.imageView14, 1);
    sViewsWithIds.put(R.id.userNameTextView, 2);
    sViewsWithIds.put(R.id.messageTextView, 3);
    sViewsWithIds.put(R.id.closeButton, 4);
  }

  /**
   * Starts at -1 so a new binding reports pending work until the first executeBindings clears it.
   */
  public long dirtyFlags = -1L;

  public LayoutConversationMessageReplyItemBinding2(View root) {
    // The root takes slot 0 and the four ids above take slots 1 to 4, hence an array of five.
    this(root, mapBindings(null, root, 5, null, sViewsWithIds));
  }

  private LayoutConversationMessageReplyItemBinding2(View root, Object[] bindings) {
    super(null, root, (Button) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is rejected, so no call here ever marks the binding dirty.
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
