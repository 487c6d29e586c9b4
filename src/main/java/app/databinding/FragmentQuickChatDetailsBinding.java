/*
 * Binds the quick chat details layout straight to ViewDataBinding, with no shared base binding:
 * its seven views are found through the id-to-slot table and stored as public final fields.
 * inflate builds it from the layout resource. With no variables and no observed fields, the dirty
 * flags only track whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.teldalio.teldalio.views.GradientButton;

import com.teldalio.teldalio.R;

/** Binding of fragment_quick_chat_details: name and link of a quick chat, with share, end and delete. */
public class FragmentQuickChatDetailsBinding extends ViewDataBinding {
  /**
   * Each id maps to the array slot its view lands in; these numbers must match the indices cast in
   * the private constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.quickChatNameTextView, 2);
    sViewsWithIds.put(R.id.shareLinkLabel, 3);
    sViewsWithIds.put(R.id.quickChatUrlTextView, 4);
    sViewsWithIds.put(R.id.shareLinkButton, 5);
    sViewsWithIds.put(R.id.endQuickChatButton, 6);
    sViewsWithIds.put(R.id.deleteButton, 7);
  }

  public final ImageButton backButton;
  public final TextView quickChatNameTextView;
  public final TextView shareLinkLabel;
  public final TextView quickChatUrlTextView;
  public final Button shareLinkButton;
  public final GradientButton endQuickChatButton;
  public final Button deleteButton;
  public long dirtyFlags = -1L;

  public FragmentQuickChatDetailsBinding(View root) {
    // Eight slots: the root at 0 and the seven ids at 1 to 7.
    this(root, mapBindings(null, root, 8, null, sViewsWithIds));
  }

  private FragmentQuickChatDetailsBinding(View root, Object[] bindings) {
    // No binding component and 0 observed local fields.
    super(null, root, 0);
    this.backButton = (ImageButton) bindings[1];
    this.quickChatNameTextView = (TextView) bindings[2];
    this.shareLinkLabel = (TextView) bindings[3];
    this.quickChatUrlTextView = (TextView) bindings[4];
    this.shareLinkButton = (Button) bindings[5];
    this.endQuickChatButton = (GradientButton) bindings[6];
    this.deleteButton = (Button) bindings[7];
    ((ConstraintLayout) bindings[0]).setTag(null);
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
      // Exactly 1 replaces the -1 the field starts with; hasPendingBindings then stays true until
      // executeBindings clears it.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is watched, so no change reported here ever asks for a rebind.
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

  /** Inflates fragment_quick_chat_details and binds it. */
  public static FragmentQuickChatDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.fragment_quick_chat_details, root, attachToRoot, null);
  }
}
