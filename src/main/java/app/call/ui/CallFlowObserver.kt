package app.call.ui

import com.teldalio.teldalio.fragments.main.calls.CallFragment

/** Feeds the call manager's state into a [CallCollector]; never returns. */
suspend fun CallFragment.CallFlowObserver() {
    // Code 0 selects CallCollector's branch. Each observer passes its own code.
    callViewModel.callManager.callState.collect(CallCollector(this, 0))
}
