/*
 * Shows a live call translation as a RecyclerView list. Adapter position 0 is a listening header,
 * and the rows after it come from the messages list, with the newest message first. addMessage
 * edits that list in place, either replacing a matching entry or inserting at the front, and then
 * notifies exactly the rows whose look changes. onCreateViewHolder builds a header holder for view
 * type 0 and a message holder for type 1. onBindViewHolder subtracts headerCount from the position
 * to reach a message and styles the row by who sent it and how new it is.
 */
package app.callhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.databinding.PanelBinding;
import app.bindings.IncludedLayouts;
import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.api.calls.CallMessage;
import com.teldalio.teldalio.models.api.calls.CallMessageTranslation;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CallTranslationAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Holds CallMessage objects with index 0 as the newest, because addMessage inserts at 0. The
     * list passed to the constructor is stored and changed directly.
     */
    public final List messages;
    /**
     * Always 1. getItemViewType and the header branch of onBindViewHolder test position 0
     * directly, so this value and those checks must change together.
     */
    public final int headerCount;
    /**
     * Only takes effect when row 0 is bound again; addMessage calls notifyItemChanged(0) every
     * time for that reason.
     */
    public boolean headerVisible;

    public CallTranslationAdapter(Context context, List messages) {
        this.context = context;
        this.messages = messages;
        this.headerCount = 1;
        this.headerVisible = true;
    }

    @Override
    public final int getItemCount() {
        // One extra row for the header, so 3 messages give 4 rows and an empty list still shows
        // the header.
        return this.messages.size() + this.headerCount;
    }

    // Row 0 is the listening header, every other row is a message.
    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View spinnerContainerFrameLayout = null;
        if (position == 0) {
            ConstraintViewHolder constraintViewHolder = holder instanceof ConstraintViewHolder ? (ConstraintViewHolder)holder : null;
            if (constraintViewHolder != null) {
                IncludedLayouts includedLayouts = constraintViewHolder.binding;
                if (includedLayouts != null) {
                    spinnerContainerFrameLayout = (FrameLayout)includedLayouts.spinnerContainerFrameLayout;
                }
            }

            if (spinnerContainerFrameLayout != null) {
                // 0 is View.VISIBLE and 8 is View.GONE, so the spinner container is hidden without
                // keeping its space.
                spinnerContainerFrameLayout.setVisibility(this.headerVisible ? 0 : 8);
            }
        } else {
            // Turns an adapter position into a list index, for example adapter position 3 gives
            // message index 2.
            int position2 = position - this.headerCount;
            CallMessage message = (CallMessage)this.messages.get(position2);
            ConversationViewHolder viewHolder = holder instanceof ConversationViewHolder ? (ConversationViewHolder)holder : null;
            PanelBinding binding;
            TextView textView = null;
            if (viewHolder != null) {
                binding = viewHolder.binding;
                if (binding != null) {
                    textView = binding.titleTextView;
                }
            }

            if (textView != null) {
                textView.setText((CharSequence)message.getOriginalMessage());
            }

            View headerLayout = null;
            View footerLayout = null;
            // Own messages are aligned right (gravity 5 is Gravity.RIGHT) and show the
            // participant's translation. Other messages are aligned left (gravity 3 is
            // Gravity.LEFT) and show my translation.
            if (message.getMyMessage()) {
                if (viewHolder != null) {
                    binding = viewHolder.binding;
                    if (binding != null) {
                        textView = binding.titleTextView;
                        if (textView != null) {
                            textView.setGravity(5);
                        }
                    }
                }

                if (viewHolder != null) {
                    binding = viewHolder.binding;
                    if (binding != null) {
                        textView = binding.actionTextView;
                        if (textView != null) {
                            textView.setGravity(5);
                        }
                    }
                }

                if (viewHolder != null) {
                    binding = viewHolder.binding;
                    if (binding != null) {
                        textView = binding.actionTextView;
                        if (textView != null) {
                            // A missing translation object sets null text, which clears any text
                            // left on a recycled row.
                            CallMessageTranslation participantTranslation = message.getParticipantTranslation();
                            String text;
                            if (participantTranslation != null) {
                                text = participantTranslation.getTranslation();
                            } else {
                                text = null;
                            }

                            textView.setText((CharSequence)text);
                        }
                    }
                }

                if (viewHolder != null) {
                    binding = viewHolder.binding;
                    if (binding != null) {
                        headerLayout = binding.headerLayout;
                    }
                }

                if (headerLayout != null) {
                    // For own messages, the header shows while a translation is pending and the
                    // footer shows once it is done. Exactly one of the two is visible.
                    headerLayout.setVisibility(message.isTranslating() ? 0 : 8);
                }

                if (viewHolder != null) {
                    binding = viewHolder.binding;
                    if (binding != null) {
                        footerLayout = binding.footerLayout;
                    }
                }

                if (footerLayout != null) {
                    footerLayout.setVisibility(message.isTranslating() ? 8 : 0);
                }
            } else {
                if (viewHolder != null) {
                    binding = viewHolder.binding;
                    if (binding != null) {
                        textView = binding.titleTextView;
                        if (textView != null) {
                            textView.setGravity(3);
                        }
                    }
                }

                if (viewHolder != null) {
                    binding = viewHolder.binding;
                    if (binding != null) {
                        textView = binding.actionTextView;
                        if (textView != null) {
                            textView.setGravity(3);
                        }
                    }
                }

                if (viewHolder != null) {
                    binding = viewHolder.binding;
                    if (binding != null) {
                        textView = binding.actionTextView;
                        if (textView != null) {
                            CallMessageTranslation myTranslation = message.getMyTranslation();
                            String text;
                            if (myTranslation != null) {
                                text = myTranslation.getTranslation();
                            } else {
                                text = null;
                            }

                            textView.setText((CharSequence)text);
                        }
                    }
                }

                if (viewHolder != null) {
                    binding = viewHolder.binding;
                    if (binding != null) {
                        headerLayout = binding.headerLayout;
                    }
                }

                if (headerLayout != null) {
                    // Other party's messages never show the pending header and always show the
                    // footer, whatever isTranslating returns.
                    headerLayout.setVisibility(8);
                }

                if (viewHolder != null) {
                    binding = viewHolder.binding;
                    if (binding != null) {
                        footerLayout = binding.footerLayout;
                    }
                }

                if (footerLayout != null) {
                    footerLayout.setVisibility(0);
                }
            }

            // The newest message is fully opaque, older ones are dimmed.
            float value;
            View contentFrame = null;
            // Index 0 is the newest message, so it alone is drawn at full opacity. Every older row
            // gets alpha 0.5.
            if (position2 == 0) {
                if (viewHolder != null) {
                    binding = viewHolder.binding;
                    if (binding != null) {
                        contentFrame = binding.contentFrame;
                    }
                }

                // The early return is the last step of the bind, so it only skips setting the
                // alpha.
                if (contentFrame == null) {
                    return;
                }

                value = 1.0F;
                contentFrame.setAlpha(value);
            } else {
                if (viewHolder != null) {
                    binding = viewHolder.binding;
                    if (binding != null) {
                        contentFrame = binding.contentFrame;
                    }
                }

                if (contentFrame == null) {
                    return;
                }

                value = 0.5F;
                contentFrame.setAlpha(value);
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Context context = this.context;
        if (viewType == 0) {
            // The header layout is inflated by hand, and each required child is looked up so a
            // missing id fails at once instead of at bind time.
            View view = inflater.inflate(R.layout.layout_call_translation_listening, parent, false);
            // Records which lookup is in progress so the exception can name the missing view. It
            // starts at avi and moves to the spinner container once avi is found.
            int missingViewId = R.id.avi;
            AVLoadingIndicatorView avi = (AVLoadingIndicatorView)ViewBindings.findChildViewById(view, R.id.avi);
            if (avi != null) {
                missingViewId = R.id.spinnerContainerFrameLayout;
                FrameLayout spinnerContainerFrameLayout = (FrameLayout)ViewBindings.findChildViewById(view, R.id.spinnerContainerFrameLayout);
                if (spinnerContainerFrameLayout != null) {
                    ConstraintLayout root = (ConstraintLayout)view;
                    IncludedLayouts binding = new IncludedLayouts(root, avi, spinnerContainerFrameLayout);
                    return new ConstraintViewHolder(binding, context);
                }
            }

            String missingId = view.getResources().getResourceName(missingViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else if (viewType != 1) {
            // getItemViewType only returns 0 or 1, so this branch is reached only by a caller
            // passing some other type.
            throw new IllegalStateException("Invalid type");
        } else {
            int bindingFlags = PanelBinding.defaultFlags;
            // attachToParent is false because RecyclerView adds the row view itself.
            PanelBinding binding = (PanelBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_call_translation_message_item, parent, false);
            return new ConversationViewHolder(binding, context);
        }
    }

    /**
     * Matches on original text plus user using Objects.equals, so null text or a null user compare
     * as equal to null. The first match wins, and the loop leaves index at that match or at -1.
     */
    public final void addMessage(CallMessage message) {
        List messages = this.messages;
        Iterator iterator = messages.iterator();
        int index = 0;

        // Find an existing entry with the same text from the same user.
        while(true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }

            CallMessage item = (CallMessage)iterator.next();
            if (Objects.equals(item.getOriginalMessage(), message.getOriginalMessage()) && Objects.equals(item.getUser(), message.getUser())) {
                break;
            }

            ++index;
        }

        if (index < 0) {
            // A new message goes to the front, at adapter position 1. The previous newest then
            // sits at list index 1, which is adapter position 2, and is rebound so its alpha drops
            // from 1.0 to 0.5. The size check skips this when the list was empty before.
            messages.add(0, message);
            this.notifyItemInserted(this.headerCount + 0);
            if (messages.size() > 1) {
                this.notifyItemChanged(this.headerCount + 1);
            }
        } else {
            // Replacing keeps the order, for example a match at index 2 refreshes adapter position
            // 3 only, and no other row's alpha changes.
            messages.set(index, message);
            this.notifyItemChanged(index + this.headerCount);
        }

        // The header is rebound on every call so a changed headerVisible shows up.
        this.notifyItemChanged(0);
    }
}
