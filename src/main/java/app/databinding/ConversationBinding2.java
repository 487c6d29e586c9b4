/*
 * Abstract binding for the conversation screen that keeps references to its header, message list,
 * input area, and blocked and closed panels. A subclass finds these views in the inflated tree and
 * passes them to the constructor in a fixed order that must match the parameter list. Several
 * parameters share a type, so a swap would still compile but wire the wrong view. The static
 * inflate method creates the concrete binding for fragment_conversation. Callers then reach views
 * through these fields rather than by looking them up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldalio.teldalio.views.GradientButton;
import com.teldalio.teldalio.views.SendMessageImageView;

public abstract class ConversationBinding2 extends ViewDataBinding {

    // region local ints
    public static final int localFieldCount;
    static {
        localFieldCount = 0;
    }
    // endregion

    // region widgets
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ConstraintLayout blockedConstraintLayout;
    @NonNull
    public final ImageButton callButton;
    @NonNull
    public final FrameLayout conversationClosedFrameLayout;
    /**
     * The implementation passes this in from slot 0, so it is the layout's root view itself, not a
     * child of it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button generatorButton;
    @NonNull
    public final Button headerButton;
    @NonNull
    public final ConstraintLayout inputConstraintLayout;
    @NonNull
    public final LinearLayout inputReferenceLayout;
    @NonNull
    public final EditText messageEditText;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final TextView participantsTextView;
    @NonNull
    public final ImageView profileImageView;
    /**
     * This binding sets no adapter or layout manager on the list.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView sendImageImageView;
    /**
     * SendMessageImageView and GradientButton are custom view classes. The layout must use those
     * same classes, or the casts in the implementation fail at runtime.
     */
    @NonNull
    public final SendMessageImageView sendImageView;
    @NonNull
    public final GradientButton unblockButton;
    // endregion

    public ConversationBinding2(
            final Object bindingComponent,
            @NonNull final View root,
            @NonNull final ImageButton backButton,
            @NonNull final ConstraintLayout blockedConstraintLayout,
            @NonNull final ImageButton callButton,
            @NonNull final FrameLayout conversationClosedFrameLayout,
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final Button generatorButton,
            @NonNull final Button headerButton,
            @NonNull final ConstraintLayout inputConstraintLayout,
            @NonNull final LinearLayout inputReferenceLayout,
            @NonNull final EditText messageEditText,
            @NonNull final TextView nameTextView,
            @NonNull final TextView participantsTextView,
            @NonNull final ImageView profileImageView,
            @NonNull final RecyclerView recyclerView,
            @NonNull final ImageView sendImageImageView,
            @NonNull final SendMessageImageView sendImageView,
            @NonNull final GradientButton unblockButton
    ) {
        // localFieldCount is 0: the layout observes no LiveData or observable fields.
        super(bindingComponent, root, localFieldCount);

        this.backButton = backButton;
        this.blockedConstraintLayout = blockedConstraintLayout;
        this.callButton = callButton;
        this.conversationClosedFrameLayout = conversationClosedFrameLayout;
        this.rootLayout = rootLayout;
        this.generatorButton = generatorButton;
        this.headerButton = headerButton;
        this.inputConstraintLayout = inputConstraintLayout;
        this.inputReferenceLayout = inputReferenceLayout;
        this.messageEditText = messageEditText;
        this.nameTextView = nameTextView;
        this.participantsTextView = participantsTextView;
        this.profileImageView = profileImageView;
        this.recyclerView = recyclerView;
        this.sendImageImageView = sendImageImageView;
        this.sendImageView = sendImageView;
        this.unblockButton = unblockButton;
    }

  /** Inflates fragment_conversation and binds it. */
  public static ConversationBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates through the data binding library and returns the binding it builds
    // for this layout, here with no binding component.
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.fragment_conversation, root, attachToRoot, null);
  }
}
