/*
 * Forwards the view model's deleteResult flow into a ResultCollector tagged 4.
 */
package app.callbacks

import app.listeners.ResultCollector

class DeleteAccountStateCollector(
    private val fragment: DeleteAccountDialogFragment
) {
    suspend fun collect() {
        fragment.viewModel.deleteResult.collect(ResultCollector(fragment, 4))
    }
}
