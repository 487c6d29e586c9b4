/*
 * Handles each EMResult delivered to the forward-message screen. On success it hides the progress
 * bar, then rebuilds the ForwardAdapter items from the view model's message and the returned
 * MessageForwardDestinations, but only while a message is held. On error, a ForwardError, imported
 * under the alias ConversationNotFoundException, is only logged and the bar stays as it is. Any
 * other error hides the bar and shows an error dialog.
 */
package app.callbacks

import app.callhistory.ForwardAdapter
import timber.log.Timber
import jobs.ForwardError as ConversationNotFoundException
import com.teldalio.teldalio.fragments.main.ForwardMessageFragment
import com.teldalio.teldalio.models.MessageForwardDestinations
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.utils.hideProgressBar
import com.teldalio.teldalio.utils.showDialogWith

internal class ForwardMessageResultHandler(
    private val fragment: ForwardMessageFragment
) : Function1<EMResult<*>, Unit> {

    override operator fun invoke(result: EMResult<*>) {
        fragment.let {
            if (result is EMResult.Success) {
                it.hideProgressBar()
                fragment.apply {
                    viewModel.message?.let { message ->
                        (binding.recyclerView.adapter as? ForwardAdapter)?.apply {
                            items = buildItems(message, result.data as MessageForwardDestinations)
                            // The item list is replaced as a whole, so every row is redrawn.
                            notifyDataSetChanged()
                        }
                    }
                }
            } else if (result is EMResult.Error) {
                // Any EMResult that is neither Success nor Error reaches no branch and is ignored.
                when (result.exception) {
                    is ConversationNotFoundException -> Timber.d(result.exception)
                    else -> {
                        it.hideProgressBar()
                        it.showDialogWith("Error", "Failed to get conversation.")
                    }
                }
            }
            Unit
        }
    }
}
