/*
 * Handles the outcome of closing a quick chat from the details screen. On success it hands the
 * updated conversation to the parent fragment and updates this screen's actions. On failure it
 * shows an error dialog.
 */
package app.quickchat

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.teldalio.teldalio.fragments.main.quickchats.QuickChatDetailsFragment
import com.teldalio.teldalio.models.api.quickchats.CreateQuickChatResponse
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.utils.hideProgressBar
import com.teldalio.teldalio.utils.showDialogWith
import kotlinx.coroutines.flow.FlowCollector

class QuickChatDetailsResultCollector(private val fragment: QuickChatDetailsFragment) : FlowCollector<EMResult<*>> {
    override suspend fun emit(result: EMResult<*>) {
        // Hidden first so the spinner clears on both success and error.
        fragment.hideProgressBar()
        when (result) {
            is EMResult.Success -> {
                // Without a parent fragment, no result is sent, but hideActionsIfClosed still
                // runs.
                fragment.parentFragment?.let {
                    val createQuickChatResponse = result.data as CreateQuickChatResponse
                    // The result is set on the parent fragment under "updatedConversationKey",
                    // with the conversation stored under "conversationKey". A listener must
                    // register with these exact keys to receive it.
                    it.setFragmentResult("updatedConversationKey", bundleOf("conversationKey" to createQuickChatResponse.conversation))
                }
                // This runs after the parent has been given the result, so both screens are
                // updated from the same response.
                fragment.hideActionsIfClosed()
            }
            is EMResult.Error -> fragment.showDialogWith("Error", "Failed to close quick chat.")
        }
    }
}
