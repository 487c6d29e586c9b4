/*
 * Collects a six-digit SMS code across six single-character fields and uses it to update the
 * signed-in Firebase user's phone number. The verification id arrives as a navigation argument and
 * is stored on the view model in onViewCreated, before any submit can read it. Typing, deleting,
 * pasting and clipboard changes all lead to updateSubmitButton, which resets the field styling,
 * enables the button once every field has text, and may call submitCode. submitCode builds a
 * PhoneAuthProvider credential and reports the task result to the view model. The fragment watches
 * the view model's auth credential flow to toggle the progress bar, show errors, or return to the
 * profile with a success flag.
 */
package com.teldalio.teldalio.fragments.main

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.callbacks.HiltInjectedFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.teldalio.teldalio.R
import app.databinding.BaseVerificationCodeBinding
import com.teldalio.teldalio.utils.Response
import com.teldalio.teldalio.utils.hideProgressBar
import com.teldalio.teldalio.utils.showKeyboard
import com.teldalio.teldalio.utils.showProgressBar
import com.teldalio.teldalio.utils.showToast
import com.teldalio.teldalio.viewmodels.main.UserProfileNewPhoneCodeViewModel
import com.teldalio.teldalio.views.PasteAwareEditText
import com.google.firebase.auth.PhoneAuthProvider
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UserProfileNewPhoneCodeFragment : HiltInjectedFragment(3) {

    val navArgs: UserProfileNewPhoneCodeFragmentArgs by navArgs()
    val viewModel: UserProfileNewPhoneCodeViewModel by viewModels()

    lateinit var binding: BaseVerificationCodeBinding
    /**
     * Resolved on first use in onResume, when the activity is already attached.
     */
    val clipboardManager by lazy {
        requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
    /**
     * Registered only between onResume and onPause, so clipboard changes fill the code only while
     * this screen is in the foreground.
     */
    val clipChangedListener = ClipboardManager.OnPrimaryClipChangedListener {
        pasteCodeFromClipboard()
    }
    /**
     * Ordered from the first field to the sixth. Each field's index in this list drives focus
     * movement, paste placement and the order in which the code is joined. Assigned in
     * onViewCreated, which runs before onResume registers the clipboard listener.
     */
    lateinit var fieldsList: List<PasteAwareEditText>
    /**
     * Holds the last code passed to submitCode, so a repeat submit of the same string returns
     * early.
     */
    var previousCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BaseVerificationCodeBinding.inflate(
            inflater,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        clipboardManager.addPrimaryClipChangedListener(clipChangedListener)
    }

    override fun onPause() {
        super.onPause()
        clipboardManager.removePrimaryClipChangedListener(clipChangedListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stored before any listener is attached, because submitCode reads it from the view model
        // and calls onVerificationIdMissing when it is null.
        viewModel.verificationCode = navArgs.verificationId

        /** setup views **/
        // code fields list
        fieldsList = listOf(
            binding.code1EditText,
            binding.code2EditText,
            binding.code3EditText,
            binding.code4EditText,
            binding.code5EditText,
            binding.code6EditText
        )

        // listeners for text changes, focus events, delete key and paste
        fieldsList.forEach { currentEditText ->
            val position = fieldsList.indexOf(currentEditText)
            currentEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // move focus to the next field once a digit is entered
                    if (!currentEditText.text.isNullOrEmpty() && position < fieldsList.lastIndex) {
                        fieldsList[position + 1].requestFocus()
                    }
                    // Runs after every edit, including each setText during a paste, so the button
                    // state and the auto-submit check follow each character.
                    updateSubmitButton(false)
                }
            })
            // Placing the cursor at the end means a new digit goes after the existing one rather
            // than before it.
            currentEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) currentEditText.setSelection(currentEditText.length())
            }
            // Returns true, consuming the key, only when focus moves back. For example, delete in
            // an empty third field moves to the second field. Delete in a third field that still
            // holds a digit returns false, so the field clears that digit normally.
            currentEditText.setOnKeyListener { _, keyCode, event ->
                // move focus back to the previous field when deleting in an empty field
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                    position > 0 && fieldsList[position].text.isNullOrEmpty()
                ) {
                    fieldsList[position - 1].requestFocus()
                    true
                } else {
                    false
                }
            }
            // A paste into any field reads the whole clipboard, so a full code fills all six
            // fields at once.
            currentEditText.setPasteListener { pasteCodeFromClipboard() }
        }

        // resend button listener
        binding.resendButton.setOnClickListener {
            // Submits the code currently entered. submitCode ignores it when it matches the last
            // submitted code.
            submitCode()
        }

        /** observe liveData/stateFlows **/
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends collection while the view is below STARTED. The view
            // lifecycle scope cancels it when the view is destroyed.
            viewModel.authCredentialLiveData.collect { value ->
                when (value) {
                    is Response.Error -> {
                        hideProgressBar()
                        // Stays disabled until a later edit reruns updateSubmitButton with all six
                        // fields filled.
                        binding.resendButton.isEnabled = false
                        requireContext().showToast(value.message)
                    }
                    is Response.Loading -> {
                        // show progress bar
                        showProgressBar()
                    }
                    is Response.Success<*> -> {
                        // Only a true payload navigates. Any other success value just hides the
                        // progress bar.
                        if (value.data == true) {
                            findNavController().navigate(
                                R.id.action_userProfileNewPhoneCodeFragment_to_userProfileFragment,
                                bundleOf("verificationSuccess" to true)
                            )
                        }
                        hideProgressBar()
                    }
                }
            }
        }

        // show keyboard and set focus on first editText
        activity?.showKeyboard(binding.code1EditText)

        // update background of edit texts
        updateFieldBackgrounds()
    }

    fun pasteCodeFromClipboard() {
        if (clipboardManager.hasPrimaryClip()) {
            val clipItem = clipboardManager.primaryClip?.getItemAt(0)
            // With no item or no text, toString gives "null". Its length of 4 fails the
            // six-character check below, so nothing is filled.
            val clipText = clipItem?.text.toString()
            // fill the fields only with a complete six digit code
            if (clipText.length == 6) {
                // Clears the old digits first. Clip "123456" then puts '1' in the first field
                // through '6' in the sixth.
                fieldsList.forEach { it.text?.clear() }
                for (i in clipText.indices) {
                    fieldsList[i].setText(clipText[i].toString())
                    fieldsList[i].setSelection(fieldsList[i].length())
                }
                // Passing true submits even when focus is not on the last field.
                updateSubmitButton(true)
            }
        }
    }

    /**
     * Joins the field texts in list order. Empty fields add nothing, so three filled fields give a
     * three-character string.
     */
    fun getEnteredCode(): String {
        var code = ""
        fieldsList.forEach { editText ->
            code = "$code${editText.text}"
        }
        return code
    }

    /**
     * Gives every field frame the same bordered drawable, hides the error text and restores the
     * button label. It runs on each edit, so any error styling is cleared as soon as the user
     * types.
     */
    fun updateFieldBackgrounds() {
        // set border of code 1 edit text background
        binding.code1FrameLayout.background = resources.getDrawable(
            R.drawable.shape_bordered_10_corner_radius,
            null
        )

        // set border of code 2 edit text background
        binding.code2FrameLayout.background = resources.getDrawable(
            R.drawable.shape_bordered_10_corner_radius,
            null
        )

        // set border of code 3 edit text background
        binding.code3FrameLayout.background = resources.getDrawable(
            R.drawable.shape_bordered_10_corner_radius,
            null
        )

        // set border of code 4 edit text background
        binding.code4FrameLayout.background = resources.getDrawable(
            R.drawable.shape_bordered_10_corner_radius,
            null
        )

        // set border of code 5 edit text background
        binding.code5FrameLayout.background = resources.getDrawable(
            R.drawable.shape_bordered_10_corner_radius,
            null
        )

        // set border of code 6 edit text background
        binding.code6FrameLayout.background = resources.getDrawable(
            R.drawable.shape_bordered_10_corner_radius,
            null
        )

        // hide error text view
        binding.errorTextView.visibility = View.GONE

        // reset text of the resend button
        binding.resendButton.text = resources.getString(R.string.verify_code)
    }

    /**
     * When the flag is true, submitCode runs whatever the fill state or focus. The paste path
     * passes true and typing passes false.
     */
    fun updateSubmitButton(showKeyboard: Boolean) {
        // update background of edit texts
        updateFieldBackgrounds()

        // Becomes false as soon as any field is found empty.
        var allFieldsFilled = true
        fieldsList.forEach {
            if (it.text.isNullOrEmpty()) {
                allFieldsFilled = false
                return@forEach
            }
        }

        binding.resendButton.isEnabled = allFieldsFilled

        // For example, entering the sixth digit with fields one to five filled leaves focus on the
        // last field, since there is no next field to move to, and the code is submitted.
        val currentEditText = activity?.currentFocus
        // submit immediately if all fields are filled and focus is on the last code field, or when requested
        if (allFieldsFilled && currentEditText == fieldsList.last()) {
            submitCode()
        } else if (showKeyboard) submitCode()
    }

    fun submitCode() {
        // afterTextChanged, paste and the button can all reach this point with the same code. This
        // check sends each distinct code only once.
        if (previousCode == getEnteredCode()) return
        previousCode = getEnteredCode()

        fieldsList.lastOrNull()?.requestFocus()
        showProgressBar()
        val code = getEnteredCode()
        val verificationId = viewModel.verificationCode
        if (verificationId != null) {
            // update the signed in user's phone number with the entered sms code
            val repository = viewModel.repository
            // Pairs the verification id from the previous screen with the entered code.
            val credential = PhoneAuthProvider.getCredential(verificationId, code)
            // When currentUser is null, the update and its completion listener are skipped.
            viewModel.firebaseService.auth.currentUser?.updatePhoneNumber(credential)
                ?.addOnCompleteListener { task ->
                    viewModel.onPhoneNumberUpdated(task.isSuccessful)
                }
        } else {
            // Launched in the view model's scope, so it is not tied to this view's lifecycle.
            viewModel.viewModelScope.launch {
                viewModel.onVerificationIdMissing()
            }
        }
    }
}
