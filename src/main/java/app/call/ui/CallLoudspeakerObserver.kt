package app.call.ui

import com.teldalio.teldalio.fragments.main.calls.CallFragment
import flows.FlowConversions

/**
 * Code 2 routes loudspeaker values in CallCollector. Suspends while collecting.
 */
suspend fun CallFragment.CallLoudspeakerObserver() {
    FlowConversions.toFlow(callViewModel.loudspeakerOn).collect(CallCollector(this, 2))
}
