/*
 * Collects translation on/off state into CallCollector with code 6.
 */
package app.call.ui

import com.teldalio.teldalio.fragments.main.calls.CallFragment
import androidx.lifecycle.asFlow

suspend fun CallFragment.CallTranslationObserver() {
    callViewModel.translationOn.asFlow().collect(CallCollector(this, 6))
}
