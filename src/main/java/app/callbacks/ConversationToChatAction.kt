/*
 * Describes navigation from the conversations list to the chat screen and carries one
 * Conversation. The arguments getter builds a new Bundle on every read and stores the conversation
 * under the key "conversation", as Parcelable if the class allows it, otherwise as Serializable,
 * otherwise it throws. equals and hashCode use only the conversation, so two actions for equal
 * conversations compare as equal.
 */
package app.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.Conversation
import java.io.Serializable

class ConversationToChatAction(val conversation: Conversation) : NavDirections {

    override val actionId: Int = R.id.action_conversationsListFragment_to_chatFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable is checked first, so a class that implements both is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Conversation::class.java)) {
                bundle.putParcelable("conversation", this.conversation as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Conversation::class.java)) {
                bundle.putSerializable("conversation", this.conversation as Serializable)
            } else {
                throw UnsupportedOperationException("${Conversation::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConversationToChatAction) {
            return false
        }
        return conversation == other.conversation
    }

    override fun hashCode(): Int = conversation.hashCode()

    override fun toString(): String =
        "ActionConversationsListFragmentToChatFragment(conversation=$conversation)"
}
