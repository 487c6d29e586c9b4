/*
 * Drives a RecyclerView chat timeline from a list of ChatListItem objects: time separators, own
 * text and image messages, and participant text and image messages. getItemViewType maps each item
 * class to a numeric type, onCreateViewHolder inflates the matching data-binding layout and holder
 * for that type, and onBindViewHolder fills the holder from the item's Message. That covers the
 * time text, delivery status icon, reactions line, translation label with its click listener, and
 * participant name. The type numbers must agree across these three methods. removeItem and
 * addOrUpdateItem change the shared list in place and report the exact position changed, keeping
 * the RecyclerView in step with it.
 */
package app.callhistory;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ConversationItemListener;
import app.databinding.MessageBubbleBinding;
import app.databinding.MessageBubbleBinding2;
import app.databinding.MessageBubbleBindingImpl;
import app.databinding.MessageContentBinding;
import app.databinding.MessageContentBinding2;
import app.databinding.MessageContentBinding3;
import app.databinding.MessageItemBaseBinding;
import app.databinding.MessageItemBaseBinding2;
import app.databinding.MessageItemBaseBinding3;
import app.databinding.MessageItemBinding;
import app.databinding.MessageItemBinding2;
import app.databinding.MessageItemBinding3;
import app.listeners2.ParticipantTranslateListener;
import app.viewbinding.BlockedHeaderBinding;
import kotlin.collections.CollectionsKt;
import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.Message;
import com.teldalio.teldalio.models.Reaction;
import com.teldalio.teldalio.models.User;
import com.teldalio.teldalio.utils.InstantUtilsKt;
import com.teldalio.teldalio.utils.conversation.ConversationLayoutsUtilsKt;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Adapter whose rows are recycled, so every bind sets each view property it touches both ways
 * (shown and hidden, icon set or cleared) rather than relying on the layout defaults.
 */
public final class ConversationAdapter extends RecyclerView.Adapter {
    /**
     * Adapter-level context passed to every holder and used for populateWith and for reading
     * string resources while binding.
     */
    public final Context context;
    /**
     * Read only by the participant branches of onBindViewHolder: true shows the participant name
     * view with the displayed name, false sets it to GONE.
     */
    public final boolean showNames;
    /**
     * Read by position in getItemCount, getItemViewType and onBindViewHolder, and changed in place
     * by removeItem and addOrUpdateItem. It is the caller's ArrayList, so a change made elsewhere
     * needs its own notify call.
     */
    public List<ChatListItem> items;
    public final Function1 onMessageClick;
    public final Function1 onMessageLongClick;
    public final Function1 onReactionClick;
    public final Function1 onRetryClick;

    /**
     * The four listeners are stored in the order given. In onCreateViewHolder, holders receive
     * MessageActionCallback objects built from this adapter and a code, not these fields.
     */
    public ConversationAdapter(Context context, boolean showNames, ArrayList items, ConversationItemListener conversationItemListener, ConversationItemListener conversationItemListener2, ConversationItemListener conversationItemListener3, ConversationItemListener conversationItemListener4) {
        this.context = context;
        this.showNames = showNames;
        this.items = items;
        this.onMessageClick = conversationItemListener;
        this.onMessageLongClick = conversationItemListener2;
        this.onReactionClick = conversationItemListener3;
        this.onRetryClick = conversationItemListener4;
    }

    @Override
    public final int getItemCount() {
        // One row per list item; separators are items too, so they count toward this size.
        return this.items.size();
    }

    // View types: 0 time separator, 1 own message, 3 own image, 4 participant message, 5 participant image
    @Override
    public final int getItemViewType(int i8) {
        // These types must match the branches in onBindViewHolder. 2 is never returned, and any other item class
        // throws instead of getting a type.
        ChatListItem chatListItem = this.items.get(i8);
        if (chatListItem instanceof TimeSeparatorItem) {
            return 0;
        }
        if (chatListItem instanceof MyMessageItem) {
            return 1;
        }
        if (chatListItem instanceof MyImageItem) {
            return 3;
        }
        if (chatListItem instanceof ParticipantMessageItem) {
            return 4;
        }
        if (chatListItem instanceof ParticipantImageItem) {
            return 5;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i8) {
        ChatListItem selectedItem = this.items.get(i8);
        Context context = this.context;
        // Each branch casts the holder only after an instanceof check. If the holder class does
        // not match the item class, binding stays null and every later step is skipped instead of
        // throwing.
        if (selectedItem instanceof TimeSeparatorItem) {
            BlockedHeaderViewHolder headerViewHolder = holder instanceof BlockedHeaderViewHolder ? (BlockedHeaderViewHolder) holder : null;
            TextView dateTextView = null;
            if (headerViewHolder != null) {
                BlockedHeaderBinding binding = headerViewHolder.binding;
                if (binding != null) {
                    dateTextView = (TextView) binding.textView;
                }
            }
            if (dateTextView != null) {
                // Separator rows show only the date of the TimeSeparatorItem, formatted by
                // headerFormat.
                dateTextView.setText(InstantUtilsKt.headerFormat(((TimeSeparatorItem) selectedItem).date));
            }
            return;
        }
        // Own text message: bound to ContactItemViewHolder, whose MessageItemBaseBinding3 is also
        // given the item as its viewModel before any view is set.
        if (selectedItem instanceof MyMessageItem) {
            ContactItemViewHolder contactItemViewHolder = holder instanceof ContactItemViewHolder ? (ContactItemViewHolder) holder : null;
            MyMessageItem currentMessageItem = (MyMessageItem) selectedItem;
            MessageItemBaseBinding3 binding = contactItemViewHolder != null ? contactItemViewHolder.binding : null;
            if (binding != null) {
                ((MessageBubbleBindingImpl) binding).viewModel = currentMessageItem;
            }
            if (binding != null) {
                MessageContentBinding3 messageContent = binding.messageContent;
                if (messageContent != null) {
                    ConversationLayoutsUtilsKt.populateWith(messageContent, context, currentMessageItem);
                }
            }
            TextView dateTextView = binding != null ? binding.dateTextView : null;
            if (dateTextView != null) {
                Message message = currentMessageItem.message;
                // Edited messages get " Edited" appended to the formatted send time, so a time
                // text T becomes "T Edited"; unedited messages show T alone.
                dateTextView.setText(message.getEdited() ? InstantUtilsKt.bubbleTimeFormat(message.getDeviceSentDate()) + " Edited" : InstantUtilsKt.bubbleTimeFormat(message.getDeviceSentDate()));
            }
            // Resets the failure frame to INVISIBLE (4) and the details layout to VISIBLE (0) on
            // every bind. Only the NOT_DELIVERED case below flips them, so a recycled row that
            // showed a failure does not keep showing it.
            View failedFrameLayout = binding != null ? binding.failedFrameLayout : null;
            if (failedFrameLayout != null) {
                failedFrameLayout.setVisibility(4);
            }
            View detailsConstraintLayout = binding != null ? binding.detailsConstraintLayout : null;
            if (detailsConstraintLayout != null) {
                detailsConstraintLayout.setVisibility(0);
            }
            // Picks the status icon: SENT and PROCESSING share the sent drawable, and TRANSLATED
            // gets the translated one. NOT_DELIVERED clears the icon and swaps the details for the
            // failure frame, and any other status leaves the icon as it was.
            switch (currentMessageItem.message.getStatus()) {
                case SENT:
                case PROCESSING: {
                    ImageView sentImageView = binding != null ? binding.sentImageView : null;
                    if (sentImageView != null) {
                        sentImageView.setImageResource(R.drawable.ic_chat_message_sent);
                    }
                    break;
                }
                case TRANSLATED: {
                    ImageView sentImageView = binding != null ? binding.sentImageView : null;
                    if (sentImageView != null) {
                        sentImageView.setImageResource(R.drawable.ic_chat_message_translated);
                    }
                    break;
                }
                case NOT_DELIVERED: {
                    ImageView sentImageView = binding != null ? binding.sentImageView : null;
                    if (sentImageView != null) {
                        sentImageView.setImageURI(null);
                    }
                    View failedFrame = binding != null ? binding.failedFrameLayout : null;
                    if (failedFrame != null) {
                        failedFrame.setVisibility(0);
                    }
                    View detailsLayout = binding != null ? binding.detailsConstraintLayout : null;
                    if (detailsLayout != null) {
                        detailsLayout.setVisibility(4);
                    }
                    break;
                }
                default:
                    break;
            }
            // Runs after the status switch, so a read message always ends with the seen icon,
            // replacing whatever the switch set, including for NOT_DELIVERED.
            Message message = currentMessageItem.message;
            if (message.getRead() && binding != null) {
                ImageView sentImageView = binding.sentImageView;
                if (sentImageView != null) {
                    sentImageView.setImageResource(R.drawable.ic_chat_message_seen);
                }
            }
            // An empty reactions list hides the reactions row with INVISIBLE (4), which keeps its
            // space in the layout; otherwise the row is shown and filled.
            if (message.getReactions().isEmpty()) {
                View reactionsLinearLayout = binding != null ? binding.reactionsLinearLayout : null;
                if (reactionsLinearLayout != null) {
                    reactionsLinearLayout.setVisibility(4);
                }
            } else {
                View reactionsLinearLayout = binding != null ? binding.reactionsLinearLayout : null;
                if (reactionsLinearLayout != null) {
                    reactionsLinearLayout.setVisibility(0);
                }
                Iterable<Reaction> reactions = message.getReactions();
                // The list is presized to the reactions' size when it is a Collection, else 10.
                ArrayList reactionTexts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reactions, 10));
                for (Reaction reaction : reactions) {
                    reactionTexts.add(reaction.getReaction());
                }
                // Joins the reaction texts with single spaces, no prefix or suffix and limit -1,
                // meaning no limit, so "..." is never added; reactions "a", "b", "c" give "a b c".
                String joinedReactions = CollectionsKt.joinToString(reactionTexts, " ", "", "", -1, "...", null);
                TextView reactionsTextView = binding != null ? binding.reactionsTextView : null;
                if (reactionsTextView != null) {
                    reactionsTextView.setText(joinedReactions);
                }
            }
            // Checked after the reactions block so a deleted message hides its reactions row even
            // when it has reactions.
            if (message.getDeleted()) {
                View reactionsLinearLayout = binding != null ? binding.reactionsLinearLayout : null;
                if (reactionsLinearLayout != null) {
                    reactionsLinearLayout.setVisibility(4);
                }
            }
            return;
        }
        // Own image message: bound to ContactRowViewHolder with MessageItemBinding3; here the send
        // time goes into nameTextView, not a date view.
        if (selectedItem instanceof MyImageItem) {
            ContactRowViewHolder contactRowViewHolder = holder instanceof ContactRowViewHolder ? (ContactRowViewHolder) holder : null;
            MyImageItem currentImageItem = (MyImageItem) selectedItem;
            MessageItemBinding3 binding = contactRowViewHolder != null ? contactRowViewHolder.binding : null;
            if (binding != null) {
                ((MessageBubbleBinding2) binding).viewModel = currentImageItem;
            }
            TextView nameTextView = binding != null ? binding.nameTextView : null;
            if (nameTextView != null) {
                nameTextView.setText(InstantUtilsKt.bubbleTimeFormat(currentImageItem.message.getDeviceSentDate()));
            }
            if (binding != null) {
                MessageBubbleBinding messageBubble = binding.messageBubble;
                if (messageBubble != null) {
                    ConversationLayoutsUtilsKt.populateWith(messageBubble, context, currentImageItem);
                }
            }
            // Same reset idea as the text branch but with GONE (8): the failure media frame is
            // removed from layout and the message layout shown, until NOT_DELIVERED reverses both.
            View mediaFrame = binding != null ? binding.mediaFrame : null;
            if (mediaFrame != null) {
                mediaFrame.setVisibility(8);
            }
            View messageLayout = binding != null ? binding.messageLayout : null;
            if (messageLayout != null) {
                messageLayout.setVisibility(0);
            }
            // Unlike the text branch, SENT, PROCESSING and TRANSLATED all show the translated
            // drawable here.
            switch (currentImageItem.message.getStatus()) {
                case SENT:
                case PROCESSING:
                case TRANSLATED: {
                    ImageView statusImageView = binding != null ? binding.statusImageView : null;
                    if (statusImageView != null) {
                        statusImageView.setImageResource(R.drawable.ic_chat_message_translated);
                    }
                    break;
                }
                case NOT_DELIVERED: {
                    ImageView statusImageView = binding != null ? binding.statusImageView : null;
                    if (statusImageView != null) {
                        statusImageView.setImageURI(null);
                    }
                    View failedMediaFrame = binding != null ? binding.mediaFrame : null;
                    if (failedMediaFrame != null) {
                        failedMediaFrame.setVisibility(0);
                    }
                    View detailsLayout = binding != null ? binding.messageLayout : null;
                    if (detailsLayout != null) {
                        detailsLayout.setVisibility(8);
                    }
                    break;
                }
                default:
                    break;
            }
            Message message = currentImageItem.message;
            // As above, read status overrides the icon chosen by the switch.
            if (message.getRead() && binding != null) {
                ImageView statusImageView = binding.statusImageView;
                if (statusImageView != null) {
                    statusImageView.setImageResource(R.drawable.ic_chat_message_seen);
                }
            }
            // For images the reactions row is contentLayout and the joined text goes into
            // statusTextView; spacing works as in the text branch, e.g. "a b".
            if (message.getReactions().isEmpty()) {
                View contentLayout = binding != null ? binding.contentLayout : null;
                if (contentLayout != null) {
                    contentLayout.setVisibility(4);
                }
            } else {
                View contentLayout = binding != null ? binding.contentLayout : null;
                if (contentLayout != null) {
                    contentLayout.setVisibility(0);
                }
                Iterable<Reaction> reactions = message.getReactions();
                ArrayList reactionTexts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reactions, 10));
                for (Reaction reaction : reactions) {
                    reactionTexts.add(reaction.getReaction());
                }
                String joinedReactions = CollectionsKt.joinToString(reactionTexts, " ", "", "", -1, "...", null);
                TextView statusTextView = binding != null ? binding.statusTextView : null;
                if (statusTextView != null) {
                    statusTextView.setText(joinedReactions);
                }
            }
            return;
        }
        // Participant text message: bound to ContactRowViewHolder2, with the item set as
        // mViewModel on MessageItemBinding2.
        if (selectedItem instanceof ParticipantMessageItem) {
            ContactRowViewHolder2 contactRowViewHolder2 = holder instanceof ContactRowViewHolder2 ? (ContactRowViewHolder2) holder : null;
            ParticipantMessageItem currentMessageItem = (ParticipantMessageItem) selectedItem;
            MessageItemBaseBinding2 binding = contactRowViewHolder2 != null ? contactRowViewHolder2.binding : null;
            if (binding != null) {
                ((MessageItemBinding2) binding).mViewModel = currentMessageItem;
            }
            if (binding != null) {
                MessageContentBinding2 messageContentLayout = binding.messageContentLayout;
                if (messageContentLayout != null) {
                    ConversationLayoutsUtilsKt.populateWith(messageContentLayout, context, currentMessageItem);
                }
            }
            Message message = currentMessageItem.message;
            // An empty original message means the row has no translation. The click listener is
            // cleared so a recycled row does not keep the translate listener from an earlier
            // translated item, and the date shows the plain send time.
            if (message.getOriginalMessage().length() == 0) {
                if (binding != null) {
                    ((MessageItemBinding2) binding).mHasReactions = Boolean.FALSE;
                    View rootLayout = binding.rootLayout;
                    if (rootLayout != null) {
                        rootLayout.setOnClickListener(null);
                    }
                }
                TextView dateTextView = binding != null ? binding.dateTextView : null;
                if (dateTextView != null) {
                    dateTextView.setText(InstantUtilsKt.bubbleTimeFormat(message.getDeviceSentDate()));
                }
            } else {
                String translatedFrom = message.getTranslatedFrom();
                // With no translatedFrom value, the language name comes from the message's
                // language code via Locale display name, then capitalize. For example, a display
                // name of "français" becomes "Français", while an already capitalized "French" is
                // unchanged.
                if (translatedFrom == null) {
                    String language = new Locale(message.getLanguage()).getDisplayLanguage();
                    translatedFrom = kotlin.text.StringsKt.capitalize(language);
                }
                TextView dateTextView = binding != null ? binding.dateTextView : null;
                if (dateTextView != null) {
                    // The string resource is formatted with the send time and the language name,
                    // then parsed as HTML so any markup in that resource is rendered in the date
                    // view.
                    dateTextView.setText(Html.fromHtml(context.getResources().getString(R.string.participant_time_translated_text, InstantUtilsKt.bubbleTimeFormat(message.getDeviceSentDate()), translatedFrom)));
                }
                // hasReactions is true only on the translated path.
                if (binding != null) {
                    ((MessageItemBinding2) binding).mHasReactions = Boolean.TRUE;
                }
                if (binding != null) {
                    View rootLayout = binding.rootLayout;
                    if (rootLayout != null) {
                        // The listener is given the holder, the item, this adapter, the bind-time
                        // position and the language name.
                        rootLayout.setOnClickListener(new TranslateClickListener(contactRowViewHolder2, currentMessageItem, this, i8, translatedFrom));
                    }
                }
            }
            // The reactions row is shown or hidden and filled the same way as for own messages.
            if (message.getReactions().isEmpty()) {
                View reactionsLayout = binding != null ? binding.reactionsLayout : null;
                if (reactionsLayout != null) {
                    reactionsLayout.setVisibility(4);
                }
            } else {
                View reactionsLayout = binding != null ? binding.reactionsLayout : null;
                if (reactionsLayout != null) {
                    reactionsLayout.setVisibility(0);
                }
                Iterable<Reaction> reactions = message.getReactions();
                ArrayList reactionTexts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reactions, 10));
                for (Reaction reaction : reactions) {
                    reactionTexts.add(reaction.getReaction());
                }
                String joinedReactions = CollectionsKt.joinToString(reactionTexts, " ", "", "", -1, "...", null);
                TextView reactionsTextView = binding != null ? binding.reactionsTextView : null;
                if (reactionsTextView != null) {
                    reactionsTextView.setText(joinedReactions);
                }
            }
            // Deleted messages hide both reactions and the date; the else branch makes the date
            // VISIBLE again, because a recycled row may have hidden it.
            if (message.getDeleted()) {
                View reactionsLayout = binding != null ? binding.reactionsLayout : null;
                if (reactionsLayout != null) {
                    reactionsLayout.setVisibility(4);
                }
                View dateTextView = binding != null ? binding.dateTextView : null;
                if (dateTextView != null) {
                    dateTextView.setVisibility(4);
                }
            } else {
                View dateTextView = binding != null ? binding.dateTextView : null;
                if (dateTextView != null) {
                    dateTextView.setVisibility(0);
                }
            }
            // With showNames on, the name view is shown and given the participant's displayed
            // name. A null participant sets null text, which leaves the view empty.
            if (this.showNames) {
                View participantNameView = binding != null ? binding.participantNameTextView : null;
                if (participantNameView != null) {
                    participantNameView.setVisibility(0);
                }
                TextView participantNameTextView = binding != null ? binding.participantNameTextView : null;
                if (participantNameTextView != null) {
                    User participant = currentMessageItem.participant;
                    participantNameTextView.setText(participant != null ? participant.getDisplayedName() : null);
                }
            } else {
                View participantNameView = binding != null ? binding.participantNameTextView : null;
                if (participantNameView != null) {
                    // GONE (8) rather than INVISIBLE, so the name takes no space when names are
                    // off.
                    participantNameView.setVisibility(8);
                }
            }
            return;
        }
        // Participant image message: bound to SelectableItemViewHolder, with the item set as
        // mReactionsModel on MessageItemBinding.
        if (selectedItem instanceof ParticipantImageItem) {
            SelectableItemViewHolder selectableItemViewHolder = holder instanceof SelectableItemViewHolder ? (SelectableItemViewHolder) holder : null;
            ParticipantImageItem currentImageItem = (ParticipantImageItem) selectedItem;
            MessageItemBaseBinding binding = selectableItemViewHolder != null ? selectableItemViewHolder.binding : null;
            if (binding != null) {
                ((MessageItemBinding) binding).mReactionsModel = currentImageItem;
            }
            if (binding != null) {
                MessageContentBinding messageContent = binding.messageContent;
                if (messageContent != null) {
                    ConversationLayoutsUtilsKt.populateWith(messageContent, context, currentImageItem);
                }
            }
            Message message = currentImageItem.message;
            // Same translation split as for participant text, but the flag set is mIsHighlighted,
            // FALSE without translation and TRUE with it.
            if (message.getOriginalMessage().length() == 0) {
                if (binding != null) {
                    ((MessageItemBinding) binding).mIsHighlighted = Boolean.FALSE;
                    View detailsLayout = binding.rootLayout;
                    if (detailsLayout != null) {
                        detailsLayout.setOnClickListener(null);
                    }
                }
                TextView dateTextView = binding != null ? binding.dateTextView : null;
                if (dateTextView != null) {
                    dateTextView.setText(InstantUtilsKt.bubbleTimeFormat(message.getDeviceSentDate()));
                }
            } else {
                String translatedFrom = message.getTranslatedFrom();
                if (translatedFrom == null) {
                    String language = new Locale(message.getLanguage()).getDisplayLanguage();
                    translatedFrom = kotlin.text.StringsKt.capitalize(language);
                }
                TextView dateTextView = binding != null ? binding.dateTextView : null;
                if (dateTextView != null) {
                    dateTextView.setText(Html.fromHtml(context.getResources().getString(R.string.participant_time_translated_text, InstantUtilsKt.bubbleTimeFormat(message.getDeviceSentDate()), translatedFrom)));
                }
                if (binding != null) {
                    ((MessageItemBinding) binding).mIsHighlighted = Boolean.TRUE;
                }
                if (binding != null) {
                    View detailsLayout = binding.rootLayout;
                    if (detailsLayout != null) {
                        // Unlike TranslateClickListener, this listener is not given the row
                        // position.
                        detailsLayout.setOnClickListener(new ParticipantTranslateListener(selectableItemViewHolder, currentImageItem, this, translatedFrom));
                    }
                }
            }
            // Reactions are handled as in the other branches, with reactionsLayout and
            // reactionsTextView.
            if (message.getReactions().isEmpty()) {
                View reactionsLayout = binding != null ? binding.reactionsLayout : null;
                if (reactionsLayout != null) {
                    reactionsLayout.setVisibility(4);
                }
            } else {
                View reactionsLayout = binding != null ? binding.reactionsLayout : null;
                if (reactionsLayout != null) {
                    reactionsLayout.setVisibility(0);
                }
                Iterable<Reaction> reactions = message.getReactions();
                ArrayList reactionTexts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reactions, 10));
                for (Reaction reaction : reactions) {
                    reactionTexts.add(reaction.getReaction());
                }
                String joinedReactions = CollectionsKt.joinToString(reactionTexts, " ", "", "", -1, "...", null);
                TextView reactionsTextView = binding != null ? binding.reactionsTextView : null;
                if (reactionsTextView != null) {
                    reactionsTextView.setText(joinedReactions);
                }
            }
            // Same name rule as the participant text branch: shown with the displayed name when
            // showNames is set, otherwise GONE.
            if (this.showNames) {
                View participantNameView = binding != null ? binding.participantNameTextView : null;
                if (participantNameView != null) {
                    participantNameView.setVisibility(0);
                }
                TextView participantNameTextView = binding != null ? binding.participantNameTextView : null;
                if (participantNameTextView != null) {
                    User participant = currentImageItem.participant;
                    participantNameTextView.setText(participant != null ? participant.getDisplayedName() : null);
                }
            } else {
                View participantNameView = binding != null ? binding.participantNameTextView : null;
                if (participantNameView != null) {
                    participantNameView.setVisibility(8);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int i8) {
        // The inflater comes from the parent's context, while holders receive the adapter's
        // context; every layout is inflated with attachToRoot false because RecyclerView attaches
        // the row itself.
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        Context context = this.context;
        RecyclerView.ViewHolder viewHolder;
        if (i8 == 0) {
            View inflate = from.inflate(R.layout.layout_conversation_time_separator_item, parent, false);
            // The separator layout is bound by hand, without a generated binding class. A missing
            // titleTextView fails at once with an exception naming the resource, rather than at
            // bind time.
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.titleTextView);
            if (textView == null) {
                String resourceName = inflate.getResources().getResourceName(R.id.titleTextView);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Assumes the separator layout's root is a ConstraintLayout; any other root type would
            // fail this cast.
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            BlockedHeaderBinding headerBinding = new BlockedHeaderBinding(constraintLayout, textView);
            viewHolder = new BlockedHeaderViewHolder(headerBinding, context);
        } else if (i8 == 1) {
            int fieldCount = MessageItemBaseBinding3.LOCAL_FIELD_COUNT;
            MessageItemBaseBinding3 messageItemBaseBinding3 = (MessageItemBaseBinding3) androidx.databinding.DataBindingUtil.inflate(from, R.layout.layout_conversation_my_message_item, parent, false);
            // Own text rows get three MessageActionCallback objects with codes 1, 2 and 3. Across
            // all holder types, codes 0 to 9 are each used once, so each code ties a callback to
            // one holder slot.
            viewHolder = new ContactItemViewHolder(messageItemBaseBinding3, context, new MessageActionCallback(this, 1), new MessageActionCallback(this, 2), new MessageActionCallback(this, 3));
        } else if (i8 == 3) {
            int fieldCount = MessageItemBinding3.defaultFlags;
            MessageItemBinding3 messageItemBinding3 = (MessageItemBinding3) androidx.databinding.DataBindingUtil.inflate(from, R.layout.layout_conversation_my_image_item, parent, false);
            // Own image rows get codes 4 and 5.
            viewHolder = new ContactRowViewHolder(messageItemBinding3, context, new MessageActionCallback(this, 4), new MessageActionCallback(this, 5));
        } else if (i8 == 4) {
            int fieldCount = MessageItemBaseBinding2.NONE;
            MessageItemBaseBinding2 messageItemBaseBinding2 = (MessageItemBaseBinding2) androidx.databinding.DataBindingUtil.inflate(from, R.layout.layout_conversation_participant_message_item, parent, false);
            // Participant text rows get codes 6, 7 and 8.
            viewHolder = new ContactRowViewHolder2(messageItemBaseBinding2, context, new MessageActionCallback(this, 6), new MessageActionCallback(this, 7), new MessageActionCallback(this, 8));
        } else {
            // Only 0, 1, 3, 4 and 5 come from getItemViewType, so any other type fails here.
            if (i8 != 5) {
                throw new IllegalStateException("Invalid type");
            }
            int fieldCount = MessageItemBinding.defaultIndex;
            MessageItemBinding messageItemBinding = (MessageItemBinding) androidx.databinding.DataBindingUtil.inflate(from, R.layout.layout_conversation_participant_image_item, parent, false);
            // Participant image rows get codes 9 and 0.
            viewHolder = new SelectableItemViewHolder(messageItemBinding, context, new MessageActionCallback(this, 9), new MessageActionCallback(this, 0));
        }
        return viewHolder;
    }

    /**
     * Does nothing when the item is absent, judged by equals. Otherwise it removes the first equal
     * item and notifies its index, which indexOf found at that same first match.
     */
    public final void removeItem(ChatListItem item) {
        if (this.items.contains(item)) {
            int indexOf = this.items.indexOf(item);
            // Removal by object takes out the first equal element, the same one indexOf reported,
            // so the notified position matches even if equal items repeat.
            this.items.remove(item);
            notifyItemRemoved(indexOf);
        }
    }

    /**
     * Inserts a new item in send-time order and returns true, or replaces an existing equal item
     * when hasUpdatesFrom says it changed and returns false. It also returns false when the stored
     * item has no updates.
     */
    public final boolean addOrUpdateItem(ChatListItem item, boolean isDescending) {
        boolean contains = this.items.contains(item);
        ConversationAdapter observable = this;
        if (!contains) {
            List<ChatListItem> list = this.items;
            Iterator<ChatListItem> it = list.iterator();
            int i8 = 0;
            // Find the first item that should come after the new one
            while (true) {
                if (!it.hasNext()) {
                    i8 = -1;
                    break;
                }
                int compareTo = it.next().getSentInstant().compareTo(item.getSentInstant());
                // With isDescending true the scan stops at the first item sent later than the new
                // one, which keeps times rising. For times [1, 3, 5] and a new 4, it stops at
                // index 2, giving [1, 3, 4, 5]. With false it stops at the first earlier item,
                // which keeps times falling. Equal times never stop the scan, so the new item goes
                // after them.
                if (isDescending ? compareTo > 0 : compareTo < 0) {
                    break;
                }
                i8++;
            }
            // No stopping point means the new item belongs at the end; it is appended and its
            // index becomes size minus one, e.g. 3 for a list that had 3 items.
            if (i8 == -1) {
                list.add(item);
                i8 = list.size() - 1;
            } else {
                list.add(i8, item);
            }
            // Notifies only the single inserted position, so neighbouring rows, including
            // separators, are not rebound by this call.
            observable.notifyItemInserted(i8);
            return true;
        }
        int indexOf = this.items.indexOf(item);
        // The stored copy decides whether the incoming item differs. Only then is it replaced, and
        // notifyItemChanged carries the new item as its payload.
        if (this.items.get(indexOf).hasUpdatesFrom(item)) {
            this.items.set(indexOf, item);
            observable.notifyItemChanged(indexOf, item);
        }
        return false;
    }
}
