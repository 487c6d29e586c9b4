/*
 * Casts each emitted value to the type its kind expects. Upload results end the progress wait and
 * then either go back or show an error. A picked image Uri is stored on the fragment, drawn into
 * the profile image, and followed by a recheck of the save button. Every other kind starts
 * MainActivity as a fresh task.
 */
package app.callbacks

import android.content.Intent
import android.net.Uri
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.teldalio.teldalio.MainActivity
import com.teldalio.teldalio.fragments.main.UserProfileFragment
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.utils.hideProgressBar
import com.teldalio.teldalio.utils.px
import com.teldalio.teldalio.utils.showDialogWith
import kotlinx.coroutines.flow.FlowCollector

/**
 * One collector for the user profile screen. The kind selects the upload result, the
 * picked image, or restarting [MainActivity].
 */
class UserProfileResultCollector(private val fragment: UserProfileFragment, private val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            KIND_UPLOAD -> {
                val result = value as EMResult<*>
                fragment.hideProgressBar()
                when (result) {
                    is EMResult.Success -> fragment.view?.findNavController()?.navigateUp()
                    is EMResult.Error -> fragment.showDialogWith("Error", "Failed to upload image.")
                    else -> Unit
                }
            }

            KIND_IMAGE -> {
                // The Uri is stored before Glide reads it back from fragment.selectedImageUri.
                // updateSaveButtonVisibility runs afterwards, so it sees the new selection.
                val uri = value as Uri?
                fragment.selectedImageUri = uri
                fragment.requireContext().let {
                    Glide.with(it)
                        .load(fragment.selectedImageUri)
                        .transform(CenterCrop(), RoundedCorners(26.px))
                        .dontAnimate()
                        .into(fragment.binding.profileImageView)
                }
                fragment.updateSaveButtonVisibility()
            }

            else -> {
                // The value is only type-checked. The new-task and clear-task flags start
                // MainActivity without the existing back stack, and the current activity is
                // finished as well.
                value as Boolean
                val intent = Intent(fragment.requireContext(), MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                fragment.startActivity(intent)
                fragment.activity?.finish()
            }
        }
    }

    companion object {
        const val KIND_UPLOAD = 0
        const val KIND_IMAGE = 1
    }
}
