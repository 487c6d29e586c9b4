package app.call.ui

import android.view.View
import com.teldalio.teldalio.fragments.main.calls.CallFragment

/**
 * Click listener for the call screen's buttons; [action] selects which button it serves.
 */
class CallClickListener(
    val fragment: CallFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Codes 7–10 repeat 0–3, so two button sets can share this listener type. Any unlisted
        // code ends the call, as code 4 does.
        when (action) {
            0 -> fragment.toggleMicrophone()
            1 -> fragment.toggleParticipantMute()
            2 -> fragment.toggleLoudspeaker()
            3 -> fragment.toggleTranslation()
            // End call
            4 -> {
                fragment.callViewModel.cleanupCall()
                fragment.endCall()
            }
            // Cancel the call by its uuid, then end it
            5 -> {
                // Without call data or its uuid, nothing is cancelled, but endCall still runs.
                fragment.notificationViewModel.callData?.let { data ->
                    data.uuid?.let { uuid ->
                        fragment.callViewModel.cancelCall(uuid)
                    }
                }
                fragment.endCall()
            }
            // Accept incoming call
            6 -> {
                // The connected state shows and ringing stops before the permission check,
                // whatever its outcome.
                fragment.showConnectedState()
                fragment.stopRinging()
                fragment.checkPermissionAndStart()
            }
            7 -> fragment.toggleMicrophone()
            8 -> fragment.toggleParticipantMute()
            9 -> fragment.toggleLoudspeaker()
            10 -> fragment.toggleTranslation()
            else -> {
                fragment.callViewModel.cleanupCall()
                fragment.endCall()
            }
        }
    }
}
