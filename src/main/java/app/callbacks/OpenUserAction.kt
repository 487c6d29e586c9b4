package app.callbacks

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.User

/**
 * Navigation directions from the edit-group screen to a member's details. The user is its only
 * argument.
 */
class OpenUserAction(val user: User) : NavDirections {
    override val actionId: Int = R.id.action_editGroupFragment_to_userDetailsFragment
    override val arguments: Bundle get() = bundleOf("user" to user)
}
