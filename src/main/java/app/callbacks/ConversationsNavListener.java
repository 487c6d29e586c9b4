/*
 * Dispatches clicks on the conversations list screen by the kind given at construction. Kinds 0
 * and 1 navigate to the user profile or to a new conversation, but only when the device reports
 * being online; offline, they show a short toast with the offline message instead. Kind 2 asks the
 * fragment to set up its tabs. Any other kind restyles the tab header for calls, hides the
 * new-conversation panel and shows the call history child destination. Navigation for kinds 0 and
 * 1 goes through safeNavigate on the NavController found from the fragment's root view.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.databinding.ConversationOptionsBinding2;
import com.teldalio.teldalio.R;
import com.teldalio.teldalio.fragments.main.ConversationsListFragment;
import com.teldalio.teldalio.utils.ContextUtilsKt;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;
import com.teldalio.teldalio.utils.NavControllerUtilsKt;
import androidx.navigation.ActionOnlyNavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationsNavListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values 0, 1 and 2 have their own branches, and every other value
     * takes the calls-tab branch.
     */
    public final int kind;
    public final ConversationsListFragment fragment;

    public ConversationsNavListener(ConversationsListFragment conversationsListFragment, int i) {
        this.kind = i;
        this.fragment = conversationsListFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ConversationsListFragment conversationsListFragment = this.fragment;
        switch (i) {
            case 0:
                // Throws before any work if the fragment captured at construction is null.
                Intrinsics.checkNotNullParameter(conversationsListFragment, "this$0");
                Context requireContext = conversationsListFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The online check runs on every click, so going offline after the screen opened
                // still blocks navigation.
                if (ContextUtilsKt.isOnline(requireContext)) {
                    ActionOnlyNavDirections toUserProfile = new ActionOnlyNavDirections(R.id.action_conversationsListFragment_to_userProfileFragment);
                    View fragmentView = conversationsListFragment.getView();
                    // getView is null when the fragment has no view, either before its view is
                    // created or after it is destroyed. The click then does nothing and shows no
                    // toast.
                    if (fragmentView != null) {
                        NavControllerUtilsKt.safeNavigate(androidx.navigation.Navigation.findNavController(fragmentView), toUserProfile);
                    }
                    return;
                }
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(conversationsListFragment.requireContext(), conversationsListFragment.getResources().getString(R.string.offline_message), 0).show();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(conversationsListFragment, "this$0");
                Context requireContext2 = conversationsListFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                if (ContextUtilsKt.isOnline(requireContext2)) {
                    ActionOnlyNavDirections toNewConversation = new ActionOnlyNavDirections(R.id.action_conversationsListFragment_to_newConversationFragment);
                    View fragmentView2 = conversationsListFragment.getView();
                    if (fragmentView2 != null) {
                        NavControllerUtilsKt.safeNavigate(androidx.navigation.Navigation.findNavController(fragmentView2), toNewConversation);
                    }
                    return;
                }
                Toast.makeText(conversationsListFragment.requireContext(), conversationsListFragment.getResources().getString(R.string.offline_message), 0).show();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(conversationsListFragment, "this$0");
                // Kind 2 does no work of its own; the tab setup lives in the fragment.
                conversationsListFragment.setupTabs();
                return;
            default:
                Intrinsics.checkNotNullParameter(conversationsListFragment, "this$0");
                // A null binding means the fragment's views have not been bound. That case skips
                // all restyling and throws at the end of the branch.
                ConversationOptionsBinding2 binding = conversationsListFragment.binding;
                if (binding != null) {
                    String string = conversationsListFragment.getString(R.string.calls);
                    binding.descriptionTextView.setText(string);
                    ImageView imageView = binding.secondIconImageView;
                    Intrinsics.checkNotNullExpressionValue(imageView, "chatsImageView");
                    // getColor with a null theme resolves the colour without theme attributes.
                    // main_text goes to the second icon and the subtitle, while accent goes to the
                    // first icon and the title, so accent marks the icon-and-title pair.
                    DataBindingsUtilsKt.setImageTint(imageView, conversationsListFragment.getResources().getColor(R.color.main_text, null));
                    int color = conversationsListFragment.getResources().getColor(R.color.main_text, null);
                    binding.subtitleTextView.setTextColor(color);
                    ImageView imageView2 = binding.iconImageView;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "callsImageView");
                    DataBindingsUtilsKt.setImageTint(imageView2, conversationsListFragment.getResources().getColor(R.color.accent, null));
                    int color2 = conversationsListFragment.getResources().getColor(R.color.accent, null);
                    binding.titleTextView.setTextColor(color2);
                    // The "start a new conversation" panel belongs to the chats tab, which shows it again when it reports no chat.
                    binding.rootLayout.setVisibility(View.GONE);
                    // Navigation comes after the header is restyled and the panel hidden, so the
                    // child destination appears under a header already set for calls.
                    conversationsListFragment.navigateToChildDestination(R.id.callHistoryFragment);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
