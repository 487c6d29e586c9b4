/*
 * Collects participant mute state as a flow into CallCollector, code 3.
 */
package app.call.ui

import com.teldalio.teldalio.fragments.main.calls.CallFragment
import androidx.lifecycle.asFlow

suspend fun CallFragment.CallParticipantObserver() {
    callViewModel.participantMuted.asFlow().collect(CallCollector(this, 3))
}
