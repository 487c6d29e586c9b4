package app.calls.speech

import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.viewmodels.main.calls.CallViewModel
import utils.CloseableUtils

internal class ContactCallCheck(
    private val viewModel: CallViewModel,
    private val contact: Contact
) {

    suspend fun check() {
        val callManager = viewModel.callManager
        val placeCallResult = callManager.placeCall(contact)

        // An inactive check ends the call, but the place-call result is still emitted afterwards.
        if (!CloseableUtils.isActive(kotlin.jvm.internal.k_2.p(viewModel))) {
            viewModel.callManager.endCall()
        }

        viewModel.callResultFlow.emit(placeCallResult)
    }
}
