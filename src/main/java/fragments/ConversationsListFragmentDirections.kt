package fragments

import androidx.navigation.NavDirections
import app.callbacks.ConversationToChatAction
import com.teldalio.teldalio.models.Conversation

/**
 * Navigation actions of the conversations list, over the action classes in app.callbacks.
 */
object ConversationsListFragmentDirections {
    fun actionConversationsListFragmentToChatFragment(conversation: Conversation): NavDirections =
        ConversationToChatAction(conversation)
}
