/*
 * Fires one navigation action from the new conversation screen, chosen by the fixed position given
 * at construction. Each action is action-only, so no arguments travel with it, and navigation goes
 * through the fragment's view, doing nothing when that view is gone.
 */
package app.contacts.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import com.teldalio.teldalio.R
import com.teldalio.teldalio.fragments.main.contacts.NewConversationFragment
import com.teldalio.teldalio.utils.safeNavigate
import timber.log.Timber

/**
 * Opens the new group, add contact or quick chat screen from [NewConversationFragment],
 * depending on [position].
 */
class NavigationActionHandler(
    val fragment: NewConversationFragment,
    val position: Int
) : () -> Unit {

    override fun invoke() {
        when (position) {
            0 -> {
                Timber.d("")
                val navDir = ActionOnlyNavDirections(R.id.action_newConversationFragment_to_newGroupFragment)
                fragment.view?.let { it.findNavController().safeNavigate(navDir) }
            }
            1 -> {
                Timber.d("")
                val navDir = ActionOnlyNavDirections(R.id.action_newConversationFragment_to_addNewContactFragment)
                fragment.view?.let { it.findNavController().safeNavigate(navDir) }
            }
            else -> {
                Timber.d("")
                val navDir = ActionOnlyNavDirections(R.id.action_newConversationFragment_to_newQuickChatFragment)
                fragment.view?.let { it.findNavController().safeNavigate(navDir) }
            }
        }
    }
}
