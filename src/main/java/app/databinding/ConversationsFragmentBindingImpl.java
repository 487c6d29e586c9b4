/*
 * Concrete binding whose layout holds a title, a new-conversation button, a list host and chats
 * and calls tabs. The constructor maps 15 view slots, passes ten of them to
 * ConversationOptionsBinding2, keeps the root layout itself and schedules a first pass.
 * executeBindings then applies the system-window helper to that root once per invalidation. No
 * variables are accepted and no observables are watched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;
import com.teldalio.teldalio.views.GradientButton;

public final class ConversationsFragmentBindingImpl extends ConversationOptionsBinding2 {

    public static final SparseIntArray viewIdIndices;
    /**
     * The root ConstraintLayout from slot 0. It is kept here because the super call does not
     * receive it and executeBindings needs it.
     */
    public final ConstraintLayout rootLayout2;
    public long dirtyFlags;

    static {
        viewIdIndices = new SparseIntArray();
        viewIdIndices.put(R.id.constraintLayout14, 1);
        viewIdIndices.put(R.id.userImageView, 2);
        viewIdIndices.put(R.id.titleTextView, 3);
        viewIdIndices.put(R.id.newConversationConstraintLayout, 4);
        viewIdIndices.put(R.id.newButton, 5);
        viewIdIndices.put(R.id.imageView8, 6);
        viewIdIndices.put(R.id.textView10, 7);
        viewIdIndices.put(R.id.conversationsListHostFragment, 8);
        viewIdIndices.put(R.id.chatsButton, 9);
        viewIdIndices.put(R.id.chatsImageView, 10);
        viewIdIndices.put(R.id.chatsTextView, 11);
        viewIdIndices.put(R.id.callsButton, 12);
        viewIdIndices.put(R.id.callsImageView, 13);
        viewIdIndices.put(R.id.callsTextView, 14);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 1 is set only by invalidateAll (or by the initial -1), so the helper runs after
        // construction and after each explicit invalidateAll, not on every rebind request.
        if ((j & 1) != 0L) {
            DataBindingsUtilsKt.applySystemWindows(rootLayout2, false, false, false, true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public ConversationsFragmentBindingImpl(View view) {
        this(view, mapBindings(null, view, 15, null, viewIdIndices));
    }

    private ConversationsFragmentBindingImpl(View view, Object[] bindings) {
        super(null, view, (Button) bindings[12], (ImageView) bindings[13], (TextView) bindings[14],
                (Button) bindings[9], (ImageView) bindings[10], (TextView) bindings[11],
                (GradientButton) bindings[5], (ConstraintLayout) bindings[4], (TextView) bindings[3],
                (ImageView) bindings[2]);
        // -1 marks every bit dirty until invalidateAll narrows the flags to 1 a few steps later.
        this.dirtyFlags = -1;
        // Assigned before invalidateAll so the pass it schedules finds a non-null root.
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so every id is reported as not handled.
    return false;
  }
}
