/*
 * Handles the result of creating a conversation. On success it navigates the main screen's nested
 * nav host to the quick-chat screen or the chat screen, depending on the conversation's
 * isQuickChat flag. On error it only logs.
 */
package app.callbacks

import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.teldalio.teldalio.R
import com.teldalio.teldalio.fragments.main.MainScreenFragment
import com.teldalio.teldalio.models.api.CreateConversationResponse
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.utils.safeNavigate
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class MainScreenConversationResultHandler(
    private val fragment: MainScreenFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = value as EMResult<*>
        if (result is EMResult.Success) {
            val isQuickChat = (result.data as CreateConversationResponse).conversation.isQuickChat
            val conversation = (result.data as CreateConversationResponse).conversation
            val action: NavDirections = if (isQuickChat) {
                ActionToQuickChat(conversation)
            } else {
                ConversationToChatAction(conversation)
            }

            // Navigation goes through the child NavHostFragment, not the fragment's own
            // controller; the cast throws if mainScreenHostFragment finds no fragment or a
            // fragment of another type.
            val navFragment = fragment.childFragmentManager.findFragmentById(R.id.mainScreenHostFragment)
            (navFragment as NavHostFragment).navController.safeNavigate(action)
        } else if (result is EMResult.Error) {
            Timber.e("Conversation creation failed: %s", result)
        }
    }
}
