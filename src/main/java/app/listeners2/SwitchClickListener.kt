/*
 * Routes a click to one of many handlers, chosen by an integer code fixed at construction. Codes 3
 * to 10 target list view holders, and most of them read the item bound to the holder's binding and
 * pass it to the holder's callback, skipping the call when the binding holds null. Codes 11 to 19
 * target fragments, which navigate, pop the back stack, dismiss, submit a code or start phone
 * verification. A code outside 3 to 19 makes the click do nothing.
 */
package app.listeners2

import android.view.View
import app.auth.LoginResultHandler
import app.contacts.AuthResponse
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
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import java.util.concurrent.TimeUnit
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.Navigation

/**
 * One listener serves many click targets. `kind` picks the branch and the type that `target` is
 * cast to, so a mismatched pair throws ClassCastException on the first click.
 */
class SwitchClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * The view argument is never read; each branch works only from target.
     */
    override fun onClick(view: View?) {
        when (kind) {
            3 -> {
                val h = target as SearchHeaderViewHolder
                // No bound item is read here, so the callback fires whether or not the holder has
                // data.
                h.onNewContactSelected.invoke()
            }
            4 -> {
                val h = target as BlockUserViewHolder
                val u = h.binding.mContact
                if (u != null) {
                    // Cases 4 and 5 call a same-named callback on different holder types; the
                    // second argument is true here and false in case 5.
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
                val u = h.binding.historyCall
                if (u != null) {
                    h.onCallSelected.invoke(u)
                }
            }
            7 -> {
                val h = target as ConversationViewHolder2
                val u = h.binding.mConversation
                if (u != null) {
                    h.onConversationSelected.invoke(u)
                }
            }
            8 -> {
                val h = target as SearchPhoneHeaderViewHolder
                // Unlike cases 4 to 10 there is no null check; whatever the picker returns is
                // passed straight to the callback.
                h.onSearchPhoneNumber.invoke(h.binding.countryPicker.getFullNumberWithPlus())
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
                // The cast assumes the fragment's view model is a LoginSetupViewModel. If
                // userExtraInfo holds null, the typed name is dropped without error and navigation
                // still goes ahead.
                val vm = f.viewModel.value as LoginSetupViewModel
                vm.userExtraInfo.value?.name = f.binding.inputEditText.text.toString()
                val dir = ActionOnlyNavDirections(R.id.action_loginNameFragment_to_loginChatLanguageFragment)
                val view1 = f.view
                // The fragment's view is null before its view is created or after it is destroyed;
                // navigation is then skipped instead of throwing.
                if (view1 != null) {
                    Navigation.findNavController(view1).safeNavigate(dir)
                }
            }
            12 -> {
                val f = target as LoginPhoneFragment
                val phone = f.binding.countryCodePicker.getFullNumberWithPlus()
                // A detached fragment has no activity, so this returns before the progress bar is
                // shown.
                val activity = f.activity ?: return
                f.showProgressBar()
                val vm = f.viewModel.value as LoginViewModel
                vm.registeringUser.value?.phoneNumber = phone
                // A token kept in session storage is attached below as a force-resending token;
                // with none, a fresh verification starts.
                val resendToken = vm.sessionStorage.token
                // Both handlers wrap the same view model and differ only in their second argument;
                // both are handed to the verification callbacks.
                val resultHandler = LoginResultHandler(vm, 0)
                val errorHandler = LoginResultHandler(vm, 1)
                val authManager = vm.firebaseService
                authManager.verificationId = phone
                val builder = PhoneAuthOptions.newBuilder(authManager.auth)
                builder.setPhoneNumber(phone)
                // Firebase waits up to 60 seconds for automatic SMS retrieval before reporting a
                // timeout through the callbacks.
                builder.setTimeout(60L, TimeUnit.SECONDS)
                builder.setActivity(activity)
                builder.setCallbacks(PhoneVerificationCallbacks(authManager, resultHandler, errorHandler, 0))
                if (resendToken != null) {
                    builder.setForceResendingToken(resendToken)
                }
                val options = builder.build()
                // The options are checked non-null before the request is sent. The outcome arrives
                // later through the callbacks, not as a return value here.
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
                // Cases 15 and 18 get the controller from the fragment itself, so they do not
                // depend on the fragment's view being present.
                NavHostFragment.findNavController(f).popBackStack()
            }
            16 -> {
                val f = target as UserProfileNewPhoneCodeFragment
                f.submitCode()
            }
            17 -> {
                val f = target as UserProfileNewPhoneNumberFragment
                val phone = f.binding.countryCodePicker.getFullNumberWithPlus()
                val activity = f.activity ?: return
                f.showProgressBar()
                val vm = f.viewModel
                val resultHandler = PhoneNumberCallbacks(vm, 0)
                val errorHandler = PhoneNumberCallbacks(vm, 1)
                // Verification goes through the view model's auth manager instead of building
                // PhoneAuthOptions here as case 12 does. The error handler is passed directly, and
                // the trailing lambda ignores both of its arguments.
                vm.authManager.sendPhoneVerificationCode(phone, activity, errorHandler) { _, _ -> resultHandler(AuthResponse.FAIL, null) }
            }
            18 -> {
                val f = target as BlockUsersFragment
                NavHostFragment.findNavController(f).popBackStack()
            }
            19 -> {
                val f = target as NewConversationFragment
                val view1 = f.view
                // Unlike cases 15 and 18, this path looks up the controller through the view, so
                // the pop is skipped when the view is null.
                if (view1 != null) {
                    Navigation.findNavController(view1).popBackStack()
                }
            }
        }
    }
}
