/*
 * Receives the result of a group update. It hides the progress bar, and on success copies the
 * returned group's name and image into the view model's cached conversation and pops back. On
 * error it shows a dialog and stays on the screen.
 */
package app.callbacks

import androidx.navigation.fragment.findNavController
import com.teldalio.teldalio.fragments.main.EditGroupFragment
import com.teldalio.teldalio.models.api.CreateGroupResponse
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.utils.hideProgressBar
import com.teldalio.teldalio.utils.showDialogWith
import kotlinx.coroutines.flow.FlowCollector

class EditGroupUpdateResultHandler(
    private val fragment: EditGroupFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = value as EMResult<*>
        fragment.hideProgressBar()
        if (result is EMResult.Success) {
            val name = (result.data as CreateGroupResponse).conversation.group?.name
            // A null returned name keeps the cached name, but the image below is overwritten even
            // when the response carries null.
            if (name != null) {
                fragment.viewModel.conversation?.group?.name = name
            }
            val group = fragment.viewModel.conversation?.group
            if (group != null) {
                group.image = (result.data as CreateGroupResponse).conversation.group?.image
            }
            fragment.findNavController().popBackStack()
        } else if (result is EMResult.Error) {
            fragment.showDialogWith("Error", "Failed to update group.")
        }
    }
}
