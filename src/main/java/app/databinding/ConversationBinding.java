/*
 * Binds a conversation screen whose only bound view is its root ConstraintLayout. The constructor
 * maps 17 slots, passes only slot 0 to the base class and invalidates the binding. A pass sends
 * the root layout through applyImeMargins only when invalidateAll has set bit 1. No variables or
 * observed fields are declared, so nothing else starts a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;

public final class ConversationBinding extends RootLayoutBaseBinding {
  /**
   * Maps 16 view ids to slots 1 to 16; mapBindings fills these, but this binding keeps none of
   * them.
   */
  public static final SparseIntArray viewIndexesOrNull;

  public long dirtyFlags;

  public ConversationBinding(View root) {
    // Slot 0 is the root and slots 1 to 16 come from the id map, which gives 17 in total.
    this(null, root, ViewDataBinding.mapBindings(null, root, 17, null, ConversationBinding.viewIndexesOrNull));
  }

  private ConversationBinding(Object component, View root, Object[] bindings) {
    // Only the root layout is kept, taken from slot 0.
    super(component, root, (ConstraintLayout) bindings[0]);
    // Every bit is set until invalidateAll, called at the end of the constructor, sets it to 1.
    this.dirtyFlags = -1;
    this.rootLayout.setTag(null);
    // Tags the root so a later lookup on it returns this binding.
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Bit 1 comes only from invalidateAll, and onFieldChange never marks anything. The IME margins are
    // therefore applied only on the first pass and after each full invalidation.
    if((dirtyFlags & 0x1L) != 0){
      DataBindingsUtilsKt.applyImeMargins(this.rootLayout, false, false, false, true, 84);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int fieldId, Object viewModel, int localFieldId) {
    // This binding registers nothing it observes, so every field change is ignored.
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x1L;
    }
    this.requestRebind();
  }

  static {
    viewIndexesOrNull = new SparseIntArray();
    viewIndexesOrNull.put(R.id.recyclerView, 1);
    viewIndexesOrNull.put(R.id.constraintLayout15, 2);
    viewIndexesOrNull.put(R.id.backButton, 3);
    viewIndexesOrNull.put(R.id.headerButton, 4);
    viewIndexesOrNull.put(R.id.generatorButton, 5);
    viewIndexesOrNull.put(R.id.profileImageView, 6);
    viewIndexesOrNull.put(R.id.linearLayout7, 7);
    viewIndexesOrNull.put(R.id.nameTextView, 8);
    viewIndexesOrNull.put(R.id.participantsTextView, 9);
    viewIndexesOrNull.put(R.id.callButton, 10);
    viewIndexesOrNull.put(R.id.inputConstraintLayout, 11);
    viewIndexesOrNull.put(R.id.inputReferenceFrameLayout, 12);
    viewIndexesOrNull.put(R.id.constraintLayout22, 13);
    viewIndexesOrNull.put(R.id.sendImageImageView, 14);
    viewIndexesOrNull.put(R.id.sendImageView, 15);
    viewIndexesOrNull.put(R.id.messageEditText, 16);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This binding declares no variables, so every id is refused.
    return false;
  }
}
