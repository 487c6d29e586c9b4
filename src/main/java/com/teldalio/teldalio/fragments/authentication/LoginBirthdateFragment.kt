/*
 * Inflates the birthdate layout with the onboarding view model bound as its viewModel variable. It
 * wires continue, language and skip to BirthdateClickListener with 0, 1 and 2. year, month and day
 * carry the picker's date between openings.
 */
package com.teldalio.teldalio.fragments.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.databinding.LoginSetupBaseBinding
import app.listeners.BirthdateClickListener
import com.teldalio.teldalio.BR
import com.teldalio.teldalio.R
import com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel
import java.util.Calendar

/**
 * Onboarding step where the birthdate is picked in a date picker, or skipped.
 */
class LoginBirthdateFragment : Fragment() {

    /**
     * Scoped to onboarding_navigation, so this step and the other onboarding steps work on one
     * LoginSetupViewModel instance.
     */
    val viewModel: LoginSetupViewModel by hiltNavGraphViewModels(R.id.onboarding_navigation)

    lateinit var binding: LoginSetupBaseBinding

    /** The date the picker opens on (month 0-based); DateSetListener keeps it at the last pick. */
    @JvmField var year = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Each of these fields calls Calendar.getInstance separately, using the device's default time
     * zone and locale.
     */
    @JvmField var month = Calendar.getInstance().get(Calendar.MONTH)
    @JvmField var day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_birthdate, container, false)
        binding.setVariable(BR.viewModel, viewModel)
        // Uses the view's lifecycle, not the fragment's, so bound LiveData stops updating the
        // layout once onDestroyView has run.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueButton.setOnClickListener(BirthdateClickListener(this, 0))
        binding.languageButton.setOnClickListener(BirthdateClickListener(this, 1))
        binding.skipButton.setOnClickListener(BirthdateClickListener(this, 2))
    }
}
