/*
 * Routes the back press either to the call screen's teardown or to the default dialog behaviour.
 * The constructor that is used sets kind, so the branch stays fixed for the dialog's lifetime.
 */
package app.call.ui

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.FragmentActivity as m0_2
import androidx.fragment.app.Fragment
import com.teldalio.teldalio.R
import com.teldalio.teldalio.fragments.main.calls.CallFragment
import com.facebook.login.DeviceAuthDialog as ProfileDialogFragment

/**
 * Dialog whose back press depends on [kind]: 0 for the call screen, 1 for the auth dialog.
 */
class CallBackDialog : Dialog {
    val kind: Int
    val owner: Fragment

    constructor(fragment: CallFragment, context: Context, themeResId: Int) :
        super(context, themeResId) {
        kind = 0
        owner = fragment
    }

    constructor(fragment: ProfileDialogFragment, activity: m0_2) :
        super(activity, R.style.com_facebook_auth_dialog) {
        kind = 1
        owner = fragment
    }

    override fun onBackPressed() {
        when (kind) {
            0 -> {
                // The cast holds because only the CallFragment constructor sets kind to 0.
                val fragment = owner as CallFragment
                // A started call is cleaned up, and one not yet started is cancelled by its uuid.
                // Cancelling is skipped if the call data or the uuid is null, but endCall still
                // runs on every path.
                if (fragment.callViewModel.isCallStarted) {
                    fragment.callViewModel.cleanupCall()
                } else {
                    fragment.notificationViewModel.callData?.let { data ->
                        data.uuid?.let { uuid ->
                            fragment.callViewModel.cancelCall(uuid)
                        }
                    }
                }
                fragment.endCall()
            }
            else -> super.onBackPressed()
        }
    }
}
