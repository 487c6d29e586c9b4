/*
 * Builds the navigation action from the quick chat screen to its details screen. It passes the
 * current Conversation under the "conversation" key, the same key the new quick chat action uses.
 */
package app.quickchat

import android.os.Bundle
import android.os.Parcelable
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.Conversation
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionQuickChatToQuickChatDetails(val conversation: Conversation) : NavDirections {
    override val actionId: Int = R.id.action_quickChatFragment_to_quickChatDetailsFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch depends only on the Conversation class, so it never varies between calls.
            // Parcelable is checked first, and if Conversation implements neither interface, the
            // UnsupportedOperationException is raised when the navigation component reads
            // arguments.
            if (Parcelable::class.java.isAssignableFrom(Conversation::class.java)) {
                result.putParcelable("conversation", this.conversation as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Conversation::class.java)) {
                result.putSerializable("conversation", this.conversation as Serializable)
            } else {
                throw UnsupportedOperationException(Conversation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ActionQuickChatFragmentToQuickChatDetailsFragment(conversation=$conversation)"
}
