/*
 * Handles values for the edit-group screen, with the branch chosen by mode. The image branch
 * updates both the shown image and the view model copy, then refreshes the header. The result
 * branch always hides the progress bar first, then either navigates to the conversation list or
 * shows an error dialog.
 */
package app.callbacks

import android.net.Uri
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.teldalio.teldalio.R
import com.teldalio.teldalio.fragments.main.EditGroupFragment
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.utils.hideProgressBar
import com.teldalio.teldalio.utils.safeNavigate
import com.teldalio.teldalio.utils.showDialogWith
import kotlinx.coroutines.flow.FlowCollector

class EditGroupPickerResultHandler(
    private val fragment: EditGroupFragment,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Mode 0 receives the picked group image, any other mode the leave-group result.
        when (mode) {
            0 -> {
                // A value of any other type throws ClassCastException, so the flow feeding mode 0
                // must emit only Uri values.
                val uri = value as Uri
                fragment.setGroupImage(uri)
                fragment.viewModel.groupImageUri = uri
                fragment.updateHeaderVisibility()
            }
            else -> {
                val result = value as EMResult<*>
                fragment.hideProgressBar()
                // A result that is neither Success nor Error only hides the progress bar.
                if (result is EMResult.Success) {
                    val phRes = R.id.action_editGroupFragment_to_conversationsListFragment
                    val action = ActionOnlyNavDirections(phRes)
                    val navController = fragment.findNavController()
                    navController.safeNavigate(action)
                } else if (result is EMResult.Error) {
                    fragment.showDialogWith("Error", "Failed to leave group.")
                }
            }
        }
    }
}
