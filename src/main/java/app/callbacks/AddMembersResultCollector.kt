/*
 * Handles each result from the add-members flow. It hides the progress bar first. On success it
 * copies the returned conversation's other participants into the view model and reloads them. On
 * error it shows a dialog, and any other result is ignored.
 */
package app.callbacks

import com.teldalio.teldalio.fragments.main.EditGroupFragment
import com.teldalio.teldalio.models.api.CreateGroupResponse
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.utils.hideProgressBar
import com.teldalio.teldalio.utils.showDialogWith
import kotlinx.coroutines.flow.FlowCollector

class AddMembersResultCollector(
    private val fragment: EditGroupFragment
) : FlowCollector<EMResult<*>> {
    override suspend fun emit(value: EMResult<*>) {
        val result = value
        fragment.hideProgressBar()
        when (result) {
            is EMResult.Success -> {
                // The cast expects a successful add to carry a CreateGroupResponse. With no
                // conversation in the view model, the assignment is skipped but loadParticipants
                // still runs.
                fragment.viewModel.conversation?.otherParticipants = (result.data as CreateGroupResponse).conversation.otherParticipants
                fragment.viewModel.loadParticipants()
            }
            is EMResult.Error -> {
                fragment.showDialogWith("Error", "Failed to add group members.")
            }
            else -> {}
        }
    }
}
