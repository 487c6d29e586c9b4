package com.teldalio.teldalio.fragments.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.Gender
import com.teldalio.teldalio.utils.Constants
import com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel
import databinding.FragmentLoginGenderBinding
import helpers.ViewFinder

/**
 * Onboarding step where each of three buttons records a gender and moves on.
 */
class LoginGenderFragment : Fragment() {

    /**
     * Shared across onboarding_navigation, so the choice is visible to later steps.
     */
    private val viewModel: LoginSetupViewModel by hiltNavGraphViewModels(R.id.onboarding_navigation)

    lateinit var binding: FragmentLoginGenderBinding

    /**
     * Must hold at least three entries, since the buttons read indices 0 to 2 and a shorter array
     * throws on tap.
     */
    val genders: Array<Gender> = Constants.genders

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
        binding = FragmentLoginGenderBinding.inflate(inflater, container, false)
            .apply {
                setViewModel(this@LoginGenderFragment.getViewModel())
                lifecycleOwner = viewLifecycleOwner
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.firstGenderButton.isEnabled = false

        binding.firstGenderButton.setOnClickListener {
            // The gender is stored before navigating so the next step sees it.
            getViewModel().setGender(genders[DEFAULT_INDEX])

            ViewFinder.navigateNext(this)
        }

        binding.secondGenderButton.setOnClickListener {
            getViewModel().setGender(genders[1])

            ViewFinder.navigateNext(this)
        }

        binding.thirdGenderButton.setOnClickListener {
            getViewModel().setGender(genders[2])

            ViewFinder.navigateNext(this)
        }

        // Debug logging of the setup state
        getViewModel().setupState.value.toString()
        ph.a_2.c(arrayOf<Any>())
    }

    /**
     * Public accessor to the private view model, used for the binding.
     */
    fun getViewModel(): LoginSetupViewModel {
        return viewModel
    }
}
