/*
 * Loads the call history from the call service into the view model's calls state. On an error
 * result the list is set to empty, so earlier entries are cleared rather than kept.
 */
package app.calls.speech

import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.viewmodels.main.calls.CallHistoryViewModel
import timber.log.Timber

class LoadCallHistory(private val viewModel: CallHistoryViewModel) {
    suspend operator fun invoke() {
        val result = viewModel.callService.getCallsHistory()
        when (result) {
            is EMResult.Success -> {
                result.data.toString()
                Timber.d("")
                viewModel.calls.value = result.data.calls
            }
            is EMResult.Error -> {
                viewModel.calls.value = emptyList()
            }
        }
    }
}
