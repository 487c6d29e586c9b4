package app.call.ui

import com.teldalio.teldalio.fragments.main.calls.CallFragment
import flows.FlowConversions

/**
 * Code 3 routes participant-mute values in CallCollector. Suspends while collecting.
 */
suspend fun CallFragment.CallParticipantObserver() {
    FlowConversions.toFlow(callViewModel.participantMuted).collect(CallCollector(this, 3))
}
