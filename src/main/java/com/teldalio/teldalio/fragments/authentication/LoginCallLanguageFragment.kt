/*
 * Inflates the call-language layout and binds the onboarding view model to it under the view's
 * lifecycle. It wires continue, skip and language to CallLanguageClickListener with 0, 1 and 2.
 */
package com.teldalio.teldalio.fragments.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.databinding.LanguageSetupBaseBinding
import app.listeners.CallLanguageClickListener
import com.teldalio.teldalio.BR
import com.teldalio.teldalio.R
import com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel

/**
 * Onboarding step where the language spoken in calls is picked from a list, or skipped.
 */
class LoginCallLanguageFragment : Fragment() {

    /**
     * Uses the same onboarding_navigation scope as the other onboarding steps, so a pick made here
     * lands in the one LoginSetupViewModel they all use.
     */
    val viewModel: LoginSetupViewModel by hiltNavGraphViewModels(R.id.onboarding_navigation)

    lateinit var binding: LanguageSetupBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_call_language, container, false)
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Numbering is per listener class: here skip gets 1 and the language button 2, unlike the
        // birthdate step, where language is 1 and skip 2.
        binding.continueButton.setOnClickListener(CallLanguageClickListener(this, 0))
        binding.skipButton.setOnClickListener(CallLanguageClickListener(this, 1))
        binding.languageButton.setOnClickListener(CallLanguageClickListener(this, 2))
    }
}
