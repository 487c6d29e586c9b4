/*
 * Shows a form for creating a contact from a first name, a last name and a phone number entered
 * through a country code picker. onViewCreated starts an observer coroutine, wires the save and
 * close buttons, and links the phone field, its validity listener, flag size and text style to the
 * picker. saveNewContact checks WRITE_CONTACTS first. When the permission is granted, it shows
 * progress and runs AddContactJob in the view model's scope; otherwise it only requests the
 * permission.
 */
package com.teldalio.teldalio.fragments.main.contacts

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.callbacks.HiltInjectedFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.contacts.navigation.AddNewContactClickListener
import app.contacts.navigation.AddNewContactObserver
import app.contacts.navigation.AddNewContactPermissionCallback
import app.databinding.EditProfileBaseBinding
import app.viewmodel.jobs.AddContactJob
import com.teldalio.teldalio.R
import com.teldalio.teldalio.utils.px
import com.teldalio.teldalio.utils.showProgressBar
import com.teldalio.teldalio.viewmodels.main.AddNewContactViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddNewContactFragment : HiltInjectedFragment(3) {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: EditProfileBaseBinding
    val viewModel: AddNewContactViewModel by viewModels()

    /**
     * Has to be registered during construction, before STARTED, so it is created as a property
     * initializer.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), AddNewContactPermissionCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditProfileBaseBinding.inflate(inflater, parent, false)
            .apply { lifecycleOwner = viewLifecycleOwner }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer runs while the lifecycle is at least CREATED and is suspended when it drops
        // below.
        lifecycleScope.launchWhenCreated(AddNewContactObserver(this))

        binding.saveButton.setOnClickListener(AddNewContactClickListener(this, 0))

        // Setup close button
        binding.closeButton.visibility = View.INVISIBLE
        // INVISIBLE keeps the button's layout space, unlike GONE. The listener is attached even
        // while the button is hidden.
        binding.closeButton.setOnClickListener(AddNewContactClickListener(this, 1))

        // Setup flag size
        val flagSize = 24.px
        // The picker receives 24.px as its flag size.
        binding.countryCodePicker.setFlagSize(flagSize)

        // Register the phone number field with the country code picker
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneEditText)

        // Setup phone number validation
        binding.countryCodePicker.setPhoneNumberValidityChangeListener(AddNewContactPermissionCallback(this))

        // Style the selected country text
        val font = resources.getFont(R.font.inter_regular)
        // TextView interprets a plain float text size as sp, so this is 16sp.
        val textSize = 16f
        binding.countryCodePicker.textView_selectedCountry.typeface = font
        binding.countryCodePicker.textView_selectedCountry.textSize = textSize
        // The null theme resolves the color without theme attributes.
        binding.countryCodePicker.textView_selectedCountry.setTextColor(resources.getColor(R.color.accent, null))

        // Set flag size
        val tempFlagSize = 24f
        // Converts 24dp to pixels with the screen density; for example, density 2.0 gives 48 px.
        // Width and height are computed the same way, so the flag image is square.
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            tempFlagSize,
            resources.displayMetrics
        ).toInt().also { width ->
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                tempFlagSize,
                resources.displayMetrics
            ).toInt().also { height ->
                binding.countryCodePicker.imageViewFlag.layoutParams.height = width
                binding.countryCodePicker.imageViewFlag.layoutParams.width = height

                // Changing layoutParams fields in place does not trigger a new layout pass by
                // itself.
                binding.countryCodePicker.imageViewFlag.requestLayout()
            }
        }
    }

    fun saveNewContact() {
        // The permission is checked on every save attempt.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            showProgressBar()
            // The field texts are read at the moment save runs. fullNumberWithPlus supplies the
            // number with a leading '+' and the country code.
            viewModel.viewModelScope.launch(
                block = AddContactJob(
                    binding.firstNameEditText.text.toString(),
                    binding.lastNameEditText.text.toString(),
                    binding.countryCodePicker.fullNumberWithPlus,
                    viewModel,
                    null
                )
            )
        } else {
            // When the permission is missing, this call only requests it; the entered data is not
            // saved here. The result goes to AddNewContactPermissionCallback.
            permissionLauncher.launch(Manifest.permission.WRITE_CONTACTS)
        }
    }

    companion object {
        const val FIRST_INDEX = 0
    }
}
