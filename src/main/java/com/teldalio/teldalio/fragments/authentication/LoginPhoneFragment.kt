package com.teldalio.teldalio.fragments.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.VerifyPhoneBinding
import app.listeners.LoginPhoneObserver
import app.listeners2.SwitchClickListener
import com.teldalio.teldalio.R
import com.teldalio.teldalio.viewmodels.authentication.LoginViewModel
import kotlinx.coroutines.launch

/**
 * Phone login: the country picker and number field; continue asks for a verification code and the
 * login status then leads on to the code, setup or main screen.
 */
class LoginPhoneFragment : Fragment() {

    /** Shared with the code screen across authentication_navigation. */
    val viewModel: Lazy<LoginViewModel> = hiltNavGraphViewModels(R.id.authentication_navigation)

    lateinit var binding: VerifyPhoneBinding

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_phone, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneEditText)
        binding.continueButton.setOnClickListener(SwitchClickListener(this, 12))
        viewLifecycleOwner.lifecycleScope.launch { LoginPhoneObserver(this@LoginPhoneFragment).invoke(this) }
    }
}
