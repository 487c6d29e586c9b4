/*
 * Sends every phone-code event from the view model to a ResultCollector of kind 6, suspending
 * while collecting.
 */
package app.callbacks

import app.listeners.ResultCollector
import com.teldalio.teldalio.fragments.main.UserProfileNewPhoneCodeFragment

class PhoneCodeFlowCollector(
    private val fragment: UserProfileNewPhoneCodeFragment
) {
    suspend fun run() {
        fragment.viewModel.codeEvents.collect(ResultCollector(fragment, 6))
    }
}
