/*
 * Switches a participant message bubble between its original text and the user's translation when
 * tapped. The binding's mHasReactions flag holds which one is shown. Each click reads that flag,
 * flips it, and rewrites both the message text and the date line. The date line is built from an
 * HTML string resource holding the send time, plus the language name when translated. Finally,
 * when the adapter has an onMessageClick callback, it receives the position that was given at
 * construction.
 */
package app.callhistory;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.databinding.MessageContentBinding2;
import app.databinding.MessageItemBaseBinding2;
import app.databinding.MessageItemBinding2;
import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.Message;
import com.teldalio.teldalio.models.MessageTranslation;
import com.teldalio.teldalio.utils.InstantUtilsKt;
import kotlin.jvm.functions.Function1;

import java.util.Objects;

public final class TranslateClickListener implements android.view.View.OnClickListener {
    public final ParticipantMessageItem item;
    public final int position;
    public final ConversationAdapter adapter;
    /**
     * Filled into the translated date line only; the untranslated line does not use it.
     */
    public final String language;
    public final ContactRowViewHolder2 holder;

    public TranslateClickListener(ContactRowViewHolder2 holder, ParticipantMessageItem item, ConversationAdapter adapter, int position, String language) {
        this.holder = holder;
        this.item = item;
        this.adapter = adapter;
        this.position = position;
        this.language = language;
    }

    // Toggles the bubble between the original text and the translation.
    @Override
    public final void onClick(View view) {
        ParticipantMessageItem item = this.item;
        ConversationAdapter adapter = this.adapter;
        String language = this.language;
        ContactRowViewHolder2 holder = this.holder;
        MessageItemBaseBinding2 binding;
        boolean translating;
        // A missing holder or binding, or a flag that is not exactly Boolean.TRUE, counts as
        // showing the original. The first click therefore switches to the translation.
        if (holder != null && (binding = holder.binding) != null) {
            translating = Objects.equals(binding.mHasReactions, Boolean.TRUE);
        } else {
            translating = false;
        }

        TextView dateTextView = null;
        Message message = item.message;
        Function1 onMessageClick = adapter.onMessageClick;
        Context context = adapter.context;
        MessageContentBinding2 contentLayout;
        TextView textView;
        if (translating) {
            MessageItemBaseBinding2 itemBinding;
            if (holder != null) {
                itemBinding = holder.binding;
            } else {
                itemBinding = null;
            }

            // Assumes the binding is the MessageItemBinding2 subclass; any other subclass would
            // fail this cast.
            if (itemBinding != null) {
                ((MessageItemBinding2)itemBinding).mHasReactions = Boolean.FALSE;
            }

            if (holder != null && (binding = holder.binding) != null && (contentLayout = binding.messageContentLayout) != null) {
                textView = contentLayout.messageTextView;
            } else {
                textView = null;
            }

            if (textView != null) {
                // Original text is restored from the message each time, not from a saved copy.
                textView.setText((CharSequence)message.getOriginalMessage());
            }

            if (holder != null) {
                binding = holder.binding;
                if (binding != null) {
                    dateTextView = binding.dateTextView;
                }
            }

            if (dateTextView != null) {
                // Html.fromHtml lets markup inside the resource string render as styled text.
                dateTextView.setText(Html.fromHtml(context.getResources()
                        .getString(R.string.participant_time_untranslated_text,
                        InstantUtilsKt.bubbleTimeFormat(message.getDeviceSentDate()))));
            }

            // With no callback set, the click only changes the bubble.
            if (onMessageClick == null) {
                return;
            }
        } else {
            MessageItemBaseBinding2 itemBinding;
            if (holder != null) {
                itemBinding = holder.binding;
            } else {
                itemBinding = null;
            }

            if (itemBinding != null) {
                ((MessageItemBinding2)itemBinding).mHasReactions = Boolean.TRUE;
            }

            if (holder != null && (binding = holder.binding) != null && (contentLayout = binding.messageContentLayout) != null) {
                textView = contentLayout.messageTextView;
            } else {
                textView = null;
            }

            if (textView != null) {
                // A missing translation sets null text, which empties the bubble instead of
                // leaving the original in place.
                MessageTranslation myTranslation = message.getMyTranslation();
                String text;
                if (myTranslation != null) {
                    text = myTranslation.getTranslation();
                } else {
                    text = null;
                }

                textView.setText((CharSequence)text);
            }

            if (holder != null) {
                binding = holder.binding;
                if (binding != null) {
                    dateTextView = binding.dateTextView;
                }
            }

            if (dateTextView != null) {
                dateTextView.setText(Html.fromHtml(context.getResources()
                        .getString(R.string.participant_time_translated_text,
                        InstantUtilsKt.bubbleTimeFormat(message.getDeviceSentDate()), language)));
            }

            if (onMessageClick == null) {
                return;
            }
        }

        // Passes the position captured when the listener was created, not one read again from the
        // holder.
        onMessageClick.invoke(this.position);
    }
}
