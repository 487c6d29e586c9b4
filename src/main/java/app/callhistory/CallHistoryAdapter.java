/*
 * Shows a mixed list of call-history elements in a RecyclerView, mapping each element's class to a
 * view type and that type to a holder. getItemViewType and onCreateViewHolder must agree on the
 * numbers: 0 makes a search-bar holder wired to onHeaderClick, and 1 makes a call-row holder wired
 * to onCallClick. onBindViewHolder fills call rows from the CallItem's HistoryCall: profile image,
 * name, type label and date, then a name color and icon chosen by call type. The list and the
 * context are shared by every holder the adapter creates.
 */
package app.callhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ui.CallHistoryLambda;
import app.databinding.HistoryCallBaseBinding;
import app.databinding.HistoryCallBinding;
import viewbinding.SearchBarBinding;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.User;
import com.teldalio.teldalio.models.api.calls.HistoryCallType;
import com.teldalio.teldalio.utils.ImageViewUtilsKt;
import com.teldalio.teldalio.utils.InstantUtilsKt;
import com.teldalio.teldalio.utils.IntUtilsKt;

import java.time.Instant;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CallHistoryAdapter extends RecyclerView.Adapter {
    public final Context context;

    /**
     * Both callbacks are handed to holders only when they are created, not at bind time, so each
     * holder keeps the callback it was built with.
     */
    public final Function1 onHeaderClick;
    public final Function1 onCallClick;

    /**
     * Every element must be a CallListItem, or the casts below throw; only UnusedHeader and
     * CallItem have a view type.
     */
    public List items;

    public CallHistoryAdapter(Context context, List items, CallHistoryLambda onHeaderClick, CallHistoryLambda onCallClick) {
        this.context = context;
        this.items = items;
        this.onHeaderClick = onHeaderClick;
        this.onCallClick = onCallClick;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 is the header and 1 is a call row; any other CallListItem subclass throws, so
        // adding one needs a new branch here and in onCreateViewHolder.
        CallListItem callListItem = (CallListItem) items.get(position);

        if (callListItem instanceof UnusedHeader) {
            return 0;
        } else if (callListItem instanceof CallItem) {
            return 1;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CallListItem callListItem = (CallListItem) items.get(position);

        if (callListItem instanceof UnusedHeader) {
            if (holder instanceof SearchViewHolder) {
                SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
            }
        } else if (callListItem instanceof CallItem) {

            // If the holder is not a CallViewHolder, binding stays null and every step below is
            // skipped, so a mismatched holder shows nothing instead of crashing.
            CallViewHolder binding = null;

            binding = holder instanceof CallViewHolder ? (CallViewHolder) holder : null;
            HistoryCallBaseBinding callBaseBinding = binding == null ? null : binding.binding;

            if (callBaseBinding != null) {
                HistoryCallBinding historyCallBinding = (HistoryCallBinding) callBaseBinding;
                // The cast assumes the inflated base binding is a HistoryCallBinding; the call is
                // assigned straight to its field.
                historyCallBinding.historyCall = ((CallItem) callListItem).item;
            }

            if (binding != null && (callBaseBinding = binding.binding) != null && binding != null && (callBaseBinding = binding.binding) != null && callBaseBinding.profileImageView != null) {
                User otherParticipant = ((CallItem) callListItem).item.getOtherParticipant();
                // The image size is 22 dp converted to pixels by getPx; a missing other
                // participant passes a null picture.
                ImageViewUtilsKt.loadRoundedProfile(callBaseBinding.profileImageView, otherParticipant != null ? otherParticipant.getProfilePicture() : null, IntUtilsKt.getPx(22));
            }

            if (binding != null && (callBaseBinding = binding.binding) != null) {
                TextView nameTextView = callBaseBinding.nameTextView;
                if (nameTextView != null) {
                    // A null participant sets null text, which clears a name left over from a
                    // recycled row.
                    nameTextView.setText(((CallItem) callListItem).item.getOtherParticipant() == null ? null : ((CallItem) callListItem).item.getOtherParticipant().getName());
                }
            }

            if (binding != null && (callBaseBinding = binding.binding) != null) {
                TextView typeTextView = callBaseBinding.typeTextView;
                if (typeTextView != null) {
                    typeTextView.setText(((CallItem) callListItem).item.getType().getDisplayName());
                }
            }

            if (binding != null && (callBaseBinding = binding.binding) != null) {
                TextView dateTextView = callBaseBinding.dateTextView;
                if (dateTextView != null) {
                    Instant createdAt = ((CallItem) callListItem).item.getCreatedAt();
                    // A missing creation time clears the date instead of keeping a recycled row's
                    // old value.
                    dateTextView.setText(createdAt != null ? InstantUtilsKt.missedCallTimeFormat(createdAt) : null);
                }
            }

            HistoryCallType type = ((CallItem) callListItem).item.getType();
            // Switches on the enum ordinal, so reordering the HistoryCallType constants changes
            // which branch runs. Ordinal 1 gets the outgoing icon and 0 the incoming icon, both
            // with main text color; 2 gets the incoming icon with red name text. Other ordinals
            // change neither color nor icon.
            switch (type.ordinal()) {
                case 1:
                    if (binding != null && (callBaseBinding = binding.binding) != null) {
                        TextView nameTextView = callBaseBinding.nameTextView;
                        if (nameTextView != null) {
                            nameTextView.setTextColor(context.getResources().getColor(R.color.main_text, null));
                        }
                    }

                    if (binding != null && (callBaseBinding = binding.binding) != null) {
                        ImageView typeImageView = callBaseBinding.typeImageView;
                        if (typeImageView != null) {
                            typeImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_call_history_outgoing, null));
                        }
                    }

                    break;
                case 0:
                    if (binding != null && (callBaseBinding = binding.binding) != null) {
                        TextView nameTextView = callBaseBinding.nameTextView;
                        if (nameTextView != null) {
                            nameTextView.setTextColor(context.getResources().getColor(R.color.main_text, null));
                        }
                    }

                    if (binding != null && (callBaseBinding = binding.binding) != null) {
                        ImageView typeImageView = callBaseBinding.typeImageView;
                        if (typeImageView != null) {
                            typeImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_call_history_incoming, null));
                        }
                    }

                    break;
                case 2:
                    if (binding != null && (callBaseBinding = binding.binding) != null) {
                        TextView nameTextView = callBaseBinding.nameTextView;
                        if (nameTextView != null) {
                            nameTextView.setTextColor(context.getResources().getColor(R.color.call_missed_red, null));
                        }
                    }

                    if (binding != null && (callBaseBinding = binding.binding) != null) {
                        ImageView typeImageView = callBaseBinding.typeImageView;
                        if (typeImageView != null) {
                            typeImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_call_history_incoming, null));
                        }
                    }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        Intrinsics.checkNotNullParameter(parent, "parent");

        // The inflater comes from the parent's context, while the holders get the adapter's own
        // context.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == 0) {
            // The header holder gets onHeaderClick as its callback.
            viewHolder = new SearchViewHolder(SearchBarBinding.inflate(inflater, parent), this.context, this.onHeaderClick);
        } else {
            if (viewType != 1) {
                // Reached only for view types other than 0 and 1, which getItemViewType never
                // returns.
                throw new IllegalStateException("Invalid type");
            }

            // attachToRoot is false because RecyclerView adds the item view itself.
            HistoryCallBaseBinding binding = (HistoryCallBaseBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_calls_history_list_call_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

            viewHolder = new CallViewHolder(binding, this.context, this.onCallClick);
        }

        return viewHolder;
    }
}
