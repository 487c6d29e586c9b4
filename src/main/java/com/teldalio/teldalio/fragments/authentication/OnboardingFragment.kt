/*
 * Inflates the onboarding layout with data binding and, once the view exists, hands the next
 * button a SwitchClickListener built from this fragment and a fixed code.
 */
package com.teldalio.teldalio.fragments.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.OnboardingBaseBinding
import app.listeners2.SwitchClickListener
import com.teldalio.teldalio.R

/**
 * Introduction screen; next leads on to the language choice.
 */
class OnboardingFragment : Fragment() {

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: OnboardingBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nextButton.setOnClickListener(SwitchClickListener(this, 13))
    }
}
