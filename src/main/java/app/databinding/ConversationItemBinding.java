/*
 * Binds one conversation list row. inflate loads layout_conversation_list_conversation_item, and
 * the constructor maps its six ID'd views into slots 1 to 6 and hands them to
 * ConversationItemBaseBinding. setVariable stores a Conversation and marks the binding dirty.
 * executeBindings only clears the flags and writes nothing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;

public final class ConversationItemBinding extends ConversationItemBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  /**
   * The constructor's invalidateAll call overwrites this with 2.
   */
  public long mDirtyFlags = -1;

  public ConversationItemBinding(View root) {
    this(root, mapBindings(null, root, 7, null, sViewsWithIds));
  }

  private ConversationItemBinding(View root, Object[] bindings) {
    // The slots are 1 container, 2 button, 3 profile image, 4 name, 5 new and 6 message. The base
    // constructor takes message before name and new, so the order here is 6, 4, 5.
    super(null, root, (Button) bindings[2], (ConstraintLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under the dataBinding key, so the binding can be retrieved
    // from the view later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Clears, under the lock, the same flags that hasPendingBindings reads, so after this pass it
    // reports false until the next invalidation.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value counts as dirty, including the 2 set by invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {

    synchronized(this) {
      // Sets 2 rather than 1; only the non-zero check in hasPendingBindings reads it.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int fieldId, Object localFieldId, int state) {
    return false;
  }
  static {
    SparseIntArray _sViewsWithIds = new SparseIntArray();
    _sViewsWithIds.put(R.id.containerConstraintLayout, 1);
    _sViewsWithIds.put(R.id.button, 2);
    _sViewsWithIds.put(R.id.profileImageView, 3);
    _sViewsWithIds.put(R.id.nameTextView, 4);
    _sViewsWithIds.put(R.id.newTextView, 5);
    _sViewsWithIds.put(R.id.messageTextView, 6);
    sViewsWithIds = _sViewsWithIds;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only BR.conversation is accepted. A value of another type throws ClassCastException at the
    // cast, and null is stored as is.
    if (com.teldalio.teldalio.BR.conversation == variableId) {
      this.mConversation = (com.teldalio.teldalio.models.Conversation) variable;
    } else {
      return false;
    }
    // Every accepted set marks the binding dirty and requests a rebind, even when the same
    // Conversation is set again.
    invalidateAll();
    return true;
  }

  /** Inflates layout_conversation_list_conversation_item and binds it. */
  public static ConversationItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates to ViewDataBinding.inflateInternal with no binding component.
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.layout_conversation_list_conversation_item, root, attachToRoot, null);
  }
}
