package app.listeners2

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import app.auth.LoginResultHandler
import app.callhistory.BlockUserViewHolder
import app.callhistory.BlockUserViewHolder2
import app.callhistory.CallViewHolder
import app.callhistory.ContactInviteViewHolder
import app.callhistory.ConversationViewHolder2
import app.callhistory.SearchHeaderViewHolder
import app.callhistory.SearchPhoneHeaderViewHolder
import app.callhistory.SelectableViewHolder
import app.contacts.PhoneVerificationCallbacks
import androidx.navigation.ActionOnlyNavDirections
import app.overlay.view.SoftUpdateOverlay
import app.overlay.view.SystemMessageOverlay
import app.viewmodel.jobs.PhoneNumberCallbacks
import com.teldalio.teldalio.R
import com.teldalio.teldalio.fragments.authentication.LoginNameFragment
import com.teldalio.teldalio.fragments.authentication.LoginPhoneFragment
import com.teldalio.teldalio.fragments.authentication.OnboardingFragment
import com.teldalio.teldalio.fragments.main.FullscreenVideoFragment
import com.teldalio.teldalio.fragments.main.UserDetailsFragment
import com.teldalio.teldalio.fragments.main.UserProfileNewPhoneCodeFragment
import com.teldalio.teldalio.fragments.main.UserProfileNewPhoneNumberFragment
import com.teldalio.teldalio.fragments.main.account.BlockUsersFragment
import com.teldalio.teldalio.fragments.main.contacts.NewConversationFragment
import com.teldalio.teldalio.utils.safeNavigate
import com.teldalio.teldalio.utils.showProgressBar
import com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel
import com.teldalio.teldalio.viewmodels.authentication.LoginViewModel
import com.teldalio.teldalio.viewmodels.main.UserProfileNewPhoneNumberViewModel
import com.google.android.gms.common.internal.Preconditions
import com.google.android.material.datepicker.l_2
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import java.util.concurrent.TimeUnit
import dialogs.CancelableDialog
import inputfield.EditController
import inputfield.PasswordVisibilityController
import inputfield.ToggleController
import media.CommandPlayer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.Navigation
import playback.PlayerEngine
import profile.ProfileDialogFragment
import trackselection.TrackParameters
import trackselection.TrackParametersBuilder

/**
 * One listener serves many click targets. `kind` picks the branch and the type that `target` is
 * cast to, so a mismatched pair throws ClassCastException on the first click. Any kind outside
 * 0..26 falls into the last branch and treats `target` as a SystemMessageOverlay.
 */
class SwitchClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val c = target as TrackOptionsAdapter
                val controls = c.controls
                val selector = controls.player
                // With no player, or without command 29, the click does nothing and the settings
                // window stays open.
                if (selector != null && (selector as CommandPlayer).hasCommand(29)) {
                    // The builder starts from the current parameters, so only the overrides
                    // cleared below change and every other setting is kept.
                    val base = (controls.player as PlayerEngine).currentTrackParameters()
                    val player = controls.player
                    val b = TrackParametersBuilder(base)
                    b.clearOverrides(1)
                    b.enableTrackType(1)
                    (player as PlayerEngine).applyTrackParameters(TrackParameters(b))
                    // Row 1 of the settings list shows the "auto" label, so the list matches the
                    // selection just applied.
                    val name = controls.resources.getString(R.string.exo_track_selection_auto)
                    controls.settingsAdapter.subTexts[1] = name
                    controls.settingsWindow.dismiss()
                }
            }
            1 -> {
                val holder = target as SettingsItemHolder
                // position of this item within the adapter it is bound to, or -1
                var n = -1
                if (holder.boundAdapter != null) {
                    val recyclerView = holder.ownerRecyclerView
                    if (recyclerView != null) {
                        val adapter = recyclerView.adapter
                        if (adapter != null) {
                            val adapterPosition = recyclerView.H(holder)
                            // The position is kept only while the holder is still bound to the
                            // RecyclerView's current adapter. Otherwise `n` stays -1 and the click
                            // just closes the settings window.
                            if (adapterPosition != -1 && holder.boundAdapter === adapter) {
                                n = adapterPosition
                            }
                        }
                    }
                }
                val controls = holder.controls
                // Positions 0 and 1 open a sub-settings list anchored to the same view. Any other
                // value, including -1, dismisses the window.
                when (n) {
                    0 -> controls.showSettingsWindow(controls.firstSettingAdapter, controls.anchorView)
                    1 -> controls.showSettingsWindow(controls.secondSettingAdapter, controls.anchorView)
                    else -> controls.settingsWindow.dismiss()
                }
            }

            2 -> {
                val c = target as TrackOptionsAdapter
                val controls = c.controls
                val selector = controls.player
                if (selector != null && (selector as CommandPlayer).hasCommand(29)) {
                    val base = (controls.player as PlayerEngine).currentTrackParameters()
                    val player = controls.player
                    val b = TrackParametersBuilder(base)
                    b.clearOverrides(3)
                    b.trackTypeFlags = -3
                    (player as PlayerEngine).applyTrackParameters(TrackParameters(b))
                    controls.settingsWindow.dismiss()
                }
            }
            3 -> {
                val h = target as SearchHeaderViewHolder
                h.onNewContactSelected.invoke()
            }
            4 -> {
                val h = target as BlockUserViewHolder
                val u = h.binding.contact
                // Nothing is invoked until the binding holds a contact. Cases 4 and 5 differ only
                // in the boolean passed.
                if (u != null) {
                    h.onBlockUser.invoke(u, true)
                }
            }
            5 -> {
                val h = target as BlockUserViewHolder2
                val u = h.binding.contact
                if (u != null) {
                    h.onBlockUser.invoke(u, false)
                }
            }
            6 -> {
                val h = target as CallViewHolder
                val u = h.binding.call
                if (u != null) {
                    h.onCallSelected.invoke(u)
                }
            }
            7 -> {
                val h = target as ConversationViewHolder2
                val u = h.binding.conversation
                if (u != null) {
                    h.onConversationSelected.invoke(u)
                }
            }
            8 -> {
                val h = target as SearchPhoneHeaderViewHolder
                // The number is passed exactly as the picker formats it, with a leading plus and
                // no validation here.
                h.onSearchPhoneNumber.invoke(h.binding.countryCodePicker.getFullNumberWithPlus())
            }
            9 -> {
                val h = target as ContactInviteViewHolder
                val u = h.binding.contact
                if (u != null) {
                    h.onContactInvite.invoke(u)
                }
            }
            10 -> {
                val h = target as SelectableViewHolder
                val u = h.binding.contact
                if (u != null) {
                    h.onDeleteSelected.invoke(u)
                }
            }
            11 -> {
                val f = target as LoginNameFragment
                val vm = f.viewModel.value as LoginSetupViewModel
                // If `userExtraInfo` has no value, the typed name is dropped, yet navigation still
                // proceeds.
                vm.userExtraInfo.value?.name = f.binding.inputEditText.text.toString()
                val dir = ActionOnlyNavDirections(R.id.action_loginNameFragment_to_loginChatLanguageFragment)
                val view1 = f.view
                // The view is null once the fragment's view is destroyed, and then navigation is
                // skipped.
                if (view1 != null) {
                    Navigation.findNavController(view1).safeNavigate(dir)
                }
            }
            12 -> {
                val f = target as LoginPhoneFragment
                val phone = f.binding.countryCodePicker.getFullNumberWithPlus()
                // A detached fragment has no activity. Returning here, before the progress bar is
                // shown, avoids leaving a spinner that nothing will hide.
                val activity = f.activity ?: return
                f.showProgressBar()
                val vm = f.viewModel.value as LoginViewModel
                // The number is stored on `registeringUser` only when that value is set. It is
                // always stored on `authManager`.
                vm.registeringUser.value?.phoneNumber = phone
                // When a token from an earlier request exists it is passed on, so Firebase treats
                // this request as a resend.
                val resendToken = vm.sessionStorage.token
                val resultHandler = LoginResultHandler(vm, 0)
                val errorHandler = LoginResultHandler(vm, 1)
                val authManager = vm.firebaseService
                authManager.verificationId = phone
                val builder = PhoneAuthOptions.newBuilder(authManager.auth)
                builder.setPhoneNumber(phone)
                // Verification gives up after 60 seconds.
                builder.setTimeout(60L, TimeUnit.SECONDS)
                builder.setActivity(activity)
                builder.setCallbacks(PhoneVerificationCallbacks(authManager, resultHandler, errorHandler, 0))
                if (resendToken != null) {
                    builder.setForceResendingToken(resendToken)
                }
                val options = builder.build()
                // A null options object throws NullPointerException here instead of being passed
                // on.
                Preconditions.checkNotNull(options)
                PhoneAuthProvider.verifyPhoneNumber(options)
            }
            13 -> {
                val f = target as OnboardingFragment
                val dir = ActionOnlyNavDirections(R.id.action_onboardingFragment_to_languageFragment)
                val view1 = f.view
                if (view1 != null) {
                    Navigation.findNavController(view1).safeNavigate(dir)
                }
            }
            14 -> {
                val f = target as FullscreenVideoFragment
                f.dismiss()
            }
            15 -> {
                val f = target as UserDetailsFragment
                NavHostFragment.findNavController(f).popBackStack()
            }
            16 -> {
                val f = target as UserProfileNewPhoneCodeFragment
                f.submitCode()
            }
            17 -> {
                val f = target as UserProfileNewPhoneNumberFragment
                val phone = f.binding.countryCodePicker.getFullNumberWithPlus()
                // As in case 12, a detached fragment returns before the progress bar is shown.
                val activity = f.activity ?: return
                f.showProgressBar()
                val vm = f.viewModel.value as UserProfileNewPhoneNumberViewModel
                val resultHandler = PhoneNumberCallbacks(vm, 0)
                val errorHandler = PhoneNumberCallbacks(vm, 1)
                vm.authManager.sendVerificationCode(phone, activity, resultHandler, errorHandler)
            }
            18 -> {
                val f = target as BlockUsersFragment
                NavHostFragment.findNavController(f).popBackStack()
            }
            19 -> {
                val f = target as NewConversationFragment
                val view1 = f.view
                if (view1 != null) {
                    Navigation.findNavController(view1).popBackStack()
                }
            }
            20 -> {
                val f = target as CancelableDialog
                f.cancel()
            }
            21 -> {
                val f = target as ProfileDialogFragment
                f.close()
            }
            22 -> {
                val f = target as l_2
                f.j()
            }
            23 -> {
                val h = target as ToggleController
                h.editText?.let {
                    // The state is refreshed after clearing, so the controller reflects the now
                    // empty field. Nothing happens when no EditText is attached.
                    it.text?.clear()
                    h.refreshState()
                }
            }
            24 -> {
                val h = target as EditController
                h.onIconClick()
            }
            25 -> {
                val h = target as PasswordVisibilityController
                val editText = h.editText
                if (editText != null) {
                    // The cursor position is read before the transformation method is swapped,
                    // because the swap can move it. It is put back only when it is >= 0; -1 means
                    // the field has no selection.
                    val selectionEnd = editText.selectionEnd
                    val isMasked = editText.transformationMethod is PasswordTransformationMethod
                    // A masked field becomes plain text (null method), and a plain field becomes
                    // masked.
                    val method = if (!isMasked) PasswordTransformationMethod.getInstance() else null
                    editText.transformationMethod = method
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    h.refreshState()
                }
            }
            26 -> {
                val h = target as SoftUpdateOverlay
                // removeView throws IllegalArgumentException for a view that is not attached.
                // Repeated clicks, or an overlay already removed elsewhere, are therefore ignored
                // instead of crashing.
                try {
                    // "window" is the string value of Context.WINDOW_SERVICE.
                    val wn = h.context.getSystemService("window") as WindowManager
                    wn.removeView(h)
                } catch (e: IllegalArgumentException) {
                    // the overlay is not attached anymore
                }
            }
            else -> {
                val h = target as SystemMessageOverlay
                try {
                    val wn = h.context.getSystemService("window") as WindowManager
                    wn.removeView(h)
                } catch (e: IllegalArgumentException) {
                    // the overlay is not attached anymore
                }
            }
        }
    }
}
