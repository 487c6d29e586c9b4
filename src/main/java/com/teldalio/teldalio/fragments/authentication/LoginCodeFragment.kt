/*
 * Drives a six-box verification code screen where each box holds one character, typing moves focus
 * forward, deleting moves it back, and every edit checks whether all boxes are filled. A complete
 * code is submitted through LoginViewModel in three ways: automatically when the last box has
 * focus, when six characters are pasted, or from the submit button. lastSubmittedCode stops the
 * same code from being sent twice. The view model is scoped to the authentication navigation
 * graph, and one component context wrapper and one component manager are built per fragment.
 */
package com.teldalio.teldalio.fragments.authentication

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.auth.VerifyCodeContinuation
import app.auth.requestRefresh
import app.databinding.VerificationCodeBinding
import app.listeners.LoginCodeClickListener
import app.listeners.LoginCodeErrorObserver
import app.listeners.LoginCodeLoadingObserver
import app.listeners.LoginCodeStatusObserver
import com.teldalio.teldalio.R
import com.teldalio.teldalio.utils.hideProgressBar
import com.teldalio.teldalio.utils.showKeyboard
import com.teldalio.teldalio.utils.showProgressBar
import com.teldalio.teldalio.viewmodels.authentication.LoginViewModel
import com.teldalio.teldalio.views.PasteAwareEditText
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import injection.LoginCodeFragmentInjector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

class LoginCodeFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Built once by initializeComponentContext from the host context; getContext returns this
     * wrapper rather than the plain host context.
     */
    var componentContext: ContextWrapper? = null
    /**
     * Read from the host context together with componentContext; when true, getContext keeps
     * returning the wrapper even after the fragment's own context is gone.
     */
    var disableGetContextFix = false
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread wrote under the lock.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentManagerLock = Any()
    /**
     * Set on first attach so that the injection step in either onAttach overload runs only once,
     * even if both overloads are called.
     */
    var injected = false

    lateinit var binding: VerificationCodeBinding
    /**
     * Scoped to the authentication navigation graph, so every fragment in that graph gets the same
     * LoginViewModel instance and its pendingPhone.
     */
    val viewModel: LoginViewModel by hiltNavGraphViewModels(R.id.authentication_navigation)

    /**
     * The six code boxes in screen order; assigned in onViewCreated, so the paste, clipboard and
     * verify methods must not run before the view exists.
     */
    lateinit var fieldsList: MutableList<PasteAwareEditText>

    /**
     * Code of the last submission; submitCode returns early when the entered code equals it.
     */
    var lastSubmittedCode: String? = null

    //region Clipboard
    val clipboardManager: Lazy<ClipboardManager> = lazy {
        // Created on first use, which needs the fragment attached because requireContext throws
        // otherwise; the first use is the listener registration in onResume.
        val manager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager
    }

    /**
     * A null first item becomes the four-character text "null", so it fails the length check and
     * nothing is pasted.
     */
    fun pasteCodeFromClipboard() {
        if (clipboardManager.value.hasPrimaryClip()) {
            val item = clipboardManager.value.primaryClip?.getItemAt(0)
            val pastedCode = item?.text.toString()

            // Only a clip of exactly six characters is spread over the boxes, one per box.
            // Clearing first makes each setText start from a blank box, and each set fires the
            // text watchers, which move focus forward box by box.
            if (pastedCode.count() == 6) {
                fieldsList.forEach { it.text?.clear() }
                for (i in pastedCode.indices) {
                    fieldsList[i].setText(pastedCode[i].toString())
                    fieldsList[i].setSelection(fieldsList[i].length())
                }
                // Forced, so the code is submitted even if the last box is not focused; submitCode
                // still drops it when it matches the previous submission.
                updateVerifyButton(true)
            }
        }
    }

    /**
     * Same steps as pasteCodeFromClipboard, but run on any change of the system clipboard while
     * the fragment is resumed, so a code copied elsewhere fills the boxes without a paste gesture.
     */
    val clipboardListener = ClipboardManager.OnPrimaryClipChangedListener {
        if (clipboardManager.value.hasPrimaryClip()) {
            val item = clipboardManager.value.primaryClip?.getItemAt(0)
            val pastedCode = item?.text.toString()

            if (pastedCode.count() == 6) {
                fieldsList.forEach { it.text?.clear() }
                for (i in pastedCode.indices) {
                    fieldsList[i].setText(pastedCode[i].toString())
                    fieldsList[i].setSelection(fieldsList[i].length())
                }
                updateVerifyButton(true)
            }
        }
    }
    //endregion

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Fails if the fragment is attached again to a different activity than its wrapper was
        // built for; a first attach, with no wrapper yet, passes.
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            // Hilt member injection
            generatedComponent() as LoginCodeFragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // Hilt member injection
            generatedComponent() as LoginCodeFragmentInjector
        }
    }

    /**
     * Double-checked locking: the manager is created at most once even if several threads call
     * this at the same time.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Returns null while detached unless the flag read from the host is set; otherwise builds the
     * wrapper if needed and returns it.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    /**
     * Sends default view model creation through the component's factory, with the base fragment's
     * factory as fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    fun initializeComponentContext() {
        if (componentContext == null) {
            // The null check on componentContext means both values come only from the first host
            // context seen and are never replaced.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Joins the box contents in order, e.g. boxes 1 to 6 give "123456"; if any box is empty the
     * result is shorter than six.
     */
    fun getEnteredCode(): String {
        var code = ""
        for (field in fieldsList) {
            code += field.text
        }
        return code
    }

    /**
     * Undoes any error state: all six boxes get the normal bordered background, the error text is
     * hidden and the button label is restored. This runs at the start of every updateVerifyButton
     * call.
     */
    fun applyFieldStyles() {
        binding.code1FrameLayout.background = resources.getDrawable(R.drawable.shape_bordered_10_corner_radius, null)
        binding.code2FrameLayout.background = resources.getDrawable(R.drawable.shape_bordered_10_corner_radius, null)
        binding.code3FrameLayout.background = resources.getDrawable(R.drawable.shape_bordered_10_corner_radius, null)
        binding.code4FrameLayout.background = resources.getDrawable(R.drawable.shape_bordered_10_corner_radius, null)
        binding.code5FrameLayout.background = resources.getDrawable(R.drawable.shape_bordered_10_corner_radius, null)
        binding.code6FrameLayout.background = resources.getDrawable(R.drawable.shape_bordered_10_corner_radius, null)

        binding.errorTextView.visibility = View.GONE
        binding.submitButton.text = getResources().getString(R.string.verify_code)
    }

    fun updateVerifyButton(force: Boolean = false) {
        applyFieldStyles()

        // Stays true only while no box is empty; the first empty box sets it false and ends the
        // loop.
        var isEmpty = true

        for (field in fieldsList) {
            if (field.text.isNullOrEmpty()) {
                isEmpty = false
                break
            }
        }

        binding.submitButton.isEnabled = isEmpty

        // Auto-submits when the code is complete and focus is on the sixth box, which is where
        // typing the last digit leaves it.
        if (isEmpty && activity?.currentFocus == fieldsList.last()) {
            submitCode()
            return
        }

        if (!force) {
            return
        }

        submitCode()
    }

    /**
     * Stores the code before sending, so a second call with the same six characters, from the
     * watcher and a paste, sends only once.
     */
    fun submitCode() {
        if (lastSubmittedCode == getEnteredCode()) {
            return
        }
        lastSubmittedCode = getEnteredCode()

        // Puts focus on the last box, the position that updateVerifyButton checks before
        // auto-submitting.
        fieldsList.lastOrNull()?.requestFocus()

        showProgressBar()
        val model = this.viewModel
        val code = getEnteredCode()
        // The phone number held by the shared view model. With it, the code is verified by
        // launching VerifyCodeContinuation; without it, requestRefresh runs instead.
        val identifier = model.pendingPhone
        if (identifier != null) {
            // Launched in viewModelScope, so the work outlives this view and is cancelled only
            // when the view model is cleared.
            model.viewModelScope.launch(block = VerifyCodeContinuation(model, code, identifier, null) as suspend CoroutineScope.() -> Unit)
        } else {
            model.viewModelScope.launch {
                model.requestRefresh()
            }
        }
    }

    companion object {
        /**
         * Lowest box index; focus never moves back past it.
         */
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_code, container, false)
        return binding.root
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater with the component context wrapper, so views inflated for this
        // fragment get that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onResume() {
        super.onResume()

        // Paired with removal in onPause, so the clipboard listener only fills boxes while this
        // screen is resumed.
        clipboardManager.value.addPrimaryClipChangedListener(this.clipboardListener)
    }

    override fun onPause() {
        super.onPause()

        clipboardManager.value.removePrimaryClipChangedListener(this.clipboardListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fieldsList = mutableListOf(
            binding.code1EditText,
            binding.code2EditText,
            binding.code3EditText,
            binding.code4EditText,
            binding.code5EditText,
            binding.code6EditText,
        )

        for (field in fieldsList) {
            // Each listener below captures its own box position; indexOf works because every box
            // is a distinct view.
            val index = fieldsList.indexOf(field)

            field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    field.background = resources.getDrawable(R.drawable.shape_bordered_10_corner_radius, null)

                    // count == 0 means characters were removed, so focus moves to the previous
                    // box; on the first box, 0 - 1 falls below DEFAULT_INDEX and focus stays.
                    if (count == 0) {
                        if ((index - 1) >= DEFAULT_INDEX) {
                            fieldsList[index - 1].requestFocus()
                            fieldsList[index - 1].setSelection(fieldsList[index - 1].length())
                        }
                        return
                    }

                    // An insertion moves focus forward; on the sixth box, 5 + 1 exceeds the last
                    // index 5, so focus stays there and updateVerifyButton can auto-submit.
                    if ((index + 1) <= fieldsList.indices.last()) {
                        fieldsList[index + 1].requestFocus()
                        fieldsList[index + 1].setSelection(fieldsList[index + 1].length())
                    }
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Every change checks whether the code is complete and may submit it.
                    updateVerifyButton()
                }
            })

            field.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // The cursor moves to the start of a box each time it gains focus.
                    field.setSelection(0)
                }
            }

            field.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    // A delete key press clears this box outright; returning false lets the event
                    // still reach the box.
                    fieldsList[index].text?.clear()
                }

                false
            }

            field.setPasteListener {
                // A paste gesture in any box reads the whole clipboard instead of pasting into
                // only that box.
                pasteCodeFromClipboard()
            }
        }

        binding.submitButton.setOnClickListener {
            // The button is only enabled while all boxes are filled; forcing submits even if focus
            // is elsewhere.
            updateVerifyButton(true)
        }

        binding.resendCodeTextView.setOnClickListener(LoginCodeClickListener(this, 1))

        // Each collector runs on the view lifecycle: it is suspended while the view is below
        // started and cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { LoginCodeErrorObserver(this@LoginCodeFragment).invoke(this) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { LoginCodeLoadingObserver(this@LoginCodeFragment).invoke(this) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { LoginCodeStatusObserver(this@LoginCodeFragment).invoke(this) }

        activity?.let {
            it.showKeyboard(binding.code1EditText)
        }

        // Starts the screen in its neutral style with the error text hidden.
        applyFieldStyles()
    }
}
