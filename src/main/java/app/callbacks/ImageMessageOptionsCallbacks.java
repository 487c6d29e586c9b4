/*
 * Handles actions from an image preview overlay shown over a conversation fragment. onClose
 * detaches the preview's root from the fragment's view, and onDeleteMessage does nothing.
 */
package app.callbacks;

import android.view.ViewGroup;

import com.teldalio.teldalio.models.ConversationOptionsImageMessage;

import app.databinding.ImagePreviewBinding;

public final class ImageMessageOptionsCallbacks implements ConversationOptionsImageMessage {
    public final ImagePreviewBinding $binding;
    public final ConversationFragmentBase this$0;

    public ImageMessageOptionsCallbacks(ConversationFragmentBase conversationFragmentBase, ImagePreviewBinding imagePreviewBinding) {
        this.this$0 = conversationFragmentBase;
        this.$binding = imagePreviewBinding;
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsImageMessage
    public void onClose() {
        // getView is null once the fragment's view is gone; in that case nothing is removed.
        ViewGroup viewGroup = (ViewGroup) this.this$0.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.$binding.getRoot());
        }
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsImageMessage
    public void onDeleteMessage() {
    }
}
