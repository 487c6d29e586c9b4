/*
 * Turns each emitted conversation-creation result into navigation or a dialog, hiding the progress
 * bar first whatever the outcome. Every value must be an EMResult, or the cast throws. A success
 * opens the chat with the returned conversation, and results that are neither success nor error
 * only hide the bar.
 */
package app.contacts.navigation

import androidx.navigation.findNavController
import app.contacts.MessageException
import com.teldalio.teldalio.R
import com.teldalio.teldalio.fragments.main.contacts.NewConversationFragment
import com.teldalio.teldalio.models.api.CreateConversationResponse
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.utils.hideProgressBar
import com.teldalio.teldalio.utils.safeNavigate
import com.teldalio.teldalio.utils.showDialogWith
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the result of creating a new conversation: opens the conversation
 * or shows an error dialog.
 */
class CreateConversationResultCollector(
    val fragment: NewConversationFragment
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val result = value as EMResult<*>
        fragment.hideProgressBar()
        when (result) {
            is EMResult.Success -> {
                val response = result.data as CreateConversationResponse
                val conversation = response.conversation
                val navDir = NewConversationToChatAction(conversation)
                // Without a view the result is dropped, so a success that arrives after the view
                // is destroyed navigates nowhere.
                fragment.view?.let { it.findNavController().safeNavigate(navDir) }
            }
            is EMResult.Error -> {
                // Only a MessageException gets the string resource about a conversation with
                // yourself; every other exception gets the fixed generic text.
                val message = if (result.exception is MessageException)
                    fragment.resources.getString(R.string.conversation_with_yourself_error)
                else
                    "Failed to create the new conversation."
                fragment.showDialogWith("Error", message)
            }
            else -> {}
        }
    }
}
