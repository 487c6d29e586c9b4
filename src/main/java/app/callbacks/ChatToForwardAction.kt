/*
 * Navigation directions from the chat screen to the forward-message screen that carry one Message
 * under the "message" argument key. Equality and hashing depend only on that message.
 */
package app.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.Message
import java.io.Serializable

class ChatToForwardAction(val message: Message) : NavDirections {

    override val actionId = R.id.action_chatFragment_to_forwardMessageFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type check runs each time arguments is read. Parcelable is tried before
            // Serializable, and a Message that is neither makes the getter throw instead of
            // returning a bundle.
            if (Parcelable::class.java.isAssignableFrom(Message::class.java)) {
                result.putParcelable("message", message as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Message::class.java)) {
                result.putSerializable("message", message as Serializable)
            } else {
                throw UnsupportedOperationException(Message::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatToForwardAction) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String = "ActionChatFragmentToForwardMessageFragment(message=" + message + ")"
}
