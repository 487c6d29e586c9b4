/*
 * Lets the user pick a country and enter a new phone number, then starts its verification and
 * passes the resulting verification id to the code-entry screen. The country picker is bound to
 * the number field and reports validity changes to the view model. The continue button hands the
 * full number in plus format to verifyCountryPhoneNumberContinue. The fragment then collects the
 * view model's verification id flow: an error clears the field and shows a toast, loading shows a
 * progress bar, and a non-null success value navigates with that id.
 */
package com.teldalio.teldalio.fragments.main

import android.graphics.Typeface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callbacks.HiltInjectedFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.teldalio.teldalio.R
import app.callbacks.NewPhoneNumberToCodeAction
import app.databinding.PhoneEntryBaseBinding
import com.teldalio.teldalio.utils.Response
import com.teldalio.teldalio.utils.hideProgressBar
import com.teldalio.teldalio.utils.px
import com.teldalio.teldalio.utils.showProgressBar
import com.teldalio.teldalio.utils.showToast
import com.teldalio.teldalio.viewmodels.main.UserProfileNewPhoneNumberViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserProfileNewPhoneNumberFragment : HiltInjectedFragment(3) {

    val viewModel: UserProfileNewPhoneNumberViewModel by viewModels()

    lateinit var binding: PhoneEntryBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PhoneEntryBaseBinding.inflate(
            inflater,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /** setup views **/
        // country code picker
        binding.countryCodePicker.setFlagSize(24.px)
        // Binding the field lets the picker combine its digits with the selected country code,
        // both for fullNumberWithPlus and for the validity callback.
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneEditText)
        // Keeps the view model's flag in step with the picker each time validity changes.
        binding.countryCodePicker.setPhoneNumberValidityChangeListener { isValid ->
            viewModel.countryPhoneNumberFullyEntered = isValid
        }

        // set styles (typeFace and size) for the TextView that displays the selected country
        val textView: TextView = binding.countryCodePicker.textView_selectedCountry
        val typeFace: Typeface = resources.getFont(R.font.inter_regular)
        textView.typeface = typeFace
        // A plain float passed to textSize is taken as sp, so 16F scales with the user's font
        // setting.
        textView.textSize = 16F

        // set height and width of imageView for the country flag
        val imageView: View = binding.countryCodePicker.imageViewFlag
        // Converts 24 dp to pixels for the current screen density, for example 72 px at a density
        // of 3.0.
        val imageViewHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()
        val imageViewWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()

        imageView.layoutParams.height = imageViewHeight
        imageView.layoutParams.width = imageViewWidth
        // The layout params were changed in place, so a new layout pass is requested to apply the
        // new size.
        imageView.requestLayout()

        // continue button
        binding.continueButton.setOnClickListener {
            // Sends the country code and the number joined with a leading plus, for example
            // country code 1 and 5550100 as +15550100.
            viewModel.verifyCountryPhoneNumberContinue(binding.countryCodePicker.fullNumberWithPlus, requireActivity())
        }

        // term and privacy policy TextView
        binding.termsTextView.movementMethod = LinkMovementMethod.getInstance()

        /** observe liveData/stateFlows **/
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Collected only while the view is at least STARTED, and cancelled with the view.
            viewModel.verificationIdLiveData.collect { value ->
                when (value) {
                    is Response.Error -> {
                        hideProgressBar()
                        // Clears the number after an error, so it has to be entered again before
                        // continuing.
                        binding.phoneEditText.text?.clear()
                        requireContext().showToast(value.message)
                    }
                    is Response.Loading -> {
                        // show progress bar
                        showProgressBar()
                    }
                    is Response.Success<*> -> {
                        // The payload is cast to String, so a non-null success value must be the
                        // verification id as a String. A null payload only hides the progress bar.
                        if (value.data != null) {
                            findNavController().navigate(
                                NewPhoneNumberToCodeAction(value.data as String)
                            )
                        }
                        hideProgressBar()
                    }
                }
            }
        }
    }
}
