/*
 * Wraps a Conversation as a navigation action: actionId names the destination, and each read of
 * arguments builds a new Bundle holding the conversation under the key "conversation". Equality
 * and hash depend only on the conversation, so two actions for equal conversations compare equal.
 */
package app.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.Conversation
import java.io.Serializable

class ActionToQuickChat(
    val conversation: Conversation
) : NavDirections {

    override val arguments: Bundle
        get() {
            val bundle = Bundle()

            // Parcelable is tested first, so a type that is both goes in as Parcelable. The test
            // is on the class, not the instance, so every instance takes the same branch.
            if (Parcelable::class.java.isAssignableFrom(Conversation::class.java)) {
                bundle.putParcelable("conversation", conversation as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(Conversation::class.java)) {
                    throw UnsupportedOperationException(Conversation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    bundle.putSerializable("conversation", conversation as Serializable)
                }
            }
            return bundle
        }

    @IdRes
    override val actionId: Int = R.id.action_conversationsListFragment_to_quickChatFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToQuickChat) return false
        if (conversation != other.conversation) return false
        return true
    }

    override fun hashCode() = conversation.hashCode()

    override fun toString() = "ActionConversationsListFragmentToQuickChatFragment(conversation=$conversation)"
}
