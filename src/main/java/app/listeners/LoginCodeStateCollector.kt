/*
 * Reacts to state values sent to the login code screen. It hides the progress bar first, then
 * navigates to setup or the main screen, shows a toast or dialog, or marks the code inputs as
 * wrong. The kind set at construction picks both the expected state type and the handler. The
 * observers in this package use kind 0 for loadingEvents, 1 for verifyEvents and 2 for
 * errorEvents. Values of other state types do nothing beyond hiding the progress bar.
 */
package app.listeners

import android.view.View
import android.widget.Toast
import androidx.navigation.ActionOnlyNavDirections
import app.auth.BlockedUserState
import app.auth.CodeSentState
import auth.CodeValidationState
import app.auth.ErrorState
import app.auth.ExistingUserResult
import app.auth.ExistingUserState
import app.auth.GenericErrorState
import app.auth.InvalidCodeState
import app.auth.NewUserPrompt
import app.auth.NewUserState
import auth.VerificationState
import com.teldalio.teldalio.R
import com.teldalio.teldalio.fragments.authentication.LoginCodeFragment
import com.teldalio.teldalio.utils.hideProgressBar
import com.teldalio.teldalio.utils.safeNavigate
import com.teldalio.teldalio.utils.showDialogWith
import kotlinx.coroutines.flow.FlowCollector
import androidx.navigation.Navigation as NavigationLookup

class LoginCodeStateCollector(private val fragment: LoginCodeFragment, private val kind: Int) :
    FlowCollector<Any?> {

    /**
     * Values arrive as Any?, so a value of the wrong state type for the kind throws
     * ClassCastException. Every kind other than 0 or 1 expects CodeValidationState.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handle0(value as VerificationState)
            1 -> handle1(value as VerificationState)
            else -> handle2(value as CodeValidationState)
        }
    }

    /**
     * Handles only the two navigation outcomes; handle1 repeats them and adds the code-sent and
     * error cases.
     */
    private fun handle0(value: VerificationState) {
        fragment.hideProgressBar()
        when (value) {
            is NewUserState -> {
                val action =
                    ActionOnlyNavDirections(R.id.action_loginCodeFragment_to_loginSetupFragment)
                // A null view means the fragment's view is gone, so the navigation is dropped
                // rather than attempted.
                fragment.view?.let { NavigationLookup.findNavController(it).safeNavigate(action) }
            }
            is ExistingUserResult -> {
                val action =
                    ActionOnlyNavDirections(R.id.action_loginCodeFragment_to_mainScreenFragment)
                fragment.view?.let { NavigationLookup.findNavController(it).safeNavigate(action) }
            }
            else -> Unit
        }
    }

    private fun handle1(value: VerificationState) {
        fragment.hideProgressBar()
        when (value) {
            is NewUserState -> {
                val action =
                    ActionOnlyNavDirections(R.id.action_loginCodeFragment_to_loginSetupFragment)
                fragment.view?.let { NavigationLookup.findNavController(it).safeNavigate(action) }
            }
            is ExistingUserResult -> {
                val action =
                    ActionOnlyNavDirections(R.id.action_loginCodeFragment_to_mainScreenFragment)
                fragment.view?.let { NavigationLookup.findNavController(it).safeNavigate(action) }
            }
            is CodeSentState -> {
                Toast.makeText(
                        fragment.requireActivity(),
                        fragment.resources.getString(R.string.new_code_sent),
                        Toast.LENGTH_SHORT,
                    )
                    .show()
            }
            is ErrorState -> {
                // Falls back to a fixed message when the error state carries no text.
                fragment.showDialogWith(
                    "Error",
                    value.error ?: "Phone verification failed.",
                )
            }
            else -> Unit
        }
    }

    /**
     * The CodeValidationState types here are separate from the VerificationState ones above.
     * NewUserPrompt and ExistingUserState still lead to the same two destinations as NewUserState
     * and ExistingUserResult.
     */
    private suspend fun handle2(value: CodeValidationState) {
        fragment.hideProgressBar()
        when (value) {
            is NewUserPrompt -> {
                val action =
                    ActionOnlyNavDirections(R.id.action_loginCodeFragment_to_loginSetupFragment)
                fragment.view?.let { NavigationLookup.findNavController(it).safeNavigate(action) }
            }
            is ExistingUserState -> {
                val action =
                    ActionOnlyNavDirections(R.id.action_loginCodeFragment_to_mainScreenFragment)
                fragment.view?.let { NavigationLookup.findNavController(it).safeNavigate(action) }
            }
            is BlockedUserState -> {
                // A blocked user gets a dialog built from string resources and stays on this
                // screen.
                val title = fragment.resources.getString(R.string.error)
                val message = fragment.resources.getString(R.string.user_blocked_error_message)
                fragment.showDialogWith(title, message)
            }
            is InvalidCodeState -> {
                // An invalid code gives all six code boxes the error border, reveals the error
                // text and relabels the submit button with the send-again string.
                fragment.binding.code1FrameLayout.background =
                    fragment.resources.getDrawable(R.drawable.shape_bordered_10_corner_radius_error, null)
                fragment.binding.code2FrameLayout.background =
                    fragment.resources.getDrawable(R.drawable.shape_bordered_10_corner_radius_error, null)
                fragment.binding.code3FrameLayout.background =
                    fragment.resources.getDrawable(R.drawable.shape_bordered_10_corner_radius_error, null)
                fragment.binding.code4FrameLayout.background =
                    fragment.resources.getDrawable(R.drawable.shape_bordered_10_corner_radius_error, null)
                fragment.binding.code5FrameLayout.background =
                    fragment.resources.getDrawable(R.drawable.shape_bordered_10_corner_radius_error, null)
                fragment.binding.code6FrameLayout.background =
                    fragment.resources.getDrawable(R.drawable.shape_bordered_10_corner_radius_error, null)
                fragment.binding.errorTextView.visibility = View.VISIBLE
                fragment.binding.submitButton.text = fragment.resources.getString(R.string.send_again)
            }
            is GenericErrorState -> {
                // Uses a fixed message, unlike the VerificationState error above, which shows the
                // state's own text.
                fragment.showDialogWith(
                    fragment.resources.getString(R.string.error),
                    "Failed to validate code",
                )
            }
            else -> Unit
        }
    }
}
