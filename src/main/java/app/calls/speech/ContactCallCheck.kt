/*
 * Places a call to the contact and publishes its result on the view model's call result flow.
 */
package app.calls.speech

import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.viewmodels.main.calls.CallViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.isActive

internal class ContactCallCheck(
    private val viewModel: CallViewModel,
    private val contact: Contact
) {

    suspend fun check() {
        val callManager = viewModel.callManager
        val placeCallResult = callManager.placeCall(contact)

        // If the scope was cancelled while placing, the call is ended; the result is still
        // emitted.
        if (!viewModel.viewModelScope.isActive) {
            viewModel.callManager.endCall()
        }

        viewModel.callResultFlow.emit(placeCallResult)
    }
}
