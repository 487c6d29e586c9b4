/*
 * Handles the options overlay for one of the user's own text messages. Copy, delete and report act
 * on the message and then detach the overlay. Forward passes the message on and leaves the overlay
 * in place. Edit detaches the overlay, then puts an edit banner into the fragment's input
 * reference area, fills the message input with the original text, shows the keyboard and moves the
 * cursor to the end. Actions read the message from $item and remove the overlay view held in
 * $this_apply.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.ConversationOptionsMyMessage;
import com.teldalio.teldalio.utils.ActivityUtilsKt;
import com.teldalio.teldalio.utils.ContextUtilsKt;

import app.callhistory.MyMessageItem;
import app.databinding.BaseMessageOptionsBinding;
import app.databinding.ConversationBinding2;
import app.databinding.ContentDialogBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MyMessageOptionsCallbacks implements ConversationOptionsMyMessage {
    public final MyMessageItem $item;
    public final BaseMessageOptionsBinding $this_apply;
    public final ConversationFragmentBase this$0;

    public MyMessageOptionsCallbacks(ConversationFragmentBase conversationFragmentBase, BaseMessageOptionsBinding baseMessageOptionsBinding, MyMessageItem myMessageItem) {
        this.this$0 = conversationFragmentBase;
        this.$this_apply = baseMessageOptionsBinding;
        this.$item = myMessageItem;
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsMyMessage
    public void onClose() {
        ViewGroup viewGroup = (ViewGroup) this.this$0.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.$this_apply.getRoot());
        }
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsMyMessage
    public void onCopyMessage() {
        Context requireContext = this.this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Copies the original text, never a translation.
        ContextUtilsKt.copyTextToClipboard(requireContext, "Acme message", this.$item.message.getOriginalMessage());
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.this$0.requireContext(), this.this$0.getString(R.string.text_copied_toast_message), 0).show();
        ViewGroup viewGroup = (ViewGroup) this.this$0.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.$this_apply.getRoot());
        }
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsMyMessage
    public void onDeleteMessage() {
        // Deletion is requested before the overlay is removed, so it happens even when getView
        // returns null.
        ConversationFragmentBase.Companion.deleteMessage(this.this$0, this.$item.message);
        ViewGroup viewGroup = (ViewGroup) this.this$0.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.$this_apply.getRoot());
        }
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsMyMessage
    public void onEditMessage() {
        ConversationFragmentBase conversationFragmentBase = this.this$0;
        // The overlay is removed before the edit banner is built and shown.
        ViewGroup viewGroup = (ViewGroup) conversationFragmentBase.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.$this_apply.getRoot());
        }
        int i10 = ConversationFragmentBase.defaultFlags;
        LayoutInflater from = LayoutInflater.from(conversationFragmentBase.requireContext());
        int i11 = ContentDialogBinding.NONE;
        // Inflated with no parent and attachToParent false; the banner is attached to
        // inputReferenceLayout further down.
        ContentDialogBinding editItemBinding = (ContentDialogBinding) DataBindingUtil.inflate(from, R.layout.layout_conversation_message_edit_item, null, false);
        Intrinsics.checkNotNullExpressionValue(editItemBinding, "inflate(...)");
        View view = editItemBinding.getRoot();
        // The banner is tagged with the fragment's edit widget key before it is attached.
        view.setTag(conversationFragmentBase.getEditWidgetKey());
        MyMessageItem myMessageItem = this.$item;
        String originalMessage = myMessageItem.message.getOriginalMessage();
        TextView textView = editItemBinding.contentTextView;
        textView.setText(originalMessage);
        // The close button's listener receives both the fragment and this banner binding.
        MultiClickListener multiClickListener = new MultiClickListener(1, conversationFragmentBase, editItemBinding);
        editItemBinding.closeButton.setOnClickListener(multiClickListener);
        // Clearing first keeps at most one banner in inputReferenceLayout, so an edit replaces an
        // earlier reply or edit banner.
        conversationFragmentBase.getBinding().inputReferenceLayout.removeAllViews();
        conversationFragmentBase.getBinding().inputReferenceLayout.addView(view);
        // Params are set after addView: -1 makes the banner full width (MATCH_PARENT), and -2
        // makes its height wrap its content.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        TextView textView2 = conversationFragmentBase.getBinding().messageEditText;
        if (textView2 != null) {
            // The input starts with the original, untranslated text, the same text the banner
            // shows.
            textView2.setText(myMessageItem.message.getOriginalMessage());
        }
        FragmentActivity activity = conversationFragmentBase.getActivity();
        // The keyboard is shown only while the fragment is attached to an activity; otherwise this
        // step is skipped.
        if (activity != null) {
            EditText editText = conversationFragmentBase.getBinding().messageEditText;
            Intrinsics.checkNotNullExpressionValue(editText, "messageEditText");
            ActivityUtilsKt.showKeyboard(activity, editText);
        }
        ConversationBinding2 binding3 = conversationFragmentBase.getBinding();
        // A selection at the text length puts the cursor after the last character. For a
        // five-character message it lands at index 5.
        int length = conversationFragmentBase.getBinding().messageEditText.getText().length();
        EditText editText2 = binding3.messageEditText;
        editText2.setSelection(length);
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsMyMessage
    public void onForwardMessage() {
        // Forwarding leaves the overlay attached.
        ConversationFragmentBase.Companion.sendOrReportMessage(this.this$0, this.$item.message);
    }

    @Override // com.teldalio.teldalio.models.ConversationOptionsMyMessage
    public void onReportMessage() {
        // Report is sent before the overlay is removed, so it runs even without a view.
        ConversationFragmentBase.Companion.sendReportEmail(this.this$0, this.$item.message);
        ViewGroup viewGroup = (ViewGroup) this.this$0.getView();
        if (viewGroup != null) {
            viewGroup.removeView(this.$this_apply.getRoot());
        }
    }
}
