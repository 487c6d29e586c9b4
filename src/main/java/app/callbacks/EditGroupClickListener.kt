/*
 * Handles the edit-group buttons: kind 0 navigates back, and any other kind saves the group.
 * Saving shows a progress bar and uploads the photo and name in the view model's scope.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.viewmodel.jobs.UploadGroupPhotoJob
import com.teldalio.teldalio.fragments.main.EditGroupFragment
import com.teldalio.teldalio.utils.showProgressBar
import kotlinx.coroutines.launch

class EditGroupClickListener(private val fragment: EditGroupFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> { fragment.findNavController().popBackStack() }
            else -> {
                // Without a group name nothing happens, not even the progress bar.
                val name = fragment.viewModel.groupName ?: return
                fragment.showProgressBar()
                val model = fragment.viewModel
                val uri = fragment.viewModel.groupImageUri
                model.viewModelScope.launch { UploadGroupPhotoJob(uri, model, name).run() }
            }
        }
    }
}
