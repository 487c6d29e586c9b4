/*
 * Collects microphone mute state as a flow into CallCollector, code 4.
 */
package app.call.ui

import com.teldalio.teldalio.fragments.main.calls.CallFragment
import androidx.lifecycle.asFlow

suspend fun CallFragment.CallMicObserver() {
    callViewModel.micMuted.asFlow().collect(CallCollector(this, 4))
}
