package app.call.ui

import com.teldalio.teldalio.fragments.main.calls.CallFragment
import app.calls.speech.CallMessageCollector
import kotlinx.coroutines.CoroutineScope

/** Feeds the call manager's messages into a [CallMessageCollector] bound to [scope]. */
suspend fun CallFragment.CallMessageObserver(scope: CoroutineScope) {
    // Suspends while messages arrive. The scope is handed to the collector, not used here.
    callViewModel.callManager.messages.collect(CallMessageCollector(this, scope))
}
