/*
 * Concrete binding for the send-message layout: it maps seventeen slots, passes ten views to
 * CallListener, and keeps the root layout itself so executeBindings can apply window inset
 * handling to it. invalidateAll, called from the constructor, sets bit 1. The next executeBindings
 * reads and clears the flags under the lock and, if bit 1 was set, calls applySystemWindows on the
 * root. There are no variables, so setVariable rejects every ID.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;
import com.teldalio.teldalio.views.SendMessageImageView;

public final class SendMessageBinding extends CallListener  {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;
    /**
     * Set from slot 0 in the constructor and read by executeBindings.
     */
    public final ConstraintLayout rootLayout;

    static {
        // Slots 3, 8, 9, 11, 12 and 14 are looked up but not passed to CallListener.
        VIEW_IDS.put(R.id.selectedImageView, 1);
        VIEW_IDS.put(R.id.playFrameLayout, 2);
        VIEW_IDS.put(R.id.imageView16, 3);
        VIEW_IDS.put(R.id.fileContainerConstraintLayout, 4);
        VIEW_IDS.put(R.id.fileNameTextView, 5);
        VIEW_IDS.put(R.id.fileSizeTextView, 6);
        VIEW_IDS.put(R.id.contentFrameLayout, 7);
        VIEW_IDS.put(R.id.constraintLayout10, 8);
        VIEW_IDS.put(R.id.titleTextView2, 9);
        VIEW_IDS.put(R.id.closeButton, 10);
        VIEW_IDS.put(R.id.constraintLayout18, 11);
        VIEW_IDS.put(R.id.textView25, 12);
        VIEW_IDS.put(R.id.contactTextView, 13);
        VIEW_IDS.put(R.id.constraintLayout22, 14);
        VIEW_IDS.put(R.id.sendImageView, 15);
        VIEW_IDS.put(R.id.captionEditText, 16);
    }

    public SendMessageBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 17, null, VIEW_IDS));
    }

    private SendMessageBinding(View view, Object[] bindings) {
        // Arguments follow CallListener's parameter order, not slot order, so the caption from
        // slot 16 comes first.
        super(null, view, (EditText) bindings[16], (ImageButton) bindings[10], (TextView) bindings[13], (FrameLayout) bindings[7], (ConstraintLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (FrameLayout) bindings[2], (ImageView) bindings[1], (SendMessageImageView) bindings[15]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The flags are copied into a local and cleared inside the lock, so an invalidateAll that
        // arrives during the inset call marks the binding dirty again instead of being lost.
        if ((dirty & 1L) != 0L) {
            DataBindingsUtilsKt.applySystemWindows(rootLayout, false, true, false, true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
