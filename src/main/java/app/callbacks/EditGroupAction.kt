package app.callbacks

import android.Manifest
import androidx.lifecycle.viewModelScope
import com.teldalio.teldalio.fragments.main.EditGroupFragment
import com.teldalio.teldalio.utils.showProgressBar
import app.viewmodel.jobs.AddCurrentUserToGroupJob
import kotlinx.coroutines.launch

/**
 * One action for the edit-group screen. The kind picks the contacts permission request,
 * the image picker, or the job started once the user confirms removing themselves.
 */
class EditGroupAction(private val fragment: EditGroupFragment, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        // Every kind other than 0 and 1 runs the job branch.
        when (kind) {
            KIND_PERMISSION -> fragment.contactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            KIND_IMAGE -> fragment.imagePickerHelper.showImagePicker()
            else -> {
                // Shown before the job starts; nothing in this class hides it again.
                fragment.showProgressBar()
                val model = fragment.viewModel
                // Launched in the view model's scope rather than the fragment's.
                model.viewModelScope.launch { AddCurrentUserToGroupJob(model).run() }
            }
        }
    }

    companion object {
        const val KIND_PERMISSION = 0
        const val KIND_IMAGE = 1
    }
}
