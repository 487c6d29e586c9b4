/*
 * Dispatches edit-group callbacks by kind. A header string updates the view model's group name. A
 * contact either opens a removal confirmation or navigates with OpenUserAction. Any other kind
 * expects a contact list and rebuilds the adapter from it. On the removal path, self-removal goes
 * to EditGroupAction, and for other members removeMember is launched in the view model scope.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import com.teldalio.teldalio.utils.showProgressBar
import kotlinx.coroutines.launch
import com.teldalio.teldalio.R
import com.teldalio.teldalio.fragments.main.EditGroupFragment
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.utils.showDestructiveDialogWith
import androidx.navigation.fragment.findNavController
import com.teldalio.teldalio.utils.safeNavigate
import timber.log.Timber

/**
 * One callback for the edit-group screen. The kind selects the group-name setter, the
 * removal of a member, navigating to a member, or rebuilding the member list.
 */
class EditGroupLambda(
    private val fragment: EditGroupFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            KIND_HEADER -> {
                // The cast throws if a header callback passes anything but a non-null String.
                val groupName = p1 as String
                fragment.viewModel.groupName = groupName
                fragment.updateHeaderVisibility()
            }

            KIND_PEOPLE_GROUP -> handleContact(p1 as Contact)

            KIND_PEOPLE -> handleContact(p1 as Contact)

            else -> {
                // KIND_FILTER and any unknown kind land here, and a null list fails at the !!
                // below.
                val list = p1 as List<Contact>?
                fragment.setupAdapter(fragment.buildMemberList(list!!))
            }
        }
    }

    /**
     * This is only called for the two people kinds, so kind is checked again to choose between
     * removal and navigation.
     */
    private fun handleContact(contact: Contact) {
        when (kind) {
            KIND_PEOPLE_GROUP -> {
                Timber.d("remove member")
                val user = fragment.viewModel.sessionStorage.lifecycleStore.value
                val title: String
                val message: String
                val onConfirm: () -> Unit
                // Removing yourself gets its own message and action
                if (contact.id == user?.id.toString()) {
                    title = fragment.resources.getString(R.string.remove)
                    message = fragment.resources.getString(R.string.remove_yourself_group_message)
                    // Kind 2 matches neither constant of EditGroupAction, so it takes that class's
                    // else branch, which shows progress and runs AddCurrentUserToGroupJob.
                    onConfirm = EditGroupAction(fragment, 2)
                } else {
                    title = fragment.resources.getString(R.string.remove)
                    message = fragment.resources.getString(R.string.remove_member_group_message)
                    onConfirm = { fragment.showProgressBar(); val model = fragment.viewModel; model.viewModelScope.launch { model.removeMember(contact) } }
                }
                fragment.showDestructiveDialogWith(title, message, onConfirm)
            }

            else -> {
                // Another participant is matched by phone number, and the first match wins.
                // Failing that, the profile opens only when the contact is the signed-in user;
                // otherwise nothing happens.
                val participant = fragment.viewModel.conversation?.otherParticipants?.firstOrNull {
                    it.phoneNumber == contact.phoneNumber
                }
                if (participant != null) {
                    fragment.findNavController().safeNavigate(OpenUserAction(participant))
                    return
                }
                val user = fragment.viewModel.sessionStorage.lifecycleStore.value
                if (user == null || contact.phoneNumber != user.phoneNumber) return
                fragment.findNavController().safeNavigate(OpenUserAction(user))
            }
        }
    }

    companion object {
        const val KIND_HEADER = 0
        const val KIND_PEOPLE_GROUP = 1
        const val KIND_PEOPLE = 2
        const val KIND_FILTER = 3
    }
}
