package com.teldalio.teldalio.fragments.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.databinding.OnboardingHostBinding
import app.di.NavUpClickListener
import app.di.NavigationListener
import com.teldalio.teldalio.R

/**
 * Hosts the onboarding steps (onboarding_navigation) in its own nav host, with a back button and a
 * progress bar that grows with each step.
 */
class LoginSetupFragment : Fragment() {

    lateinit var binding: OnboardingHostBinding

    companion object {
        const val DEFAULT_STATE = 0
        private const val STEPS = 6
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_setup, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navHost = childFragmentManager.findFragmentById(R.id.onboardingHostFragment) as NavHostFragment
        navHost.navController.addOnDestinationChangedListener(NavigationListener(navHost, this, 1))
        binding.backButton.setOnClickListener(NavUpClickListener(navHost, 1))
    }

    /** Fills the progress bar up to [step] (0 for the first of the six steps). */
    fun setStepWidth(step: Int) {
        val bar = binding.progressFrame.parent as View
        bar.post {
            binding.progressFrame.layoutParams = binding.progressFrame.layoutParams.apply {
                width = bar.width * (step + 1) / STEPS
            }
        }
    }
}
