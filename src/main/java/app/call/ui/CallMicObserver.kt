package app.call.ui

import com.teldalio.teldalio.fragments.main.calls.CallFragment
import flows.FlowConversions

/**
 * Code 4 routes microphone-mute values in CallCollector. Suspends while collecting.
 */
suspend fun CallFragment.CallMicObserver() {
    FlowConversions.toFlow(callViewModel.micMuted).collect(CallCollector(this, 4))
}
