/*
 * Builds the quick-chat screen's NavDirections by wrapping arguments in app.quickchat action
 * classes. The function names differ from their targets: ContactQuickChat builds the forward
 * action, VideoTrim the full-screen video action and MediaPreview the send-image action.
 */
package quickchats

import android.net.Uri
import androidx.navigation.NavDirections
import app.quickchat.ActionQuickChatToForwardMessage
import app.quickchat.ActionQuickChatToFullscreenVideo
import app.quickchat.ActionQuickChatToQuickChatDetails
import app.quickchat.ActionQuickChatToSendImage
import com.teldalio.teldalio.models.Conversation
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.utils.MediaType

/**
 * Navigation actions of the quick-chat screen, one per action class in app.quickchat.
 */
object QuickChatFragmentDirections {
    fun actionQuickChatFragmentToQuickChatDetailsFragment(conversation: Conversation): NavDirections =
        ActionQuickChatToQuickChatDetails(conversation)

    /**
     * ForwardMessageFragmentArgs reads this message back under "message".
     */
    fun actionQuickChatFragmentToContactQuickChatFragment(message: Message): NavDirections =
        ActionQuickChatToForwardMessage(message)

    /**
     * FullscreenVideoFragmentArgs reads this uri back from "video".
     */
    fun actionQuickChatFragmentToVideoTrimFragment(video: Uri): NavDirections = ActionQuickChatToFullscreenVideo(video)

    fun actionQuickChatFragmentToMediaPreviewFragment(media: Uri, name: String?, mediaType: MediaType): NavDirections =
        ActionQuickChatToSendImage(media, name, mediaType)
}
