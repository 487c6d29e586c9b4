package com.teldalio.teldalio.fragments.main.calls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.teldalio.teldalio.R
import com.teldalio.teldalio.viewmodels.main.calls.CallLanguageDialogViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CallLanguageDialogBinding

@AndroidEntryPoint
class CallLanguageDialogFragment : DialogFragment() {

    private companion object {
        const val defaultIndex = 0
    }

    lateinit var binding: CallLanguageDialogBinding
    val viewModel by viewModels<CallLanguageDialogViewModel>(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set in onCreate, before the dialog is built, for the full-screen, title-less
        // style to take effect.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CallLanguageDialogBinding.inflate(inflater, container, false)
        // Bound expressions update only while the view's lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.languageButton.setOnClickListener {

        }

        // Stays disabled until a language is selected. The collector below keeps it in step with
        // the selection.
        binding.continueButton.isEnabled = false
        binding.continueButton.setOnClickListener {

        }

        binding.closeButton.setOnClickListener {

        }

        binding.skipButton.setOnClickListener {

        }

        lifecycleScope.launchWhenStarted {
            viewModel.selectedLanguage.collect {
                binding.continueButton.isEnabled = it != null
            }
        }
    }
}
