/*
 * Runs a six-box SMS code screen that verifies the signed-in user's phone number. When the view is
 * created, each box gets its own text, focus, delete-key and paste listeners, and the view model's
 * error and verify event streams are collected. A code is then requested for the current user's
 * phone number. Digits arrive by typing or from the clipboard. updateSubmitButton decides when to
 * call submitCode, which signs in with a phone credential built from the view model's
 * verificationCode and the joined digits.
 */
package com.teldalio.teldalio.fragments.main

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.HiltInjectedFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.auth.PhoneAuthProvider
import androidx.databinding.DataBindingUtil
import app.listeners.ResultCollector
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.R
import com.teldalio.teldalio.utils.showProgressBar
import com.teldalio.teldalio.viewmodels.main.UserProfilePhoneCodeViewModel
import com.teldalio.teldalio.views.PasteAwareEditText
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.VerifyCodeBinding
import com.teldalio.teldalio.utils.showKeyboard
import app.callbacks.UserProfilePhoneCodeClickListener
import app.listeners.CodeTextWatcher
import app.listeners.DeleteKeyListener
import app.listeners.FragmentHolder
import app.listeners.PasteFocusListener
import app.contacts.AuthResponse
import app.listeners.ClipboardChangeListener
import app.viewmodel.jobs.PhoneCodeResponseHandler
import app.viewmodel.jobs.phoneCodeEmitter
import app.callbacks.ProfileCollector
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UserProfilePhoneCodeFragment : HiltInjectedFragment(3) {

    companion object {
        const val defaultIndex = 0
    }

    lateinit var binding: VerifyCodeBinding
    val viewModel by viewModels<UserProfilePhoneCodeViewModel>()
    lateinit var fieldsList: List<PasteAwareEditText>
    /**
     * Lazy because requireContext throws before the fragment is attached; first use is in
     * onResume.
     */
    val clipboardManager: ClipboardManager by lazy {
        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
    val clipboardListener = ClipboardChangeListener(this, 2)
    /**
     * Digits of the last submitted attempt, used by submitCode to skip repeats.
     */
    var lastCode: String? = null

    /**
     * Reads only the first clip item and accepts it only if it is exactly six characters long. A
     * missing text becomes the string "null", which is four characters and so is rejected. For
     * example, "482913" clears all boxes, puts '4' in the first box through '3' in the sixth,
     * moves each cursor to the end, and then forces a submit.
     */
    fun fillFromClipboard() {
        clipboardManager.takeIf { manager -> manager.hasPrimaryClip() }
            ?.let { clipboard -> clipboard.primaryClip?.getItemAt(defaultIndex)?.text.toString() }
            ?.takeIf { code -> code.length == 6 }
            ?.apply {
                fieldsList.forEach { it.text?.clear() }
                forEachIndexed { index, char ->
                    fieldsList[index].setText(char.toString())
                    fieldsList[index].setSelection(fieldsList[index].length())
                }
            }?.run { updateSubmitButton(true) }
    }

    /**
     * Joins the boxes in list order, and empty boxes add nothing. Digits "4", "", "2" therefore
     * give "42", not a three-character string.
     */
    fun getEnteredCode(): String = fieldsList.fold("") { acc, field -> acc + field.text }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<VerifyCodeBinding>(inflater, R.layout.fragment_user_profile_phone_code, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        // Creates the view model together with the view.
        viewModel
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so that clipboard changes are only watched while the screen is in
        // the foreground.
        clipboardManager.removePrimaryClipChangedListener(clipboardListener)
    }

    override fun onResume() {
        super.onResume()
        clipboardManager.addPrimaryClipChangedListener(clipboardListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // List order sets each digit's position; the watchers and key listeners below get that
        // position through indexOf.
        fieldsList = listOf(binding.code1EditText, binding.code2EditText, binding.code3EditText, binding.code4EditText,
            binding.code5EditText, binding.code6EditText)
        for (field in fieldsList) {
            field.addTextChangedListener(CodeTextWatcher(this, fieldsList.indexOf(field), field, 2))
            field.onFocusChangeListener = PasteFocusListener(field, 2)
            field.setOnKeyListener(DeleteKeyListener(this, fieldsList.indexOf(field), 2))
            field.setPasteListener(FragmentHolder(this, 2))
        }
        binding.submitButton.setOnClickListener(UserProfilePhoneCodeClickListener(this, 0))
        binding.resendCodeTextView.setOnClickListener(UserProfilePhoneCodeClickListener(this, 1))
        // launchWhenStarted pauses collection while the view is below STARTED, so the collectors
        // never touch the UI when it is not visible.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.errorEvents.collect(ProfileCollector(ProfileCollector.KIND_VERIFICATION, this@UserProfilePhoneCodeFragment, null)) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.verifyEvents.collect(ResultCollector(this@UserProfilePhoneCodeFragment, 8)) }
        activity?.run { showKeyboard(binding.code1EditText) }
        styleFields()
        val model = viewModel
        val currentActivity = requireActivity()
        // Runs only when a user is signed in and has a phone number; otherwise no code is
        // requested. A sent code goes to the handler with kind 1, and any failure is passed on as
        // AuthResponse.FAIL with kind 0.
        model.authManager.auth.currentUser?.phoneNumber?.let { phoneNumber ->
            model.authManager.sendPhoneVerificationCode(phoneNumber, currentActivity,
                { id, token -> PhoneCodeResponseHandler(model, 1)(id, token) }, { _, _ -> PhoneCodeResponseHandler(model, 0)(AuthResponse.FAIL, null) })
        }
    }

    /**
     * Called at the start of every update, so a shown error and red borders clear as soon as the
     * user edits.
     */
    fun styleFields() {
        binding.code1FrameLayout.background = resources.getDrawable(R.drawable.shape_bordered_10_corner_radius, null)
        binding.code2FrameLayout.background = resources.getDrawable(R.drawable.shape_bordered_10_corner_radius, null)
        binding.code3FrameLayout.background = resources.getDrawable(R.drawable.shape_bordered_10_corner_radius, null)
        binding.code4FrameLayout.background = resources.getDrawable(R.drawable.shape_bordered_10_corner_radius, null)
        binding.code5FrameLayout.background = resources.getDrawable(R.drawable.shape_bordered_10_corner_radius, null)
        binding.code6FrameLayout.background = resources.getDrawable(R.drawable.shape_bordered_10_corner_radius, null)
        binding.errorTextView.visibility = View.GONE
        binding.submitButton.text = resources.getString(R.string.verify_code)
    }

    /**
     * Enables submit only when all six boxes hold text. It submits automatically when the focused
     * view is the last box, for example right after the sixth digit is typed. With force set it
     * submits even if boxes are still empty.
     */
    fun updateSubmitButton(force: Boolean) {
        styleFields()
        val enableButton = fieldsList.all { field -> field.text?.isEmpty() == false }
        binding.submitButton.isEnabled = enableButton
        if (enableButton && activity?.currentFocus == fieldsList.lastOrNull()) {
            submitCode()
        } else if (force) submitCode()
    }

    fun submitCode() {
        // An unchanged code is not resent, even if the last attempt failed.
        if (lastCode == getEnteredCode()) return
        // Checked after the repeat test so that lastCode is not recorded before a verification id
        // exists.
        if (viewModel.verificationCode == null) return
        lastCode = getEnteredCode()
        // Moves focus to the last box before the progress bar shows.
        fieldsList.lastOrNull()?.requestFocus()
        showProgressBar()
        val model = viewModel
        val code = getEnteredCode()
        model.verificationCode?.let { verificationId ->
            val credential = PhoneAuthProvider.getCredential(verificationId, code)
            // A failed sign-in with the typed code counts as a wrong code.
            model.authManager.signInWithCredential(credential) {
                // On success the credential is handed to the handler as AuthResponse.SUCCESS.
                if (it is EMResult.Success) PhoneCodeResponseHandler(model, 0)(AuthResponse.SUCCESS, credential)
                else model.viewModelScope.launch { phoneCodeEmitter(model, "INVALID_VERIFICATION_CODE") }
            }
        }
    }
}
