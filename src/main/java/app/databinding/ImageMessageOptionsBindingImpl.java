/*
 * Concrete binding for an image preview with a primary button, a secondary button, a frame layout
 * and a PhotoView. Three numbered OnClickListener callbacks route taps back into
 * _internalCallbackOnClick, which forwards them to the imageMessage variable's onClose or
 * onDeleteMessage. executeBindings attaches the listeners after each invalidateAll. setVariable
 * stores the variable and invalidates, and because the callback reads imageMessage at tap time,
 * the current one is always used.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.ConversationOptionsImageMessage;
import com.github.chrisbanes.photoview.PhotoView;

import com.teldalio.teldalio.generated.callback.OnClickListener;

public final class ImageMessageOptionsBindingImpl extends ImagePreviewBinding implements OnClickListener.Listener {

    /**
     * Only slots 4 and 5 are listed here. Slots 1 to 3 are the clickable views, which mapBindings
     * locates through their binding tags; the constructor then clears those tags.
     */
    public static final SparseIntArray viewIdIndices;
    public final OnClickListener closeClickListener;
    public final OnClickListener backClickListener;
    public final OnClickListener deleteClickListener;
    public long dirtyFlags;

    static {
        viewIdIndices = new SparseIntArray();
        viewIdIndices.put(R.id.constraintLayout17, 4);
        viewIdIndices.put(R.id.photoView, 5);
    }

    public ImageMessageOptionsBindingImpl(View view) {
        this(view, mapBindings(null, view, 6, null, viewIdIndices));
    }

    private ImageMessageOptionsBindingImpl(View view, Object[] bindings) {
        // Slot 3 becomes primaryButton, slot 2 secondaryButton and slot 1 frameLayout; slot 4 is
        // mapped but not passed up.
        super(null, view, (Button) bindings[3], (Button) bindings[2], (FrameLayout) bindings[1],
                (PhotoView) bindings[5]);
        this.dirtyFlags = -1;
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.frameLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so they exist when the first executeBindings attaches them;
        // ids 1 to 3 match the cases in _internalCallbackOnClick.
        this.closeClickListener = new OnClickListener(this, 3);
        this.backClickListener = new OnClickListener(this, 1);
        this.deleteClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View callbackArg_0) {
        // Example: a tap on secondaryButton reaches its listener with id 2, so case 2 calls
        // onDeleteMessage. Ids 1 and 3 both call onClose, so the frame and the primary button act
        // alike. A null imageMessage makes every case a no-op.
        switch (i) {
            case 1:
                ConversationOptionsImageMessage conversationOptionsImageMessage = this.imageMessage;
                if ((conversationOptionsImageMessage != null ? 1 : 0) != 0) {
                    conversationOptionsImageMessage.onClose();
                    return;
                }
                return;
            case 2:
                ConversationOptionsImageMessage conversationOptionsImageMessage2 = this.imageMessage;
                if ((conversationOptionsImageMessage2 != null ? 1 : 0) != 0) {
                    conversationOptionsImageMessage2.onDeleteMessage();
                    return;
                }
                return;
            case 3:
                ConversationOptionsImageMessage conversationOptionsImageMessage3 = this.imageMessage;
                if ((conversationOptionsImageMessage3 != null ? 1 : 0) != 0) {
                    conversationOptionsImageMessage3.onClose();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 comes only from invalidateAll (or the initial -1), so the listeners are attached
        // once per invalidation. They need no rewiring when imageMessage changes, since the
        // callback reads the field at tap time.
        if ((dirtyFlags & 2) != 0) {
            this.primaryButton.setOnClickListener(this.closeClickListener);
            this.secondaryButton.setOnClickListener(this.deleteClickListener);
            this.frameLayout.setOnClickListener(this.backClickListener);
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
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false without invalidating.
    if (com.teldalio.teldalio.BR.imageMessage == variableId) {
      this.imageMessage = (com.teldalio.teldalio.models.ConversationOptionsImageMessage) variable;
    } else {
      return false;
    }
    invalidateAll();
    return true;
  }
}
