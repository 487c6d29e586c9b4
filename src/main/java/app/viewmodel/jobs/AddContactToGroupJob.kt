/*
 * Wraps one contact in a list, passes it with the edited group's id to the group repository's
 * removeMembers and emits the result on loadEvents.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.viewmodels.main.EditGroupViewModel

class AddContactToGroupJob(
    private val viewModel: EditGroupViewModel,
    private val contact: Contact,
) {
    suspend fun run() {
        // An absent conversation or group gives an empty group id.
        val groupId = viewModel.conversation?.group?.id ?: ""
        val list = listOf(contact)
        val result = viewModel.groupRepository.removeMembers(groupId, list)
        viewModel.loadEvents.emit(result)
    }
}
