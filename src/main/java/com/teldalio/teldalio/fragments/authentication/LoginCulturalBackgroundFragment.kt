/*
 * Collects a free-text cultural background entry during onboarding, using the LoginSetupViewModel
 * shared by every fragment in the onboarding navigation graph. The layout is bound to that view
 * model, and the login button is enabled only while the input holds non-blank text. Two click
 * listeners, told apart by the indices 0 and 1, and a collector that runs while the view is
 * started handle the buttons and the submit result.
 */
package com.teldalio.teldalio.fragments.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.LoginSetupBinding2
import app.listeners.CulturalBackgroundClickListener
import app.listeners.CulturalBackgroundCollectLambda
import com.teldalio.teldalio.BR
import com.teldalio.teldalio.R
import com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel
import timber.log.Timber

class LoginCulturalBackgroundFragment : Fragment() {

    val viewModel: LoginSetupViewModel by hiltNavGraphViewModels(R.id.onboarding_navigation)

    lateinit var binding: LoginSetupBinding2

    companion object {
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
        binding = DataBindingUtil.inflate<LoginSetupBinding2>(inflater, R.layout.fragment_login_cultural_background, container, false)
            .apply {
                // Binding the view model and the view lifecycle owner lets layout expressions read
                // the view model and refresh as its observable data changes while the view lives.
                setVariable(BR.viewModel, this@LoginCulturalBackgroundFragment.viewModel)
                lifecycleOwner = viewLifecycleOwner
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts disabled; the watcher below enables it only for non-blank text, so input of just
        // spaces keeps it disabled.
        binding.loginButton.isEnabled = false

        binding.loginButton.setOnClickListener(CulturalBackgroundClickListener(this, 0))

        binding.inputEditText.addTextChangedListener {
            binding.loginButton.isEnabled = !it.isNullOrBlank()
        }

        binding.secondaryButton.setOnClickListener(CulturalBackgroundClickListener(this, 1))

        // The submit result leads to the main screen, or an error dialog.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { CulturalBackgroundCollectLambda(this@LoginCulturalBackgroundFragment).invoke(this) }

        // Debug logging of the setup state
        Timber.d(viewModel.userExtraInfo.value.toString())
    }
}
