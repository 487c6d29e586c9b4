/*
 * Inflates the name layout, binds the onboarding view model to it under the view's lifecycle, and
 * wires submit to SwitchClickListener with 11. LoginPhoneFragment builds the same listener class
 * with 12.
 */
package com.teldalio.teldalio.fragments.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.databinding.LoginSetupInputBinding
import app.listeners2.SwitchClickListener
import com.teldalio.teldalio.BR
import com.teldalio.teldalio.R
import com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel

/**
 * First onboarding step: the user's name, stored on submit before the chat-language step.
 */
class LoginNameFragment : Fragment() {

    /** Shared across onboarding_navigation, so the later steps and the submit see the name. */
    val viewModel: Lazy<LoginSetupViewModel> = hiltNavGraphViewModels(R.id.onboarding_navigation)

    lateinit var binding: LoginSetupInputBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_name, container, false)
        // viewModel is the Lazy delegate itself here, so .value creates or fetches the
        // graph-scoped instance. The onboarding_navigation graph must already be on the back stack
        // when this runs.
        binding.setVariable(BR.viewModel, viewModel.value)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submitButton.setOnClickListener(SwitchClickListener(this, 11))
    }
}
