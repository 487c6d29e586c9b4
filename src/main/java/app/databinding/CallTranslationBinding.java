/*
 * Connects the views of a call translation screen to the toolbar base binding, including a nested
 * CallBinding that comes from an included layout. The public constructor uses mapBindings, the
 * include table and the id table to collect the root's views into a 13-slot array, then hands
 * those slots to the base class. executeBindings takes the dirty bits under the lock. Only bit 2,
 * which invalidateAll sets, sends three buttons through applySystemWindows. After that it always
 * runs the included binding. hasPendingBindings, invalidateAll and setLifecycleOwner each cover
 * this binding and also pass to or ask the included binding, so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;

public final class CallTranslationBinding extends ToolbarBaseBinding {
  /**
   * Names the one included layout that mapBindings must build as a nested binding; its slot count
   * must match the array size used in the constructor.
   */
  public static final ViewDataBinding.IncludedLayouts includes;

  /**
   * Maps view ids to their array slots. Slots 0 to 4 are not listed here, because mapBindings
   * fills them from the root, the include and the views' binding tags.
   */
  public static final SparseIntArray ViewIndexes;

  static {
    // There are 13 slots: 0 is the root, 1 to 3 are tagged views, 4 is the include and 5 to 12
    // come from the id map below.
    includes = new ViewDataBinding.IncludedLayouts(13);
    // the included call translation layout sits at binding index 4, a direct child of the root (index 0)
    includes.setIncludes(0, new String[]{"layout_call_translation"}, new int[]{4}, new int[]{R.layout.layout_call_translation});

    SparseIntArray indexes = new SparseIntArray();
    ViewIndexes = indexes;
    indexes.put(R.id.imageView, 5);
    ViewIndexes.put(R.id.titleTextView, 6);
    ViewIndexes.put(R.id.stateTextView, 7);
    ViewIndexes.put(R.id.buttonsLinearLayout, 8);
    ViewIndexes.put(R.id.micButton, 9);
    ViewIndexes.put(R.id.muteParticipantButton, 10);
    ViewIndexes.put(R.id.speakerButton, 11);
    ViewIndexes.put(R.id.translationButton, 12);
  }

  /**
   * Bit 1 records a change reported by the included binding and bit 2 records a full invalidation.
   */
  public long mDirtyFlags;

  public CallTranslationBinding(View root) {
    // The public constructor maps the views once and passes the filled array to the private
    // constructor.
    this(root, ViewDataBinding.mapBindings(null, root, 13, CallTranslationBinding.includes, CallTranslationBinding.ViewIndexes));
  }

  private CallTranslationBinding(View root, Object[] arr) {
    // Each cast has to match the slot that mapBindings filled; a layout whose view types differ
    // would throw ClassCastException here.
    super(null, root, (ImageButton) arr[3], (LinearLayout) arr[8], (ImageButton) arr[2], (ImageButton) arr[1],
        (ImageView) arr[5], (ImageButton) arr[9], (ImageButton) arr[10], (ImageButton) arr[11], (TextView) arr[7],
        (TextView) arr[6], (ImageButton) arr[12], (CallBinding) arr[4]);
    // Every bit is set until invalidateAll, at the end of the constructor, replaces the value with
    // 2.
    this.mDirtyFlags = -1;

    // These views are cleared of the binding tags that mapBindings used to find them.
    this.backButton.setTag(null);
    this.micButton.setTag(null);
    this.cameraButton.setTag(null);
    ((ConstraintLayout) arr[0]).setTag(null);
    CallBinding includedBinding = this.inputBar;
    // The included binding is attached before invalidateAll, which calls inputBar.invalidateAll.
    setContainedBinding(includedBinding);
    // Lets a later lookup on the root view return this binding and not create a new one.
    root.setTag(R.id.dataBinding, this);
    // Queues the first pass with bit 2 set, so the insets are applied once the views are first
    // bound.
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long currentDirtyFlags = 0L;
    // The flags are copied and zeroed under the lock, so a change that arrives during the pass
    // sets new bits for the next pass.
    synchronized (this) {
      currentDirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    // With mask 2, a pass started only by onFieldChange (flags 1) skips the insets, while a pass
    // after invalidateAll (flags 2) applies them.
    if ((currentDirtyFlags & 2L) != 0L) {
      DataBindingsUtilsKt.applySystemWindows(this.backButton, false, false, false, true);
      DataBindingsUtilsKt.applySystemWindows(this.micButton, false, false, false, true);
      DataBindingsUtilsKt.applySystemWindows(this.cameraButton, false, false, false, true);
    }

    // If the included binding is already executing, a rebind is requested instead of running it
    // again; otherwise its pending bindings run now.
    executeBindingsOn(this.inputBar);
  }

  @Override
  public final boolean hasPendingBindings() {
    boolean hasDirtyFlagsLocal = false;
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        hasDirtyFlagsLocal = true;
      }
    }
    // Pending work counts if either this binding or the included one is dirty.
    return hasDirtyFlagsLocal || this.inputBar.hasPendingBindings();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // The value is assigned, not OR-ed, so an outstanding bit 1 is dropped; bit 2 already reruns
      // the whole pass.
      this.mDirtyFlags = 2L;
    }
    this.inputBar.invalidateAll();
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int index, Object object, int lastFieldChanged) {
    // Only observed slot 0 with field id 0 is handled. Any other combination returns false and
    // does not mark the binding dirty.
    if (index != 0) {
      return false;
    }
    CallBinding changedBinding = (CallBinding) object;
    if (lastFieldChanged != 0) {
      return false;
    }
    synchronized (this) {
      this.mDirtyFlags = this.mDirtyFlags | 1L;
    }
    return true;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so anything it observes follows the same
    // lifecycle.
    this.inputBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This binding declares no variables, so every id is refused.
    return false;
  }
}
