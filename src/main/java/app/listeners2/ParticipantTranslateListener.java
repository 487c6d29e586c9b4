/*
 * Handles a tap on a participant image message. The tap reads the holder's binding, inverts the
 * flag, and rewrites the caption and the time line from the item's message. The adapter's context
 * supplies the formatted strings, and the language given at construction fills the translated
 * label.
 */
package app.listeners2;

import android.content.Context;
import android.text.Html;
import android.view.View;

import app.callhistory.ConversationAdapter;
import app.callhistory.ParticipantImageItem;
import app.callhistory.SelectableItemViewHolder;
import app.databinding.MessageContentBinding;
import app.databinding.MessageItemBaseBinding;
import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.Message;
import com.teldalio.teldalio.models.MessageTranslation;
import com.teldalio.teldalio.utils.InstantUtilsKt;

import java.util.Objects;

/**
 * Toggles a participant image's caption between the original text and the translation, as
 * TranslateClickListener does for text messages. The binding's isHighlighted flag stores whether
 * the caption currently shows the translation.
 */
public final class ParticipantTranslateListener implements View.OnClickListener {
    public final SelectableItemViewHolder holder;
    public final ParticipantImageItem item;
    public final ConversationAdapter adapter;
    public final String language;

    public ParticipantTranslateListener(SelectableItemViewHolder holder, ParticipantImageItem item, ConversationAdapter adapter, String language) {
        this.holder = holder;
        this.item = item;
        this.adapter = adapter;
        this.language = language;
    }

    @Override
    public final void onClick(View view) {
        // With no holder, or a holder without a binding, the tap does nothing and the flag is left
        // as it was.
        MessageItemBaseBinding binding = this.holder != null ? this.holder.binding : null;
        if (binding == null) {
            return;
        }
        // A null flag counts as false, so the first tap on a fresh row shows the translation.
        boolean translating = Objects.equals(binding.mIsHighlighted, Boolean.TRUE);
        binding.mIsHighlighted = !translating;
        Message message = this.item.message;
        Context context = this.adapter.context;
        MessageContentBinding content = binding.messageContent;
        // The same formatted send time feeds both string resources. Each result is parsed with
        // Html.fromHtml, so the resources can carry markup.
        String time = InstantUtilsKt.bubbleTimeFormat(message.getDeviceSentDate());
        // translating holds the state before the flip: true means the translation was showing, so
        // the original text is restored.
        if (translating) {
            // The content binding can be absent; then only the time line changes.
            if (content != null) {
                content.captionTextView.setText(message.getOriginalMessage());
            }
            binding.dateTextView.setText(Html.fromHtml(context.getResources().getString(R.string.participant_time_untranslated_text, time)));
        } else {
            // When the message has no translation for this user, the caption is set to null while
            // the time line still shows the translated label.
            MessageTranslation myTranslation = message.getMyTranslation();
            if (content != null) {
                content.captionTextView.setText(myTranslation != null ? myTranslation.getTranslation() : null);
            }
            binding.dateTextView.setText(Html.fromHtml(context.getResources().getString(R.string.participant_time_translated_text, time, this.language)));
        }
    }
}
