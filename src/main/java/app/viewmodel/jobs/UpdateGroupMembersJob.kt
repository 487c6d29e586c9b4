/*
 * Hands the member list to the group repository's addMembers for the edited group and emits the
 * result on errorEvents.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.viewmodels.main.EditGroupViewModel

class UpdateGroupMembersJob(
    private val viewModel: EditGroupViewModel,
    private val members: List<Contact>,
) {
    suspend fun run() {
        val groupId = viewModel.conversation?.group?.id ?: ""
        val result = viewModel.groupRepository.addMembers(groupId, members)
        viewModel.errorEvents.emit(result)
    }
}
