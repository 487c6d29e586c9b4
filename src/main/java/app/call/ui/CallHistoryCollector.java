/*
 * Handles two flows for the call history screen, picked by kind. Kind 0 reloads the list when a
 * call starts ringing. Any other kind takes a pair of user and permission check result and decides
 * whether to report an error, ask for the microphone permission, open the call screen or open the
 * subscription screen.
 */
package app.call.ui;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.fragments.main.calls.CallHistoryFragment;
import com.teldalio.teldalio.models.User;
import com.teldalio.teldalio.utils.FragmentUtilsKt;
import com.teldalio.teldalio.utils.NavControllerUtilsKt;

import java.util.ArrayList;

import kotlin.Unit;

import app.call.CallState;
import app.call.PermissionCheckResult;
import app.di.ShowCallAction;
import androidx.navigation.ActionOnlyNavDirections;

import kotlin.collections.SetsKt;

import androidx.core.content.ContextCompat;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Pair;

public final class CallHistoryCollector implements FlowCollector {
    public final int kind;
    public final CallHistoryFragment fragment;

    public CallHistoryCollector(CallHistoryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        switch (this.kind) {
            case 0:
                CallState status = (CallState) object;
                // Only CALL_RINGING refreshes the list; every other state is ignored.
                switch (status) {
                    case CALL_RINGING:
                        this.fragment.refreshCalls();
                        break;
                    default:
                        break;
                }
                return Unit.INSTANCE;
            default:
                Pair v = (Pair) object;
                // Ordinal 0 is a failed check, 1 lets the call go ahead and 2 leads to the
                // subscription screen; any other ordinal does nothing.
                switch (((PermissionCheckResult) v.getSecond()).ordinal()) {
                    case 0:
                        FragmentUtilsKt.showDialogWith(this.fragment, "Error", "Failed to check permissions.");
                        break;
                    case 1:
                        User user = (User) v.getFirst();
                        CallHistoryFragment h = this.fragment;
                        int historyIndex = CallHistoryFragment.defaultIndex;
                        Iterable permissions = (Iterable) SetsKt.setOf("android.permission.RECORD_AUDIO");

                        // keep only the permissions that are still denied
                        ArrayList arrayList = new ArrayList();
                        for (Object element : permissions) {
                            String permission = (String) element;
                            // -1 is PackageManager.PERMISSION_DENIED, so a granted RECORD_AUDIO
                            // leaves the list empty.
                            if (ContextCompat.checkSelfPermission(h.requireContext(), permission) == -1) {
                                arrayList.add(element);
                            }
                        }
                        String[] requiredPermissions = (String[]) arrayList.toArray(new String[0]);

                        // If any permission is still denied, the user is stored on the fragment
                        // before the request is launched, because the launcher receives only the
                        // permission names. If none is denied, the call screen opens at once
                        // through ShowCallAction with null call data and false.
                        if (!(requiredPermissions.length == 0)) {
                            h.user = user;
                            h.getActivityResultLauncher().launch(requiredPermissions);
                        } else {
                            ShowCallAction action = new ShowCallAction(user, null, false);
                            NavControllerUtilsKt.safeNavigate(NavHostFragment.findNavController(h), action);
                        }

                        break;
                    case 2:
                        // Navigates by action id alone, passing no arguments to the subscription
                        // destination.
                        ActionOnlyNavDirections subscriptionAction = new ActionOnlyNavDirections(R.id.action_showSubscription);
                        NavControllerUtilsKt.safeNavigate(NavHostFragment.findNavController(this.fragment), subscriptionAction);
                        break;
                    default:
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
