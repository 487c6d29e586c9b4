/*
 * Builds the navigation action from the new quick chat screen to the quick chat screen. The getter
 * packs the conversation into a fresh Bundle under the "conversation" key each time the navigation
 * component reads the arguments.
 */
package app.quickchat

import android.os.Bundle
import android.os.Parcelable
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.Conversation
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionNewQuickChatToQuickChat(val conversation: Conversation) : NavDirections {
    override val actionId: Int = R.id.action_newQuickChatFragment_to_quickChatFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the Conversation class, not on the instance, so every call takes
            // the same branch. Parcelable is tried before Serializable, and if Conversation is
            // neither, reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(Conversation::class.java)) {
                result.putParcelable("conversation", this.conversation as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Conversation::class.java)) {
                result.putSerializable("conversation", this.conversation as Serializable)
            } else {
                throw UnsupportedOperationException(Conversation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ActionNewQuickChatFragmentToQuickChatFragment(conversation=$conversation)"
}
