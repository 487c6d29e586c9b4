/*
 * Concrete binding for the report-reasons sheet. The constructor maps 27 slots and passes the
 * close button, the confirm check box and row, the delete button and five reason check boxes with
 * their rows to ConversationSettingsBinding. Binding has no data work: executeBindings() only
 * clears the dirty flags that invalidateAll() sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.views.GradientButton;

public final class ReportReasonsBinding extends ConversationSettingsBinding {

    /**
     * Covers slots 1 to 26; the text views and linear layout are mapped but not passed on.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.closeButton, 1);
        viewIdToIndex.put(R.id.textView28, 2);
        viewIdToIndex.put(R.id.textView29, 3);
        viewIdToIndex.put(R.id.textView36, 4);
        viewIdToIndex.put(R.id.textView37, 5);
        viewIdToIndex.put(R.id.linearLayout11, 6);
        viewIdToIndex.put(R.id.reason1ConstraintLayout, 7);
        viewIdToIndex.put(R.id.textView38, 8);
        viewIdToIndex.put(R.id.reason1CheckBox, 9);
        viewIdToIndex.put(R.id.reason2ConstraintLayout, 10);
        viewIdToIndex.put(R.id.textView39, 11);
        viewIdToIndex.put(R.id.reason2CheckBox, 12);
        viewIdToIndex.put(R.id.reason3ConstraintLayout, 13);
        viewIdToIndex.put(R.id.textView40, 14);
        viewIdToIndex.put(R.id.reason3CheckBox, 15);
        viewIdToIndex.put(R.id.reason4ConstraintLayout, 16);
        viewIdToIndex.put(R.id.textView41, 17);
        viewIdToIndex.put(R.id.reason4CheckBox, 18);
        viewIdToIndex.put(R.id.reason5ConstraintLayout, 19);
        viewIdToIndex.put(R.id.textView44, 20);
        viewIdToIndex.put(R.id.reason5CheckBox, 21);
        viewIdToIndex.put(R.id.textView43, 22);
        viewIdToIndex.put(R.id.confirmConstraintLayout, 23);
        viewIdToIndex.put(R.id.textView42, 24);
        viewIdToIndex.put(R.id.confirmCheckBox, 25);
        viewIdToIndex.put(R.id.deleteButton, 26);
    }

    /**
     * Set to 1 by invalidateAll() and cleared to 0 by executeBindings(); no bit triggers any view
     * update.
     */
    public long mDirtyFlags;

    public ReportReasonsBinding(View view) {
        // 27 slots hold indices 0 through 26, the highest being the delete button.
        this(view, mapBindings(null, view, 27, null, viewIdToIndex));
    }

    private ReportReasonsBinding(View view, Object[] bindings) {
        // The order here follows the super constructor, not the slot order. For example, the
        // confirm check box (25) and its row (23) come before reason 1 (9, 7).
        super(null, view, (ImageButton) bindings[1], (CheckBox) bindings[25], (ConstraintLayout) bindings[23],
                (GradientButton) bindings[26], (CheckBox) bindings[9], (ConstraintLayout) bindings[7],
                (CheckBox) bindings[12], (ConstraintLayout) bindings[10], (CheckBox) bindings[15],
                (ConstraintLayout) bindings[13], (CheckBox) bindings[18], (ConstraintLayout) bindings[16],
                (CheckBox) bindings[21], (ConstraintLayout) bindings[19]);

        // All bits are set until invalidateAll() replaces them with the single full-rebind bit.
        this.mDirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up from the root view under the dataBinding id.
        view.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Only the flags are reset, so hasPendingBindings() turns false after one pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int index) {
        // Nothing is observed, so changes are never handled.
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist; every id returns false.
    return false;
  }
}
