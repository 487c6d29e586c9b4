/*
 * Routes the results of a conversation screen's launchers and permission requests back into its
 * ConversationFragmentBase, with the kind set at construction picking the branch. Kinds 0 and 1
 * take a capture's Boolean result and, when the conversation id parses as an integer, send the
 * pending photo or video URI under a title. Kinds 2 and 3 pass a picked URI from an ActivityResult
 * to onMediaPicked. Kind 4 opens the attachment options once a permission is granted. Any other
 * kind checks a map of permission grants and then navigates to the call screen for the current
 * user.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.Conversation;
import com.teldalio.teldalio.models.ConversationGroup;
import com.teldalio.teldalio.models.User;
import com.teldalio.teldalio.utils.FragmentUtilsKt;
import com.teldalio.teldalio.utils.MediaType;
import com.teldalio.teldalio.utils.NavControllerUtilsKt;

import app.di.ShowCallAction;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.Navigation;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

// Handles the activity results and permission results of a conversation screen; "kind" selects which one.
public final class AttachmentResultCallback implements ActivityResultCallback<Object> {

    /**
     * Branch selector fixed at construction; values 0 to 4 have their own cases, and every other
     * value falls to the permissions-map branch.
     */
    public final int kind;
    /**
     * Fragment that every branch reads state from and calls back into; it is held for the
     * callback's whole lifetime.
     */
    public final ConversationFragmentBase owner;

    public AttachmentResultCallback(ConversationFragmentBase conversationFragmentBase, int kind) {
        this.kind = kind;
        this.owner = conversationFragmentBase;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The cast of obj in each case must match what the launcher registered with this kind
        // delivers: Boolean for 0, 1 and 4, ActivityResult for 2 and 3, and Map<String, Boolean>
        // otherwise; a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ConversationFragmentBase owner = this.owner;
                int flags = ConversationFragmentBase.defaultFlags;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // False means the capture did not succeed, so the branch only logs and sends
                // nothing.
                if (booleanValue) {
                    Conversation conversation = owner.getConversation();
                    if (conversation != null) {
                        String id = conversation.getId();
                        if (id != null) {
                            // The id must parse as an integer, e.g. "42" passes, while "abc" or an
                            // empty id yields null and ends the branch without sending; the parsed
                            // value itself is not kept.
                            Number number = StringsKt.toIntOrNull(id);
                            if (number != null) {
                                number.intValue();
                                String title = null;
                                Conversation conversation2 = owner.getConversation();
                                ConversationGroup group;
                                String name;
                                // Title choice: the group's name wins when the conversation has a
                                // group with a non-null name; otherwise the first other
                                // participant's name is used, and title stays null when there is
                                // no such participant.
                                if (conversation2 != null && (group = conversation2.getGroup()) != null
                                        && (name = group.getName()) != null) {
                                    title = name;
                                } else {
                                    Conversation conversation3 = owner.getConversation();
                                    if (conversation3 != null) {
                                        List<User> otherParticipants = conversation3.getOtherParticipants();
                                        if (otherParticipants != null) {
                                            User user = (User) CollectionsKt.firstOrNull(otherParticipants);
                                            if (user != null) {
                                                title = user.getName();
                                            }
                                        }
                                    }
                                }
                                // The URI is read from the fragment, which set it before the
                                // capture was launched; when it is null nothing is sent.
                                Uri uri = owner.getPendingPhotoUri();
                                if (uri != null) {
                                    owner.sendAttachment(uri, title, MediaType.IMAGE);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                Object[] objArr = new Object[0];
                Timber.d(null, objArr);
                return;
            // Same flow as kind 0, but it reads the pending video URI and sends it as
            // MediaType.VIDEO.
            case 1:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                ConversationFragmentBase owner2 = this.owner;
                int flags2 = ConversationFragmentBase.defaultFlags;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                if (booleanValue2) {
                    Conversation conversation4 = owner2.getConversation();
                    if (conversation4 != null) {
                        String id2 = conversation4.getId();
                        if (id2 != null) {
                            Number number2 = StringsKt.toIntOrNull(id2);
                            if (number2 != null) {
                                number2.intValue();
                                String title2 = null;
                                Conversation conversation5 = owner2.getConversation();
                                ConversationGroup group;
                                String name;
                                if (conversation5 != null && (group = conversation5.getGroup()) != null
                                        && (name = group.getName()) != null) {
                                    title2 = name;
                                } else {
                                    Conversation conversation6 = owner2.getConversation();
                                    if (conversation6 != null) {
                                        List<User> otherParticipants = conversation6.getOtherParticipants();
                                        if (otherParticipants != null) {
                                            User user = (User) CollectionsKt.firstOrNull(otherParticipants);
                                            if (user != null) {
                                                title2 = user.getName();
                                            }
                                        }
                                    }
                                }
                                Uri uri2 = owner2.getPendingVideoUri();
                                if (uri2 != null) {
                                    owner2.sendAttachment(uri2, title2, MediaType.VIDEO);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                Object[] objArr2 = new Object[0];
                Timber.d(null, objArr2);
                return;
            case 2:
                ActivityResult activityResult = (ActivityResult) obj;
                ConversationFragmentBase owner3 = this.owner;
                int flags3 = ConversationFragmentBase.defaultFlags;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                // -1 is Activity.RESULT_OK; any other code, such as a cancelled picker, is only
                // logged.
                if (activityResult.getResultCode() == -1) {
                    Object handled = null;
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            owner3.onMediaPicked(data);
                            handled = Unit.INSTANCE;
                        }
                    }
                    // handled stays null when the result has no Intent or the Intent carries no
                    // URI, and that is the only case that shows the cannot-process toast.
                    if (handled != null) {
                        return;
                    }
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(owner3.requireContext(), owner3.getResources().getString(R.string.cannot_process_file), 0).show();
                    return;
                }
                Object[] objArr3 = new Object[0];
                Timber.d(null, objArr3);
                return;
            // Identical to kind 2, serving a second picker launcher.
            case 3:
                ActivityResult activityResult2 = (ActivityResult) obj;
                ConversationFragmentBase owner4 = this.owner;
                int flags4 = ConversationFragmentBase.defaultFlags;
                Intrinsics.checkNotNullParameter(owner4, "this$0");
                if (activityResult2.getResultCode() == -1) {
                    Object handled2 = null;
                    Intent intent2 = activityResult2.getData();
                    if (intent2 != null) {
                        Uri data2 = intent2.getData();
                        if (data2 != null) {
                            owner4.onMediaPicked(data2);
                            handled2 = Unit.INSTANCE;
                        }
                    }
                    if (handled2 != null) {
                        return;
                    }
                    Toast.makeText(owner4.requireContext(), owner4.getResources().getString(R.string.cannot_process_file), 0).show();
                    return;
                }
                Object[] objArr4 = new Object[0];
                Timber.d(null, objArr4);
                return;
            case 4:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                ConversationFragmentBase owner5 = this.owner;
                int flags5 = ConversationFragmentBase.defaultFlags;
                Intrinsics.checkNotNullParameter(owner5, "this$0");
                // A granted permission opens the attachment choices; a denial shows a short toast
                // instead.
                if (booleanValue3) {
                    owner5.showAttachmentOptions();
                    return;
                } else {
                    Toast.makeText(owner5.requireContext(), owner5.getResources().getString(R.string.photo_permission_denied), 0).show();
                    return;
                }
            default:
                Map<String, Boolean> permissionsMap = (Map) obj;
                ConversationFragmentBase fragment = this.owner;
                int flags6 = ConversationFragmentBase.defaultFlags;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The first denied permission stops the branch: its name is logged and an error
                // dialog is shown, so the call screen opens only when every entry in the map is
                // true; an empty map counts as all granted.
                for (Map.Entry<String, Boolean> entry : permissionsMap.entrySet()) {
                    if (!entry.getValue().booleanValue()) {
                        String key = entry.getKey();
                        Object[] objArr5 = new Object[0];
                        Timber.d(key, objArr5);
                        FragmentUtilsKt.showDialogWith(fragment, "Error", "Please allow required permissions.");
                        return;
                    }
                }
                // With all permissions granted, navigation still needs a current user; without one
                // nothing happens.
                User user = fragment.getCurrentUser();
                if (user != null) {
                    ShowCallAction showCallAction = new ShowCallAction(user, null, false);
                    View root = fragment.getBinding().getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    // The nav controller is looked up from the binding's root view, so the
                    // fragment's view must exist when the result arrives.
                    NavControllerUtilsKt.safeNavigate(Navigation.findNavController(root), showCallAction);
                    return;
                }
                return;
        }
    }
}
