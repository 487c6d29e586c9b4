/*
 * Shows the gender step of onboarding, bound to the LoginSetupViewModel shared by the fragments of
 * the onboarding navigation graph. The next button starts disabled. Three GenderClickListener
 * instances, told apart by the indices 0, 1 and 2, serve the next, back and skip buttons.
 */
package com.teldalio.teldalio.fragments.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.databinding.DataBindingUtil
import app.databinding.LoginSetupBaseBinding3
import app.listeners.GenderClickListener
import com.teldalio.teldalio.BR
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.Gender
import timber.log.Timber
import com.teldalio.teldalio.utils.Constants
import com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel

class LoginGenderFragment : Fragment() {

    val viewModel: LoginSetupViewModel by hiltNavGraphViewModels(R.id.onboarding_navigation)

    lateinit var binding: LoginSetupBaseBinding3

    /**
     * Exposed as a plain public field with no getter; holds the array from Constants.genders.
     */
    @JvmField val genders: Array<Gender> = Constants.genders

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
        binding = DataBindingUtil.inflate<LoginSetupBaseBinding3>(inflater, R.layout.fragment_login_gender, container, false)
            .apply {
                // Binding the view model and the view lifecycle owner lets layout expressions read
                // the shared setup state and refresh while the view lives.
                setVariable(BR.viewModel, this@LoginGenderFragment.viewModel)
                lifecycleOwner = viewLifecycleOwner
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set disabled each time the view is created, before any listener is attached.
        binding.nextButton.isEnabled = false

        // The chooser stores the gender and enables next; skip clears it.
        binding.nextButton.setOnClickListener(GenderClickListener(this, 0))
        binding.backButton.setOnClickListener(GenderClickListener(this, 1))
        binding.skipButton.setOnClickListener(GenderClickListener(this, 2))

        // Debug logging of the setup state
        Timber.d(viewModel.userExtraInfo.value.toString())
    }
}
