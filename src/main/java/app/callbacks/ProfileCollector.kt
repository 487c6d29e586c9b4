/*
 * Handles values emitted by several flows, choosing by kind how to cast the value and the untyped
 * target and extra. The user kind reacts to an update result by uploading a picked image or going
 * back. The verification kind either marks the six code frames as wrong or moves on to the
 * new-number screen. All remaining kinds act as a one-time starter that sends START to a
 * sharing-command collector once the active count turns positive. A value or target of the wrong
 * type for the kind fails with a ClassCastException.
 */
package app.callbacks

import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import com.teldalio.teldalio.R
import com.teldalio.teldalio.fragments.main.UserProfileFragment
import com.teldalio.teldalio.fragments.main.UserProfilePhoneCodeFragment
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.utils.hideProgressBar
import com.teldalio.teldalio.utils.safeNavigate
import com.teldalio.teldalio.utils.showDialogWith
import app.viewmodel.jobs.ProfileImageLoader
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch

/**
 * One collector shared by several flows. The kind selects which body handles each
 * emitted value.
 */
class ProfileCollector(
    private val kind: Int,
    private val target: Any,
    private val extra: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            KIND_USER -> {
                // On success with a selected image, the work is handed to ProfileImageLoader in
                // the view model scope and the progress bar stays up. On success without an image,
                // the wait ends and the screen navigates up. Other results are ignored.
                val result = value as EMResult<*>
                val fragment = target as UserProfileFragment
                when (result) {
                    is EMResult.Success -> {
                        val uri = fragment.selectedImageUri
                        if (uri != null) {
                            val model = fragment.viewModel
                            val contentResolver = fragment.requireContext().contentResolver
                            model.viewModelScope.launch(
                                block = ProfileImageLoader(contentResolver, uri, model)
                            )
                        } else {
                            fragment.hideProgressBar()
                            fragment.view?.findNavController()?.navigateUp()
                        }
                    }

                    is EMResult.Error -> {
                        fragment.hideProgressBar()
                        fragment.showDialogWith("Error", "Failed to update user.")
                    }

                    else -> Unit
                }
            }

            KIND_VERIFICATION -> {
                val errorMessage = value as String?
                val fragment = target as UserProfilePhoneCodeFragment
                // The progress bar is hidden before each of the three outcomes below.
                fragment.hideProgressBar()
                // A null message shows a failure dialog. The INVALID_VERIFICATION_CODE string
                // marks all six digit frames with the error shape, shows the error text and
                // relabels the submit button. Any other non-null string navigates to the
                // new-number screen.
                when (errorMessage) {
                    null -> {
                        fragment.showDialogWith("Error", "Failed to validate code")
                    }

                    "INVALID_VERIFICATION_CODE" -> {
                        fragment.binding.code1FrameLayout.background =
                            fragment.resources.getDrawable(
                                R.drawable.shape_bordered_10_corner_radius_error,
                                null
                            )
                        fragment.binding.code2FrameLayout.background =
                            fragment.resources.getDrawable(
                                R.drawable.shape_bordered_10_corner_radius_error,
                                null
                            )
                        fragment.binding.code3FrameLayout.background =
                            fragment.resources.getDrawable(
                                R.drawable.shape_bordered_10_corner_radius_error,
                                null
                            )
                        fragment.binding.code4FrameLayout.background =
                            fragment.resources.getDrawable(
                                R.drawable.shape_bordered_10_corner_radius_error,
                                null
                            )
                        fragment.binding.code5FrameLayout.background =
                            fragment.resources.getDrawable(
                                R.drawable.shape_bordered_10_corner_radius_error,
                                null
                            )
                        fragment.binding.code6FrameLayout.background =
                            fragment.resources.getDrawable(
                                R.drawable.shape_bordered_10_corner_radius_error,
                                null
                            )
                        fragment.binding.errorTextView.isVisible = true
                        fragment.binding.submitButton.text =
                            fragment.resources.getString(R.string.send_again)
                    }

                    else -> {
                        fragment.view?.findNavController()
                            ?.safeNavigate(
                                ActionOnlyNavDirections(
                                    R.id.action_userProfilePhoneCodeFragment_to_userProfileNewPhoneNumberFragment
                                )
                            )
                    }
                }
            }

            else -> {
                // KIND_PIECES, KIND_COMBINED and KIND_STARTER all reach this branch. The
                // BooleanRef shared through target lets START go out at most once, on the first
                // positive count: counts 0, 1, 2 emit START only on 1. A later drop to zero sends
                // nothing.
                val active = value as Int
                val started = target as Ref.BooleanRef
                if (active > 0 && !started.element) {
                    started.element = true
                    // extra must be the downstream collector of SharingCommand values, and it is
                    // emitted to in the caller's coroutine.
                    val command = extra as FlowCollector<Any?>
                    command.emit(SharingCommand.START)
                }
            }
        }
    }

    companion object {
        const val KIND_USER = 0
        const val KIND_VERIFICATION = 1
        const val KIND_PIECES = 2
        const val KIND_COMBINED = 3
        const val KIND_STARTER = 4
    }
}
