/*
 * Handles two kinds of values, chosen by position. At 0 they are invite outcomes: the progress bar
 * is hidden and a success or failure dialog is shown. Elsewhere they are pairs of a user and a
 * permission check result. On that path the bar is left as it is, and the result shows an error,
 * starts a call or opens the subscription screen.
 */
package app.contacts.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.di.ShowCallAction
import app.call.PermissionCheckResult
import com.teldalio.teldalio.R
import com.teldalio.teldalio.fragments.main.contacts.NewConversationFragment
import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.utils.hideProgressBar
import com.teldalio.teldalio.utils.safeNavigate
import com.teldalio.teldalio.utils.showDialogWith
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles invite results ([position] 0) and the permission check before starting
 * a conversation with a user (other positions).
 */
class NewConversationResultCollector(
    val fragment: NewConversationFragment,
    val position: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (position) {
            0 -> { // invite result
                val result = value as EMResult<*>
                fragment.hideProgressBar()
                // Dialog texts fall back to an empty string when the fragment has no context.
                when (result) {
                    is EMResult.Success -> fragment.showDialogWith(
                        fragment.context?.resources?.getString(R.string.invite) ?: "",
                        fragment.context?.resources?.getString(R.string.contact_invited_message) ?: ""
                    )
                    is EMResult.Error -> fragment.showDialogWith("Error", "Failed to invite contact.")
                    else -> {}
                }
            }
            else -> { // permission check result paired with the user
                val pair = value as Pair<*, *>
                // The branch depends on the declaration order of PermissionCheckResult, so
                // reordering that enum changes the action; ordinals above 2 do nothing.
                when ((pair.second as PermissionCheckResult).ordinal) {
                    0 -> fragment.showDialogWith("Error", "Failed to check permissions.")
                    1 -> {
                        val user = pair.first as User
                        // The current screen is popped first, and the call screen opens with the
                        // user. The pop is skipped without a view, but navigation through
                        // binding.root still runs.
                        fragment.view?.findNavController()?.popBackStack()
                        val navDir = ShowCallAction(user, null, false)
                        fragment.binding.root.findNavController().safeNavigate(navDir)
                    }
                    2 -> {
                        val subscriptionAction = ActionOnlyNavDirections(R.id.action_showSubscription)
                        fragment.findNavController().safeNavigate(subscriptionAction)
                    }
                }
            }
        }
    }
}
