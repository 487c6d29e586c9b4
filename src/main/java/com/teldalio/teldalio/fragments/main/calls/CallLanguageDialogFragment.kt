/*
 * Full-screen prompt where the user picks a call language and sends it to the backend, or leaves
 * without choosing. Opening the view marks the prompt as shown. The picker writes the choice into
 * the view model, and continue stays disabled until selectedLanguage holds a value. Continue shows
 * the progress bar and runs SetCallLanguage in the view model's scope. Close and skip both dismiss
 * without saving anything.
 */
package com.teldalio.teldalio.fragments.main.calls

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.calls.speech.SetCallLanguage
import app.listeners.ChoiceDialogListener
import app.listeners.ResultCollector
import com.teldalio.teldalio.R
import com.teldalio.teldalio.utils.displayName
import com.teldalio.teldalio.utils.showProgressBar
import com.teldalio.teldalio.viewmodels.main.calls.CallLanguageDialogViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CallLanguageDialogBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CallLanguageDialogFragment : DialogFragment() {

    private companion object {
        const val defaultIndex = 0
    }

    lateinit var binding: CallLanguageDialogBinding
    /**
     * The instance is still stored on this fragment; only its factory comes from the activity.
     */
    val viewModel by viewModels<CallLanguageDialogViewModel>(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CallLanguageDialogBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including when the view is recreated.
        viewModel.markPromptShown()

        // The picker lists the device's call languages; ChoiceDialogListener 5 takes the pick.
        binding.languageButton.setOnClickListener {
            val languages = viewModel.audioLanguagesManager.languages
            AlertDialog.Builder(requireActivity()).setTitle(R.string.select_language_title)
                .setSingleChoiceItems(languages.map { it.displayName() }.toTypedArray(), languages.indexOf(viewModel.selectedLocale), ChoiceDialogListener(this, 5))
                .create().show()
        }

        // Starts disabled; the selectedLanguage collector below turns it on once a language is
        // chosen.
        binding.continueButton.isEnabled = false
        binding.continueButton.setOnClickListener {
            // With no locale chosen the click does nothing: no progress bar and no request.
            val locale = viewModel.selectedLocale ?: return@setOnClickListener
            showProgressBar()
            // The request runs in the view model's scope, so it keeps going if the dialog's view
            // is destroyed before it finishes.
            viewModel.viewModelScope.launch { SetCallLanguage(viewModel, locale)() }
        }

        binding.closeButton.setOnClickListener { dismiss() }

        binding.skipButton.setOnClickListener { dismiss() }

        // The backend's answer: ResultCollector 9 dismisses the prompt or shows the error.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.eventFlow.collect(ResultCollector(this@CallLanguageDialogFragment, 9)) }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.selectedLanguage.collect {
                // Turns off again whenever the selection is cleared back to null.
                binding.continueButton.isEnabled = it != null
            }
        }
    }
}
