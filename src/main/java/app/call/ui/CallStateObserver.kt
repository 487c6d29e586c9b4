package app.call.ui

import com.teldalio.teldalio.fragments.main.calls.CallFragment

/** Feeds the notification event state into a [CallCollector]. */
suspend fun CallFragment.CallStateObserver() {
    // Code 1 selects CallCollector's branch. Suspends while the flow keeps emitting.
    notificationsHandlingStorage.eventState.collect(CallCollector(this, 1))
}
