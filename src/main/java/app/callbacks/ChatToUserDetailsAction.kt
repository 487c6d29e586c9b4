/*
 * Describes the navigation from the chat screen to the user details screen, carrying one User
 * under the "user" key in a Bundle that is rebuilt on each read of arguments.
 */
package app.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.User
import java.io.Serializable

data class ChatToUserDetailsAction(
    val user: User
) : NavDirections {
    override val actionId: Int = R.id.action_chatFragment_to_userDetailsFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The User is stored with putParcelable if its class implements Parcelable, else with
            // putSerializable; if it implements neither, reading arguments throws
            // UnsupportedOperationException.
            val isSerializable = Parcelable::class.java.isAssignableFrom(User::class.java)
            if (isSerializable) {
                bundle.putParcelable("user", user as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(User::class.java)) {
                    throw UnsupportedOperationException(User::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                val image = user as Serializable
                bundle.putSerializable("user", image)
            }
            return bundle
        }

    override fun toString(): String = "ActionChatFragmentToUserDetailsFragment(user=" + user + ")"
}
