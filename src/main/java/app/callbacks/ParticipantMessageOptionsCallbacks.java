/*
 * Handles the options overlay for a message sent by another participant in a conversation
 * fragment. Each reaction calls ConversationFragmentBase.Companion.editMessage with a fixed emoji.
 * Copy, delete and report act on the message. All of these then remove the overlay root held in
 * $this_apply from the fragment's view. Reply removes the overlay first and then shows either a
 * file reply preview through showImageReply or a text reply banner in inputReferenceLayout.
 * Forward passes the message on and leaves the overlay in place.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.ConversationOptionsParticipantMessage;
import com.teldalio.teldalio.models.Document;
import com.teldalio.teldalio.models.Message;
import com.teldalio.teldalio.models.MessageTranslation;
import com.teldalio.teldalio.models.User;
import com.teldalio.teldalio.utils.ContextUtilsKt;

import app.callhistory.ParticipantMessageItem;
import app.databinding.ConversationOptionsBinding;
import app.databinding.LayoutConversationMessageReplyItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ParticipantMessageOptionsCallbacks implements ConversationOptionsParticipantMessage {
    public final ParticipantMessageItem $item;
    public final ConversationOptionsBinding $this_apply;
    public final ConversationFragmentBase this$0;

    public ParticipantMessageOptionsCallbacks(ConversationFragmentBase conversationFragmentBase, ConversationOptionsBinding conversationOptionsBinding, ParticipantMessageItem participantMessageItem) {
        this.this$0 = conversationFragmentBase;
        this.$this_apply = conversationOptionsBinding;
        this.$item = participantMessageItem;
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsParticipantMessage
    public void onClose() {
        ViewGroup viewGroup = (ViewGroup) this.this$0.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.$this_apply.getRoot());
        }
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsParticipantMessage
    public void onCopyMessage() {
        String translation;
        Context requireContext = this.this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Prefers the user's translation. The original text is copied when there is no translation
        // object, or when its text is null, as for a translation that exists but holds no text
        // yet.
        MessageTranslation myTranslation = this.$item.message.getMyTranslation();
        if (myTranslation != null) {
            translation = myTranslation.getTranslation();
            if (translation == null) {
                translation = this.$item.message.getOriginalMessage();
            }
        } else {
            translation = this.$item.message.getOriginalMessage();
        }
        ContextUtilsKt.copyTextToClipboard(requireContext, "Acme message", translation);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.this$0.requireContext(), this.this$0.getString(R.string.text_copied_toast_message), 0).show();
        ViewGroup viewGroup = (ViewGroup) this.this$0.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.$this_apply.getRoot());
        }
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsParticipantMessage
    public void onDeleteMessage() {
        // Deletion is requested before the overlay is removed, so it runs even when getView
        // returns null.
        ConversationFragmentBase.Companion.deleteMessage(this.this$0, this.$item.message);
        ViewGroup viewGroup = (ViewGroup) this.this$0.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.$this_apply.getRoot());
        }
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsParticipantMessage
    public void onFoldedHandsReaction() {
        // The reaction emoji is passed as the edit value. Every reaction method below has this
        // shape and differs only in the emoji string.
        ConversationFragmentBase.Companion.editMessage(this.this$0, this.$item.message, "🙏");
        ViewGroup viewGroup = (ViewGroup) this.this$0.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.$this_apply.getRoot());
        }
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsParticipantMessage
    public void onForwardMessage() {
        // Forwarding leaves the overlay attached.
        ConversationFragmentBase.Companion.sendOrReportMessage(this.this$0, this.$item.message);
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsParticipantMessage
    public void onHearthReaction() {
        // The heart is written as U+2764 followed by the variation selector U+FE0F, which requests
        // emoji rather than text presentation.
        ConversationFragmentBase.Companion.editMessage(this.this$0, this.$item.message, "\u2764\ufe0f");
        ViewGroup viewGroup = (ViewGroup) this.this$0.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.$this_apply.getRoot());
        }
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsParticipantMessage
    public void onLaughReaction() {
        ConversationFragmentBase.Companion.editMessage(this.this$0, this.$item.message, "😂");
        ViewGroup viewGroup = (ViewGroup) this.this$0.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.$this_apply.getRoot());
        }
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsParticipantMessage
    public void onReplyMessage() {
        // The overlay is removed before the reply preview is built, whichever branch runs next.
        ViewGroup viewGroup = (ViewGroup) this.this$0.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.$this_apply.getRoot());
        }
        int i10 = ConversationFragmentBase.defaultFlags;
        ConversationFragmentBase conversationFragmentBase = this.this$0;
        ParticipantMessageItem participantMessageItem = this.$item;
        Document document = participantMessageItem.message.getDocument();
        Message message = participantMessageItem.message;
        // A message with a document gets the file-style preview; any other message gets the
        // inflated text reply banner.
        if (document != null) {
            // Falls back to an empty name when the message has no user or the user has no
            // displayed name.
            String str = "";
            User user = message.getUser();
            if (user != null) {
                String displayedName = user.getDisplayedName();
                if (displayedName != null) {
                    str = displayedName;
                }
            }
            // Passes the document name as the preview text, null as the fourth argument and the
            // file icon drawable.
            conversationFragmentBase.showImageReply(participantMessageItem, str, document.getName(), null, R.drawable.ic_chat_message_file);
        } else {
            LayoutInflater from = LayoutInflater.from(conversationFragmentBase.requireContext());
            int i11 = LayoutConversationMessageReplyItemBinding.DEFAULT_VALUE;
            // Inflated unattached; it is added to inputReferenceLayout further down.
            LayoutConversationMessageReplyItemBinding replyItemBinding = (LayoutConversationMessageReplyItemBinding) DataBindingUtil.inflate(from, R.layout.layout_conversation_message_reply_item, null, false);
            Intrinsics.checkNotNullExpressionValue(replyItemBinding, "inflate(...)");
            View view = replyItemBinding.getRoot();
            // The banner's tag is the replied-to item itself, not a key.
            view.setTag(participantMessageItem);
            User user = message.getUser();
            // Unlike the document branch, a missing user or name passes null;
            // TextView.setText(null) shows an empty field.
            replyItemBinding.userNameTextView.setText(user != null ? user.getDisplayedName() : null);
            MessageTranslation myTranslation = message.getMyTranslation();
            // Shows the user's translation. When there is none, setText receives null and the
            // field shows nothing.
            replyItemBinding.messageTextView.setText(myTranslation != null ? myTranslation.getTranslation() : null);
            MultiClickListener multiClickListener = new MultiClickListener(3, conversationFragmentBase, replyItemBinding);
            replyItemBinding.closeButton.setOnClickListener(multiClickListener);
            // Clearing first makes the reply banner replace any earlier edit or reply banner.
            conversationFragmentBase.getBinding().inputReferenceLayout.removeAllViews();
            conversationFragmentBase.getBinding().inputReferenceLayout.addView(view);
            // Params are set after addView: the banner is full width (-1) and its height wraps its
            // content (-2).
            view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        }
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsParticipantMessage
    public void onReportMessage() {
        // Report is sent before the overlay is removed.
        ConversationFragmentBase.Companion.sendReportEmail(this.this$0, this.$item.message);
        ViewGroup viewGroup = (ViewGroup) this.this$0.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.$this_apply.getRoot());
        }
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsParticipantMessage
    public void onSmileReaction() {
        ConversationFragmentBase.Companion.editMessage(this.this$0, this.$item.message, "🙂");
        ViewGroup viewGroup = (ViewGroup) this.this$0.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.$this_apply.getRoot());
        }
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsParticipantMessage
    public void onThumbsDownReaction() {
        ConversationFragmentBase.Companion.editMessage(this.this$0, this.$item.message, "👎");
        ViewGroup viewGroup = (ViewGroup) this.this$0.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.$this_apply.getRoot());
        }
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsParticipantMessage
    public void onThumbsUpReaction() {
        ConversationFragmentBase.Companion.editMessage(this.this$0, this.$item.message, "👍");
        ViewGroup viewGroup = (ViewGroup) this.this$0.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.$this_apply.getRoot());
        }
    }
}
