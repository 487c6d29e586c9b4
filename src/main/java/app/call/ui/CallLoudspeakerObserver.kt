/*
 * Collects loudspeaker state as a flow into CallCollector with code 2.
 */
package app.call.ui

import com.teldalio.teldalio.fragments.main.calls.CallFragment
import androidx.lifecycle.asFlow

suspend fun CallFragment.CallLoudspeakerObserver() {
    callViewModel.loudspeakerOn.asFlow().collect(CallCollector(this, 2))
}
