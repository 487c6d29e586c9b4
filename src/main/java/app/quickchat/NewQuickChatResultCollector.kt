/*
 * Handles each result emitted on the create quick chat flow. It first hides the progress bar, then
 * opens the new conversation on success or shows an error dialog on failure.
 */
package app.quickchat

import androidx.navigation.findNavController
import com.teldalio.teldalio.fragments.main.quickchats.NewQuickChatFragment
import com.teldalio.teldalio.models.api.quickchats.CreateQuickChatResponse
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.utils.hideProgressBar
import com.teldalio.teldalio.utils.safeNavigate
import com.teldalio.teldalio.utils.showDialogWith
import kotlinx.coroutines.flow.FlowCollector

class NewQuickChatResultCollector(private val fragment: NewQuickChatFragment) : FlowCollector<EMResult<*>> {
    override suspend fun emit(result: EMResult<*>) {
        // The bar is hidden before the branch, so it is cleared for both outcomes.
        fragment.hideProgressBar()
        when (result) {
            is EMResult.Success -> {
                // This cast assumes every Success on this flow carries a CreateQuickChatResponse;
                // any other data type would throw ClassCastException.
                val createQuickChatResponse = result.data as CreateQuickChatResponse
                // If the fragment's view is gone, the safe calls skip navigation silently.
                fragment.view?.findNavController()?.safeNavigate(ActionNewQuickChatToQuickChat(createQuickChatResponse.conversation))
            }
            is EMResult.Error -> fragment.showDialogWith("Error", "Failed to create quick chat.")
        }
    }
}
