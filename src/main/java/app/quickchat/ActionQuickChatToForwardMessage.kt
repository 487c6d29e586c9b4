/*
 * Builds the navigation action from the quick chat screen to the forward message screen, carrying
 * one Message. The getter builds a new Bundle each time, with the message under the "message" key.
 */
package app.quickchat

import android.os.Bundle
import android.os.Parcelable
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.Message
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionQuickChatToForwardMessage(val message: Message) : NavDirections {
    override val actionId: Int = R.id.action_quickChatFragment_to_forwardMessageFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch is chosen from the Message class, so it is the same on every call.
            // Parcelable wins over Serializable, and if Message implements neither, reading
            // arguments throws instead of navigating.
            if (Parcelable::class.java.isAssignableFrom(Message::class.java)) {
                result.putParcelable("message", this.message as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Message::class.java)) {
                result.putSerializable("message", this.message as Serializable)
            } else {
                throw UnsupportedOperationException(Message::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ActionQuickChatFragmentToForwardMessageFragment(message=$message)"
}
