/*
 * Handles the options overlay for one of the user's own image messages in a conversation fragment.
 * Delete and report call a ConversationFragmentBase.Companion helper with the item's message and
 * then remove the overlay's root from the fragment's view. Forward calls its helper and leaves the
 * overlay attached. onClose only removes the overlay.
 */
package app.callbacks;

import android.view.ViewGroup;

import com.teldalio.teldalio.models.ConversationOptionsMyImage;

import app.callhistory.MyImageItem;
import app.databinding.ConversationOptionsMyImageBinding;

public final class MyImageMessageOptionsCallbacks implements ConversationOptionsMyImage {
    public final ConversationOptionsMyImageBinding $binding;
    /**
     * Supplies the message that delete, forward and report act on.
     */
    public final MyImageItem $item;
    public final ConversationFragmentBase this$0;

    public MyImageMessageOptionsCallbacks(ConversationFragmentBase conversationFragmentBase, ConversationOptionsMyImageBinding conversationOptionsMyImageBinding, MyImageItem myImageItem) {
        this.this$0 = conversationFragmentBase;
        this.$binding = conversationOptionsMyImageBinding;
        this.$item = myImageItem;
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsMyImage
    public void onClose() {
        ViewGroup viewGroup = (ViewGroup) this.this$0.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.$binding.getRoot());
        }
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsMyImage
    public void onDeleteMessage() {
        // Deletion is requested before the overlay is removed, so it still runs when the fragment
        // has no view.
        ConversationFragmentBase.Companion.deleteMessage(this.this$0, this.$item.message);
        ViewGroup viewGroup = (ViewGroup) this.this$0.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.$binding.getRoot());
        }
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsMyImage
    public void onForwardMessage() {
        // The overlay stays attached after forwarding.
        ConversationFragmentBase.Companion.sendOrReportMessage(this.this$0, this.$item.message);
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsMyImage
    public void onReportMessage() {
        // Report is sent first; the overlay is removed afterwards only if the fragment still has a
        // view.
        ConversationFragmentBase.Companion.sendReportEmail(this.this$0, this.$item.message);
        ViewGroup viewGroup = (ViewGroup) this.this$0.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.$binding.getRoot());
        }
    }
}
