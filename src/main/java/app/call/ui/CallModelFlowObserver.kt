package app.call.ui

import com.teldalio.teldalio.fragments.main.calls.CallFragment

/** Feeds the view model's events into a [CallCollector]; never returns. */
suspend fun CallFragment.CallModelFlowObserver() {
    // Code 5 selects CallCollector's branch for view model events.
    callViewModel.events.collect(CallCollector(this, 5))
}
