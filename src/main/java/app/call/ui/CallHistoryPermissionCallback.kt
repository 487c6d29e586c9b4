/*
 * Handles the permission request result and pull-to-refresh on the call history screen. Navigation
 * with ShowCallAction for the fragment's user happens only after every permission is granted.
 */
package app.call.ui

import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teldalio.teldalio.fragments.main.calls.CallHistoryFragment
import com.teldalio.teldalio.utils.safeNavigate
import com.teldalio.teldalio.utils.showDialogWith
import app.di.ShowCallAction
import timber.log.Timber

class CallHistoryPermissionCallback(val fragment: CallHistoryFragment) :
    ActivityResultCallback<Map<String, Boolean>>, SwipeRefreshLayout.OnRefreshListener {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // The first denied permission logs its key, shows an error dialog and returns, so nothing
        // is navigated. An empty result counts as all granted.
        for ((key, granted) in result) {
            if (granted) {
                continue
            }
            Timber.d("Permission not granted: $key")
            fragment.showDialogWith(
                "Error",
                "Please allow required permissions."
            )
            return
        }
        fragment.user?.let { selectedParticipant ->
            val direction = ShowCallAction(selectedParticipant, null, false)
            fragment.findNavController().safeNavigate(direction)
        }
    }

    override fun onRefresh() {
        fragment.viewModel.loadCalls()
    }
}
