/*
 * Reacts to the buttons of the options overlay opened for one message in a conversation. Each
 * reaction sends its emoji to ConversationFragmentBase.Companion.editMessage for that message,
 * while delete and report hand the message to deleteMessage or sendReportEmail. Reply builds the
 * sender name, preview text and preview image URL and passes them to showImageReply. Every action
 * except forward also removes the overlay's root from the fragment's root view. Reply removes it
 * first, and close does nothing else.
 */
package app.callbacks;

import android.content.res.Resources;
import android.view.ViewGroup;

import app.callhistory.ParticipantImageItem;
import app.databinding.MessageOptionsBaseBinding;
import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.ConversationOptionsParticipantImage;
import com.teldalio.teldalio.models.Image;
import com.teldalio.teldalio.models.Message;
import com.teldalio.teldalio.models.MessageTranslation;
import com.teldalio.teldalio.models.User;
import com.teldalio.teldalio.models.Video;

import kotlin.jvm.internal.Intrinsics;

public final class MessageOptionsListener implements ConversationOptionsParticipantImage {
    /**
     * The fragment's root view is cast to ViewGroup before each removal, so a root that is not a
     * ViewGroup would throw ClassCastException.
     */
    public final ConversationFragmentBase fragment;
    public final MessageOptionsBaseBinding itemBinding;
    /**
     * The overlay's item. Every action reads only its message.
     */
    public final ParticipantImageItem item;

    public MessageOptionsListener(ConversationFragmentBase conversationFragmentBase, MessageOptionsBaseBinding messageOptionsBaseBinding, ParticipantImageItem participantImageItem) {
        this.fragment = conversationFragmentBase;
        this.itemBinding = messageOptionsBaseBinding;
        this.item = participantImageItem;
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsParticipantImage
    public final void onHearthReaction() {
        // The emoji is passed as the edit's text. The overlay is removed only after editMessage
        // returns, so an exception there leaves it on screen.
        ConversationFragmentBase.Companion.editMessage(this.fragment, this.item.getMessage(), "❤️");
        ViewGroup viewGroup = (ViewGroup) this.fragment.getView();
        // getView is null when the fragment has no view, and then no removal is attempted.
        if (viewGroup != null) {
            viewGroup.removeView(this.itemBinding.getRoot());
        }
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsParticipantImage
    public final void onLaughReaction() {
        ConversationFragmentBase.Companion.editMessage(this.fragment, this.item.getMessage(), "😂");
        ViewGroup viewGroup = (ViewGroup) this.fragment.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.itemBinding.getRoot());
        }
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsParticipantImage
    public final void onSmileReaction() {
        ConversationFragmentBase.Companion.editMessage(this.fragment, this.item.getMessage(), "🙂");
        ViewGroup viewGroup = (ViewGroup) this.fragment.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.itemBinding.getRoot());
        }
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsParticipantImage
    public final void onFoldedHandsReaction() {
        ConversationFragmentBase.Companion.editMessage(this.fragment, this.item.getMessage(), "🙏");
        ViewGroup viewGroup = (ViewGroup) this.fragment.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.itemBinding.getRoot());
        }
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsParticipantImage
    public final void onThumbsDownReaction() {
        ConversationFragmentBase.Companion.editMessage(this.fragment, this.item.getMessage(), "👎");
        ViewGroup viewGroup = (ViewGroup) this.fragment.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.itemBinding.getRoot());
        }
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsParticipantImage
    public final void onThumbsUpReaction() {
        ConversationFragmentBase.Companion.editMessage(this.fragment, this.item.getMessage(), "👍");
        ViewGroup viewGroup = (ViewGroup) this.fragment.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.itemBinding.getRoot());
        }
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsParticipantImage
    public final void onReplyMessage() {
        String str;
        String url;
        // Reply closes the overlay before computing anything, unlike the reactions, which close it
        // after their edit.
        ViewGroup viewGroup = (ViewGroup) this.fragment.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.itemBinding.getRoot());
        }
        // read for its class-initialisation side effect
        int marker = ConversationFragmentBase.defaultFlags;
        ParticipantImageItem participantImageItem = this.item;
        User user = participantImageItem.getMessage().getUser();
        String str2 = "";
        // A missing user and a missing displayed name both give an empty sender name.
        if (user == null || (str = user.getDisplayedName()) == null) {
            str = "";
        }
        Message message = participantImageItem.getMessage();
        MessageTranslation myTranslation = message.getMyTranslation();
        boolean z = false;
        if (myTranslation != null) {
            String translation = myTranslation.getTranslation();
            // A translation counts only when it is non-null and non-empty. An empty string falls
            // through to the media labels.
            if (translation != null && translation.length() != 0) {
                z = true;
            }
        }
        if (z) {
            MessageTranslation myTranslation2 = message.getMyTranslation();
            if (myTranslation2 != null) {
                String translation2 = myTranslation2.getTranslation();
                if (translation2 != null) {
                    str2 = translation2;
                }
            }
        } else if (message.getImage() != null) {
            Resources resources = this.fragment.getResources();
            str2 = resources.getString(R.string.image);
            Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
        } else if (message.getVideo() != null) {
            Resources resources2 = this.fragment.getResources();
            str2 = resources2.getString(R.string.video);
            Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
        }
        // The image URL falls back to the video thumbnail when the image or its URL is null. For
        // example, an image with a null URL plus a video thumbnail with URL u gives u, and a
        // message with no image and no video gives null.
        Image image = message.getImage();
        if (image == null || (url = image.getUrl()) == null) {
            Video video = message.getVideo();
            if (video != null) {
                Image thumbnail = video.getThumbnail();
                url = thumbnail != null ? thumbnail.getUrl() : null;
            } else {
                url = null;
            }
        }
        this.fragment.showImageReply(participantImageItem, str, str2, url, null);
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsParticipantImage
    public final void onForwardMessage() {
        // Unlike the other actions, forwarding does not remove the overlay here.
        ConversationFragmentBase.Companion.sendOrReportMessage(this.fragment, this.item.getMessage());
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsParticipantImage
    public final void onReportMessage() {
        // The report is sent before the overlay is removed, the same order the reactions use.
        ConversationFragmentBase.Companion.sendReportEmail(this.fragment, this.item.getMessage());
        ViewGroup viewGroup = (ViewGroup) this.fragment.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.itemBinding.getRoot());
        }
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsParticipantImage
    public final void onClose() {
        ViewGroup viewGroup = (ViewGroup) this.fragment.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.itemBinding.getRoot());
        }
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsParticipantImage
    public final void onDeleteMessage() {
        // Deletion is requested before the overlay is removed, so the overlay stays if
        // deleteMessage throws.
        ConversationFragmentBase.Companion.deleteMessage(this.fragment, this.item.getMessage());
        ViewGroup viewGroup = (ViewGroup) this.fragment.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.itemBinding.getRoot());
        }
    }
}
