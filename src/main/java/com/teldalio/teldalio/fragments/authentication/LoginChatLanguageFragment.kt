/*
 * Inflates the chat-language layout and binds the onboarding view model under the view's
 * lifecycle. It wires continue and language to ChatLanguageClickListener with 0 and 1; this step
 * has no skip button.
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
import app.listeners.ChatLanguageClickListener
import com.teldalio.teldalio.BR
import com.teldalio.teldalio.R
import com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel

/**
 * Onboarding step where a translation language for chats is picked from a list.
 */
class LoginChatLanguageFragment : Fragment() {

    /**
     * Shared with the other onboarding steps through the onboarding_navigation scope; it is
     * created on first access, here in onCreateView.
     */
    val viewModel: LoginSetupViewModel by hiltNavGraphViewModels(R.id.onboarding_navigation)

    lateinit var binding: LanguageSetupBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_chat_language, container, false)
        binding.setVariable(BR.viewModel, viewModel)
        // Set before the view is returned, so bindings that observe LiveData on the view model
        // update for as long as the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueButton.setOnClickListener(ChatLanguageClickListener(this, 0))
        binding.languageButton.setOnClickListener(ChatLanguageClickListener(this, 1))
    }
}
