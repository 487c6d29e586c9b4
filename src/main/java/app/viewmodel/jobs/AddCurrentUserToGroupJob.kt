/*
 * Turns the signed-in user from session storage into a contact, passes it to the group
 * repository's removeMembers for the edited group, and emits the outcome on navigationEvents.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.viewmodels.main.EditGroupViewModel
import com.teldalio.teldalio.utils.EMResult
import java.io.IOException

class AddCurrentUserToGroupJob(
    private val viewModel: EditGroupViewModel,
) {
    suspend fun run() {
        val user = viewModel.sessionStorage.lifecycleStore.value as User?
        val contact = user?.toContact()
        // With no stored user, or no contact from it, the job emits an IOException error and
        // returns before the repository is called.
        if (contact == null) {
            viewModel.navigationEvents.emit(EMResult.Error(IOException("Current user is invalid.")))
            return
        }
        val groupId = viewModel.conversation?.group?.id ?: ""
        val list = listOf(contact)
        val result = viewModel.groupRepository.removeMembers(groupId, list)
        viewModel.navigationEvents.emit(result)
    }
}
