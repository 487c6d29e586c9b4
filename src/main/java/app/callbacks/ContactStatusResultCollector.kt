/*
 * Turns each block or unblock result from a flow into screen updates on the user details fragment.
 * emit hands the result to handleResult, which first hides the progress bar in both modes. On
 * success it then sets the contact's blocked flag and refreshes the block text; on error it shows
 * a dialog.
 */
package app.callbacks

import com.teldalio.teldalio.fragments.main.UserDetailsFragment
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.utils.hideProgressBar
import com.teldalio.teldalio.utils.showDialogWith
import kotlinx.coroutines.flow.FlowCollector

// type 0 handles the result of blocking a contact, any other value the result of unblocking it
class ContactStatusResultCollector(
    private val fragment: UserDetailsFragment,
    private val type: Int
) : FlowCollector<EMResult<*>> {
    override suspend fun emit(value: EMResult<*>) {
        handleResult(value)
    }

    private fun handleResult(result: EMResult<*>) {
        // A result that is neither Success nor Error only hides the progress bar and leaves the
        // contact unchanged.
        when (type) {
            0 -> {
                fragment.hideProgressBar()
                if (result is EMResult.Success) {
                    fragment.detailsViewModel.contact.blocked = true
                    fragment.updateBlockText()
                } else if (result is EMResult.Error) {
                    fragment.showDialogWith("Error", "Error blocking contact.")
                }
            }
            else -> {
                fragment.hideProgressBar()
                if (result is EMResult.Success) {
                    fragment.detailsViewModel.contact.blocked = false
                    fragment.updateBlockText()
                } else if (result is EMResult.Error) {
                    fragment.showDialogWith("Error", "Error unblocking contact.")
                }
            }
        }
    }
}
