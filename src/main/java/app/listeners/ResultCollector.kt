/*
 * Turns values emitted by several screens' flows into UI reactions on those screens. One collector
 * is built per screen with the fragment as target and an integer kind. emit casts the value to the
 * type that kind expects, then handles it inline or passes it to handleEmResult,
 * handleBooleanResult or handlePhoneResult. Each of those switches on kind again and casts target
 * to the matching fragment. Most branches hide the fragment's progress bar and then navigate,
 * dismiss, pop the back stack or show an error dialog. The kind given at construction must match
 * both the emitted value type and the fragment class, or the unchecked casts throw
 * ClassCastException.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import auth.VerificationState
import app.auth.CodeSentState
import app.auth.ErrorState
import app.auth.ExistingUserResult
import app.auth.NewUserState
import app.auth.warmUp
import app.callbacks.DeleteAccountDialogFragment
import app.callbacks.NewPhoneNumberToCodeAction
import app.callhistory.GroupHeaderItem2
import app.callhistory.NewGroupAdapter
import app.callhistory.ProfileViewHolder
import timber.log.Timber
import app.viewmodel.jobs.PhoneCodeSendRequest
import app.viewmodel.jobs.PhoneSendResult
import app.viewmodel.jobs.ResetSignal
import app.viewmodel.jobs.ResponseUpdate
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.teldalio.teldalio.MainActivity
import com.teldalio.teldalio.R
import com.teldalio.teldalio.fragments.authentication.LoginCulturalBackgroundFragment
import com.teldalio.teldalio.fragments.authentication.LoginPhoneFragment
import com.teldalio.teldalio.fragments.authentication.SplashScreenFragment
import com.teldalio.teldalio.fragments.main.ChatFragment
import com.teldalio.teldalio.fragments.main.ForwardMessageFragment
import com.teldalio.teldalio.fragments.main.UserProfileNewPhoneCodeFragment
import com.teldalio.teldalio.fragments.main.UserProfileNewPhoneNumberFragment
import com.teldalio.teldalio.fragments.main.UserProfilePhoneCodeFragment
import com.teldalio.teldalio.fragments.main.calls.CallLanguageDialogFragment
import com.teldalio.teldalio.fragments.main.contacts.AddNewContactFragment
import com.teldalio.teldalio.fragments.main.contacts.FindContactByPhoneNumberFragment
import com.teldalio.teldalio.fragments.main.contacts.NewGroupFragment
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.utils.hideProgressBar
import com.teldalio.teldalio.utils.px
import com.teldalio.teldalio.utils.safeNavigate
import com.teldalio.teldalio.utils.setBottomPadding
import com.teldalio.teldalio.utils.showDialogWith
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Shared flow collector; [kind] selects which screen's handler reacts to the emitted value.
class ResultCollector(val target: Any, val kind: Int) : FlowCollector<Any?> {

    /**
     * Runs once per flow element. A null value fails every cast except the nullable Any? path, so
     * each kind expects a non-null emission of its own type.
     */
    override suspend fun emit(value: Any?) {
        // There is no else branch, so a kind outside 0 to 12 makes emit do nothing.
        when (kind) {
            1 -> {
                val state = value as VerificationState
                val fragment = target as LoginPhoneFragment
                // The progress bar is hidden before branching, so every verification outcome
                // clears the spinner, errors included.
                fragment.hideProgressBar()
                when (state) {
                    is NewUserState -> {
                        val action = ActionOnlyNavDirections(R.id.action_loginPhoneFragment_to_loginSetupFragment)
                        // fragment.view is null once the fragment's view is destroyed; in that
                        // case the navigation is skipped without error.
                        fragment.view?.let { view -> view.findNavController().safeNavigate(action) }
                    }
                    is ExistingUserResult -> {
                        val action = ActionOnlyNavDirections(R.id.action_loginPhoneFragment_to_mainScreenFragment)
                        fragment.view?.let { view -> view.findNavController().safeNavigate(action) }
                    }
                    is CodeSentState -> {
                        val action = ActionOnlyNavDirections(R.id.action_loginPhoneFragment_to_loginCodeFragment)
                        fragment.view?.let { view -> view.findNavController().safeNavigate(action) }
                    }
                    is ErrorState -> {
                        // The fixed message is shown only when the error state carries a null
                        // error text.
                        fragment.showDialogWith("Error", state.error ?: "Phone verification failed.")
                    }
                }
            }
            // Kinds 0, 2, 3, 4, 9, 10 and 11 share handleEmResult, which switches on kind a second
            // time; kind 11 has no case of its own there and lands in the else branch.
            0 -> handleEmResult(value as EMResult<*>)
            2 -> handleEmResult(value as EMResult<*>)
            3 -> handleEmResult(value as EMResult<*>)
            4 -> handleEmResult(value as EMResult<*>)
            // Kinds 5 and 6 both expect a Boolean; for kind 5 the value itself is ignored by
            // handleBooleanResult.
            5 -> handleBooleanResult(value as Boolean)
            6 -> handleBooleanResult(value as Boolean)
            // Kinds 7 and 8 expect a PhoneSendResult and differ only in which phone screen reacts.
            7 -> handlePhoneResult(value as PhoneSendResult)
            8 -> handlePhoneResult(value as PhoneSendResult)
            9 -> handleEmResult(value as EMResult<*>)
            10 -> handleEmResult(value as EMResult<*>)
            11 -> handleEmResult(value as EMResult<*>)
            // Kind 12 receives the Uri of the image picked for a new group.
            12 -> {
                val uri = value as Uri
                val fragment = target as NewGroupFragment
                // The URI is stored on the fragment first because the Glide load below reads
                // fragment.photoUri rather than the local.
                fragment.photoUri = uri
                // The safe cast means a missing or different adapter just skips the header update.
                val adapter = fragment.binding.recyclerView.adapter as? NewGroupAdapter
                if (adapter != null) {
                    val groupName = fragment.viewModel.groupName
                    // Replace the header item with one showing the newly picked image
                    adapter.items.removeAt(0)
                    // Position 0 is treated as the header slot, so items must already hold an
                    // entry at index 0 or removeAt throws IndexOutOfBoundsException; the current
                    // group name is carried into the new header.
                    adapter.items.add(0, GroupHeaderItem2(uri, groupName))
                }
                // findViewHolderForLayoutPosition returns null when position 0 is not currently
                // laid out, and then only the adapter data is changed.
                val viewHolder = fragment.binding.recyclerView.findViewHolderForLayoutPosition(0) as? ProfileViewHolder
                if (viewHolder != null) {
                    // Loads the picked image into the visible header with a centre crop followed
                    // by rounded corners; dontAnimate skips Glide's transition.
                    Glide.with(fragment.requireContext())
                        .load(fragment.photoUri)
                        .transform(MultiTransformation(CenterCrop(), RoundedCorners(26.px)))
                        .dontAnimate()
                        .into(viewHolder.binding.groupImageView)
                }
            }
        }
    }

    /**
     * Only EMResult.Success and EMResult.Error are acted on; any other EMResult value falls
     * through each case, although kind 0 still hides its progress bar.
     */
    fun handleEmResult(value: EMResult<*>) {
        val result = value
        when (kind) {
            0 -> {
                if (result is EMResult.Success) {
                    Timber.d("User created")
                    val fragment = target as LoginCulturalBackgroundFragment
                    val directions = ActionOnlyNavDirections(R.id.action_showMainScreen)
                    // Navigation goes through the activity's host fragment with id
                    // mainHostFragment rather than this fragment's own controller; the cast throws
                    // if that fragment is not a NavHostFragment.
                    val navHostFragment = fragment.requireActivity().supportFragmentManager
                        .findFragmentById(R.id.mainHostFragment) as NavHostFragment
                    navHostFragment.navController?.safeNavigate(directions)
                } else if (result is EMResult.Error) {
                    (target as LoginCulturalBackgroundFragment).showDialogWith("Error", "Failed to create user.")
                }
                (target as LoginCulturalBackgroundFragment).hideProgressBar()
            }
            2 -> {
                val fragment = target as SplashScreenFragment
                if (result is EMResult.Success) {
                    val splashViewModel = fragment.viewModel
                    // warmUp is launched in the view model's scope, so it is not tied to the
                    // splash view that is navigated away from on the next lines.
                    splashViewModel.viewModelScope.launch { splashViewModel.warmUp() }
                    val action = ActionOnlyNavDirections(R.id.action_splashScreenFragment_to_mainScreenFragment)
                    fragment.view?.let { view -> view.findNavController().safeNavigate(action) }
                } else if (result is EMResult.Error) {
                    // Any error on the splash screen sends the user to phone login, through onboarding
                    // and the app language first while no app language has been chosen.
                    val action = ActionOnlyNavDirections(if (fragment.viewModel.languageStore.hasAppLanguage()) R.id.action_splashScreenFragment_to_loginPhoneFragment else R.id.action_splashScreenFragment_to_onboardingFragment)
                    fragment.view?.let { view -> view.findNavController().safeNavigate(action) }
                }
            }
            // Kind 3 reacts to the outcome of unblocking the chat's contact.
            3 -> {
                val fragment = target as ChatFragment
                fragment.hideProgressBar()
                if (result is EMResult.Success) {
                    val contact = fragment.args.conversation?.otherParticipants?.firstOrNull()
                    // Mutates the first other participant taken from the navigation arguments; the
                    // safe-call chain does nothing when there is no conversation or no
                    // participant.
                    contact?.blocked = false
                    fragment.binding.inputConstraintLayout.setVisibility(View.VISIBLE)
                    fragment.binding.blockedConstraintLayout.setVisibility(View.GONE)
                    fragment.binding.inputConstraintLayout.invalidate()
                    // Once the input bar is shown again, the list gets bottom padding equal to
                    // inputHeight so the last messages sit above the bar.
                    fragment.binding.recyclerView.setBottomPadding(fragment.inputHeight)
                } else if (result is EMResult.Error) {
                    fragment.showDialogWith("Error", "Error unblocking contact.")
                }
            }
            4 -> {
                val fragment = target as DeleteAccountDialogFragment
                fragment.hideProgressBar()
                if (result is EMResult.Success) {
                    // The dialog is dismissed before a fresh MainActivity is started.
                    fragment.dismiss()
                    val intent = Intent(fragment.requireContext(), MainActivity::class.java).apply {
                        // CLEAR_TASK together with NEW_TASK discards the existing task's
                        // activities, so nothing from before the deletion can be reached with
                        // Back; finish then ends the current activity as well.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    fragment.startActivity(intent)
                    fragment.activity?.finish()
                } else if (result is EMResult.Error) {
                    fragment.showDialogWith("Error", "Failed to delete account.")
                }
            }
            9 -> {
                val fragment = target as CallLanguageDialogFragment
                fragment.hideProgressBar()
                if (result is EMResult.Success) {
                    // The view model is told about the new language before the dialog closes.
                    fragment.viewModel.onLanguageUpdated()
                    fragment.dismiss()
                } else if (result is EMResult.Error) {
                    fragment.showDialogWith("Error", "Failed to update language.")
                }
            }
            10 -> {
                val fragment = target as AddNewContactFragment
                fragment.hideProgressBar()
                if (result is EMResult.Success) {
                    // On success the screen pops back to the previous destination instead of
                    // navigating forward.
                    fragment.view?.let { view -> view.findNavController().popBackStack() }
                } else if (result is EMResult.Error) {
                    fragment.showDialogWith("Error", "Error adding the contact.")
                }
            }
            else -> {
                // The else branch covers kind 11 and any other kind routed here; only errors
                // produce a reaction, and success does nothing.
                if (result is EMResult.Error) {
                    // The fragment cast happens only inside the error branch, so a successful
                    // result never touches target.
                    val fragment = target as FindContactByPhoneNumberFragment
                    fragment.showDialogWith(
                        fragment.resources.getString(R.string.error),
                        fragment.resources.getString(R.string.contact_not_on_platform)
                    )
                }
            }
        }
    }

    fun handleBooleanResult(value: Boolean) {
        when (kind) {
            // For kind 6, true means the new phone code was accepted and leads back to the profile
            // screen.
            6 -> {
                val result = value
                val fragment = target as UserProfileNewPhoneCodeFragment
                fragment.hideProgressBar()
                if (result) {
                    val action = ActionOnlyNavDirections(R.id.action_userProfileNewPhoneCodeFragment_to_userProfileFragment)
                    fragment.view?.let { view -> view.findNavController().safeNavigate(action) }
                } else {
                    // Mark every code digit as invalid and offer to resend
                    val binding = fragment.binding
                    // The same error-bordered drawable goes on all six digit fields; getDrawable
                    // is called with a null theme.
                    binding.code1EditText.setBackground(fragment.resources.getDrawable(R.drawable.shape_bordered_10_corner_radius_error, null))
                    binding.code2EditText.setBackground(fragment.resources.getDrawable(R.drawable.shape_bordered_10_corner_radius_error, null))
                    binding.code3EditText.setBackground(fragment.resources.getDrawable(R.drawable.shape_bordered_10_corner_radius_error, null))
                    binding.code4EditText.setBackground(fragment.resources.getDrawable(R.drawable.shape_bordered_10_corner_radius_error, null))
                    binding.code5EditText.setBackground(fragment.resources.getDrawable(R.drawable.shape_bordered_10_corner_radius_error, null))
                    binding.code6EditText.setBackground(fragment.resources.getDrawable(R.drawable.shape_bordered_10_corner_radius_error, null))
                    binding.errorTextView.setVisibility(View.VISIBLE)
                    // Relabels the resend button so the user can request a new code after a
                    // rejected one.
                    binding.resendButton.setText(fragment.resources.getString(R.string.send_again))
                }
            }
            // Kind 5 pops the back stack on any Boolean, true or false.
            5 -> {
                val fragment = target as ForwardMessageFragment
                // Uses the fragment-level findNavController, which needs no view null check but
                // requires the fragment to sit in a navigation host.
                fragment.findNavController().popBackStack()
            }
        }
    }

    fun handlePhoneResult(value: PhoneSendResult) {
        val result = value
        when (kind) {
            7 -> {
                val fragment = target as UserProfileNewPhoneNumberFragment
                fragment.hideProgressBar()
                // Each of the three PhoneSendResult kinds handled here leads to a different
                // outcome: go to code entry, show an error, or return to the profile.
                when (result) {
                    is PhoneCodeSendRequest -> {
                        val verificationId = result.verificationId
                        // The verification id from the send request is passed to the code-entry
                        // destination through this action.
                        val action = NewPhoneNumberToCodeAction(verificationId)
                        fragment.view?.let { view -> view.findNavController().safeNavigate(action) }
                    }
                    is ResetSignal -> fragment.showDialogWith("Error", "Failed to send code")
                    is ResponseUpdate -> {
                        // A ResponseUpdate leads straight back to the profile screen without the
                        // code-entry step.
                        val action = ActionOnlyNavDirections(R.id.action_userProfileNewPhoneNumberFragment_to_userProfileFragment)
                        fragment.view?.let { view -> view.findNavController().safeNavigate(action) }
                    }
                }
            }
            8 -> {
                val fragment = target as UserProfilePhoneCodeFragment
                fragment.hideProgressBar()
                // For kind 8, a PhoneCodeSendRequest leaves the screen unchanged; only reset and
                // update signals act.
                when (result) {
                    is PhoneCodeSendRequest -> { /* no-op */ }
                    is ResetSignal -> fragment.showDialogWith("Error", "Failed to send code")
                    is ResponseUpdate -> {
                        // Clears every code field before leaving for the new-number screen.
                        for (text in fragment.fieldsList) { text.setText(null) }
                        val action = ActionOnlyNavDirections(R.id.action_userProfilePhoneCodeFragment_to_userProfileNewPhoneNumberFragment)
                        fragment.view?.let { view -> view.findNavController().safeNavigate(action) }
                    }
                }
            }
        }
    }
}
