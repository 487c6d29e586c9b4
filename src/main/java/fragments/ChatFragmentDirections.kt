/*
 * Maps each chat-screen navigation to its NavDirections. Every function only wraps its arguments
 * in the matching action class, so the argument keys and destinations live in those classes.
 */
package fragments

import android.net.Uri
import androidx.navigation.NavDirections
import app.callbacks.ActionChatFragmentToEditGroupFragment
import app.callbacks.ChatToForwardAction
import app.callbacks.ChatToFullscreenVideoAction
import app.callbacks.ChatToSendImageAction
import app.callbacks.ChatToUserDetailsAction
import com.teldalio.teldalio.models.Conversation
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.utils.MediaType

/**
 * Navigation actions of the chat screen, one per action class in app.callbacks.
 */
object ChatFragmentDirections {
    /**
     * The only action here that takes a nullable conversation.
     */
    fun actionChatFragmentToEditGroupFragment(conversation: Conversation?): NavDirections =
        ActionChatFragmentToEditGroupFragment(conversation)

    /**
     * ForwardMessageFragmentArgs reads this message back under "message".
     */
    fun actionChatFragmentToForwardFragment(message: Message): NavDirections = ChatToForwardAction(message)

    fun actionChatFragmentToVideoPlayerFragment(video: Uri): NavDirections = ChatToFullscreenVideoAction(video)

    /**
     * name may be null; media and mediaType must not be.
     */
    fun actionChatFragmentToSendImageFragment(media: Uri, name: String?, mediaType: MediaType): NavDirections =
        ChatToSendImageAction(media, name, mediaType)

    fun actionChatFragmentToUserDetailsFragment(user: User): NavDirections = ChatToUserDetailsAction(user)
}
