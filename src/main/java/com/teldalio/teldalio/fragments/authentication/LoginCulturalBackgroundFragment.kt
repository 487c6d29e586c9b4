package com.teldalio.teldalio.fragments.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.bumptech.glide.d_2
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.FragmentAction
import com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel
import databinding.FragmentLoginCulturalBackgroundBinding
import helpers.ViewFinder
import kotlinx.coroutines.flow.collectIndexed

/**
 * Onboarding step for entering a cultural background. The entered value goes through the
 * data-bound view model.
 */
class LoginCulturalBackgroundFragment : Fragment() {

    /**
     * Scoped to onboarding_navigation, so all onboarding steps share this instance.
     */
    private val viewModel: LoginSetupViewModel by hiltNavGraphViewModels(R.id.onboarding_navigation)

    lateinit var binding: FragmentLoginCulturalBackgroundBinding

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
        binding = FragmentLoginCulturalBackgroundBinding.inflate(inflater, container, false)
            .apply {
                setViewModel(this@LoginCulturalBackgroundFragment.getViewModel())
                // The view lifecycle owner lets bound observable values update the layout and stop
                // when the view is destroyed.
                lifecycleOwner = viewLifecycleOwner
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays disabled until the text is non-blank, so whitespace-only input cannot continue.
        binding.continueButton.isEnabled = false

        binding.continueButton.setOnClickListener {
            ViewFinder.navigateNext(this)
        }

        binding.culturalBackgroundEditText.addTextChangedListener {
            binding.continueButton.isEnabled = !it.isNullOrBlank()
        }

        binding.skipButton.setOnClickListener {
            ViewFinder.navigateBack(this)
        }

        d_2.K(this).b {
            viewModel.navigationEvents.collectIndexed { index, action ->
                when (action) {
                    is FragmentAction.SetupGenderFragment -> {
                        ViewFinder.navigateToGender(this@LoginCulturalBackgroundFragment)
                    }
                    else -> null
                }
            }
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
