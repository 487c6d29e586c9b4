/*
 * Shares one invitation link for the profile's current user.
 */
package app.callbacks

import com.teldalio.teldalio.fragments.main.UserProfileFragment
import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.utils.shareInvitationLink

class UserProfileInviteCollector(private val fragment: UserProfileFragment) {
    suspend fun collect() {
        // Stops if no user is stored yet, or if the fragment has no context.
        val user: User = fragment.viewModel.userSource.lifecycleStore.value ?: return

        fragment.context?.let { ctx ->
            ctx.shareInvitationLink(user, fragment)
        }
    }
}
