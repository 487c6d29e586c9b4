package app.call.ui

import com.teldalio.teldalio.fragments.main.calls.CallFragment
import flows.FlowConversions

/**
 * Code 6 routes translation values in CallCollector. Suspends while collecting.
 */
suspend fun CallFragment.CallTranslationObserver() {
    FlowConversions.toFlow(callViewModel.translationOn).collect(CallCollector(this, 6))
}
