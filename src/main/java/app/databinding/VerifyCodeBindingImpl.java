/*
 * Binds a code entry screen by finding nineteen views by id and two by tag, passing fifteen of
 * them to VerifyCodeBinding in its argument order and keeping the root ConstraintLayout itself.
 * Each full invalidation sets bit 0x2. executeBindings then calls applySystemWindows on the root
 * with the second and fourth flags set, and applyImeMargins on the submit button. Nothing else is
 * bound, so these two calls are the only work a pass does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;
import com.teldalio.teldalio.views.GradientButton;
import com.teldalio.teldalio.views.PasteAwareEditText;

public final class VerifyCodeBindingImpl extends VerifyCodeBinding  {

    /**
     * Ids fill slots 2 to 20; slot 0, the root, and slot 1, the submit button, are not in the map,
     * and they are the two views whose tags are cleared.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView5, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.linearLayout4, 4);
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.code1FrameLayout, 6);
        sViewsWithIds.put(R.id.code1EditText, 7);
        sViewsWithIds.put(R.id.code2FrameLayout, 8);
        sViewsWithIds.put(R.id.code2EditText, 9);
        sViewsWithIds.put(R.id.code3FrameLayout, 10);
        sViewsWithIds.put(R.id.code3EditText, 11);
        sViewsWithIds.put(R.id.code4FrameLayout, 12);
        sViewsWithIds.put(R.id.code4EditText, 13);
        sViewsWithIds.put(R.id.code5FrameLayout, 14);
        sViewsWithIds.put(R.id.code5EditText, 15);
        sViewsWithIds.put(R.id.code6FrameLayout, 16);
        sViewsWithIds.put(R.id.code6EditText, 17);
        sViewsWithIds.put(R.id.errorTextView, 18);
        sViewsWithIds.put(R.id.textView9, 19);
        sViewsWithIds.put(R.id.resendCodeTextView, 20);
    }
    // views
    public final ConstraintLayout rootLayout;

    public VerifyCodeBindingImpl(View root) {
        // 21 slots, indices 0 to 20; imageView5, textView, linearLayout4, linearLayout and
        // textView9 are located but not kept.
        this(root, mapBindings(null, root, 21, null, sViewsWithIds));
    }
    private VerifyCodeBindingImpl(View root, Object[] bindings) {
        // Each code edit text sits one slot above its frame, for example code1EditText at 7 and
        // code1FrameLayout at 6, while the superclass takes the edit text first.
        super(null, root
            , (PasteAwareEditText) bindings[7]
            , (FrameLayout) bindings[6]
            , (PasteAwareEditText) bindings[9]
            , (FrameLayout) bindings[8]
            , (PasteAwareEditText) bindings[11]
            , (FrameLayout) bindings[10]
            , (PasteAwareEditText) bindings[13]
            , (FrameLayout) bindings[12]
            , (PasteAwareEditText) bindings[15]
            , (FrameLayout) bindings[14]
            , (PasteAwareEditText) bindings[17]
            , (FrameLayout) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (GradientButton) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, after rootLayout is assigned, because executeBindings passes rootLayout to
        // applySystemWindows; it also replaces the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only bit 0x2 is ever set, by invalidateAll, so a pass right after construction runs both
        // calls and a pass with flags 0 does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingsUtilsKt.applySystemWindows(rootLayout, false, true, false, true);
            DataBindingsUtilsKt.applyImeMargins(this.submitButton, false, false, false, true, 0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
