/*
 * Shows and edits the signed-in user's profile, comparing what the fields hold against the
 * ViewModel's user to decide whether the save button shows. onCreateView inflates the data-bound
 * layout and must run before onViewCreated, which fills the phone field, styles the country
 * picker, loads the photo and attaches listeners. The click, text and focus handlers all get the
 * fragment plus an integer index, so they reach its binding, viewModel and selectedImageUri
 * directly. Four coroutines started with the view's lifecycle collect the ViewModel's streams for
 * as long as the view exists.
 */
package com.teldalio.teldalio.fragments.main

import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.HiltInjectedFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.UserProfileBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.teldalio.teldalio.R
import com.teldalio.teldalio.utils.Constants
import com.teldalio.teldalio.utils.ImagePickerHelper
import com.teldalio.teldalio.utils.px
import com.teldalio.teldalio.viewmodels.main.UserProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.callhistory.FocusChangeHandler
import app.callbacks.ProfileTextWatcher
import app.callbacks.UserProfileClickListener
import app.callbacks.UserProfileLFlowCollector
import app.callbacks.UserProfileLoadLambda
import app.callbacks.UserProfileNFlowCollector
import app.callbacks.UserProfilePickerCollector
import timber.log.Timber

@AndroidEntryPoint
class UserProfileFragment : HiltInjectedFragment(3) {
    /**
     * viewModels scopes this instance to the fragment, so it outlives each view and binding that
     * onCreateView recreates.
     */
    val viewModel: UserProfileViewModel by viewModels<UserProfileViewModel>()
    /**
     * Assigned in onCreateView; reading it earlier, for example from updateSaveButtonVisibility,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: UserProfileBinding
    val imagePicker = ImagePickerHelper(this)
    /**
     * Non-null means a picked image not yet saved; updateSaveButtonVisibility counts it as a
     * change on its own.
     */
    var selectedImageUri: Uri? = null


    val genders = Constants.genders

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Hides the button only when a user is loaded, every field equals its stored value and no
     * image is pending, and shows it in every other case. Example: stored about is null and its
     * field is empty, so ifEmpty gives null and they match; typing "a" gives "a" != null and the
     * button turns VISIBLE.
     */
    fun updateSaveButtonVisibility() {
        // A null user (not loaded yet) fails the first test, so the button is shown.
        val currentUser = viewModel.user.value
        val nameContent = binding.aboutEditText.text.toString()
        // The name is compared raw, but every other field maps empty text to null first, so the two
        // sides compare the same form.
        val aboutContent = binding.nameEditText.text.toString().ifEmpty { null }
        val chatLanguageContent = binding.deleteTextView.text.toString().ifEmpty { null }
        val callLanguageContent = binding.personalDetailsTitleTextView.text.toString().ifEmpty { null }
        val dobContent = binding.titleTextView.text.toString().ifEmpty { null }
        val genderContent = binding.blockTextView.text.toString().ifEmpty { null }
        val cultureContent = binding.phoneEditText.text.toString().ifEmpty { null }

        if (currentUser != null &&
            currentUser.name == nameContent &&
            currentUser.about == aboutContent &&
            currentUser.displayedChatLanguage == chatLanguageContent &&
            currentUser.displayedCallLanguage == callLanguageContent &&
            currentUser.displayedBirthDate == dobContent &&
            (currentUser.gender?.displayName == genderContent) &&
            (currentUser.culturalBackground == cultureContent) &&
            selectedImageUri == null
        ) {
            binding.removePhotoButton.visibility = View.INVISIBLE
        } else {
            binding.removePhotoButton.visibility = View.VISIBLE
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = UserProfileBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        Timber.d("⚠️ LA VUE USERPROFILE1 POUR ${viewModel.user.value}")
        // Ties data-binding updates to the view's lifecycle instead of the fragment's, which
        // outlives the view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // HANDLE TELEPHONECODEPICKER STYLE AND FORMATE

        binding.countryCodePicker.apply {
            // The picker only displays a country here; tapping it does not open country selection.
            setCcpClickable(false)
            setFlagSize(24.px)
            registerCarrierNumberEditText(binding.emailEditText)
            setOnCountryChangeListener {}

            // Example: selectedCountryCode 44 gives "+44", so a stored "+447700900123" becomes
            // "7700900123". A number without that prefix is left whole, and a null user passes
            // null to setText, which leaves the field empty.
            val countryCode = "+${selectedCountryCode}"

            val phone = viewModel.user.value?.phoneNumber
                ?.removePrefix(countryCode)

            binding.emailEditText.setText(phone)
            setPhoneNumberValidityChangeListener {}
        }

        // The picker's own text view and flag are restyled in code, after the apply block above,
        // on each view creation.
        val textView = binding.countryCodePicker.textView_selectedCountry

        textView.typeface = resources.getFont(R.font.inter_regular)
        textView.textSize = 16f

        val imageView = binding.countryCodePicker.imageViewFlag

        // Local extension that closes over resources; at a density of 2.0, 24 dp gives 48 px, and
        // toInt truncates any fraction.
        fun Int.dpToPx(): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                this.toFloat(),
                resources.displayMetrics
            ).toInt()
        }

        val widthInPx = 24.dpToPx()
        val heightInPx = 24.dpToPx()

        // Changing layoutParams in place does not lay the view out again by itself, so
        // requestLayout follows.
        imageView.layoutParams.height = heightInPx
        imageView.layoutParams.width = widthInPx
        imageView.requestLayout() // pour appliquer la modification

        // Save (removePhotoButton; saveButton holds the change-phone button) stays hidden until an
        // edit makes it relevant.
        binding.removePhotoButton.visibility = View.INVISIBLE

        // CenterCrop runs before RoundedCorners so the corners are cut from the cropped square;
        // dontAnimate skips Glide's default fade when the image arrives.
        Glide.with(requireContext())
            .load(viewModel.user.value?.profilePicture)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(26.px)
                )
            )
            .dontAnimate()
            .into(binding.profileImageView)

        binding.nameTextView.text = "Version 1.6 (43)"

        // Each listener runs the action selected by its index.
        binding.cancelButton.setOnClickListener(UserProfileClickListener(this, 0))
        binding.removePhotoButton.setOnClickListener(UserProfileClickListener(this, 10))
        binding.profileImageView.setOnClickListener(UserProfileClickListener(this, 11))
        binding.menuButton.setOnClickListener(UserProfileClickListener(this, 12))
        binding.deleteTextView.setOnClickListener(UserProfileClickListener(this, 13))
        binding.titleTextView.setOnClickListener(UserProfileClickListener(this, 14))
        binding.blockTextView.setOnClickListener(UserProfileClickListener(this, 15))
        binding.saveButton.setOnClickListener(UserProfileClickListener(this, 16))
        binding.addButton.setOnClickListener(UserProfileClickListener(this, 17))
        binding.shareButton.setOnClickListener(UserProfileClickListener(this, 18))
        binding.blockButton.setOnClickListener(UserProfileClickListener(this, 1))
        binding.backButton.setOnClickListener(UserProfileClickListener(this, 2))
        binding.logoutButton.setOnClickListener(UserProfileClickListener(this, 3))
        binding.editButton.setOnClickListener(UserProfileClickListener(this, 4))
        binding.confirmButton.setOnClickListener(UserProfileClickListener(this, 5))
        binding.changePhotoButton.setOnClickListener(UserProfileClickListener(this, 6))
        binding.removeButton.setOnClickListener(UserProfileClickListener(this, 7))
        // Text watchers cover five fields only; the tapped text views (titleTextView,
        // blockTextView) get click listeners instead.
        binding.nameEditText.addTextChangedListener(ProfileTextWatcher(this, 0))
        binding.aboutEditText.addTextChangedListener(ProfileTextWatcher(this, 1))
        binding.deleteTextView.addTextChangedListener(ProfileTextWatcher(this, 2))
        binding.personalDetailsTitleTextView.addTextChangedListener(ProfileTextWatcher(this, 3))
        binding.phoneEditText.addTextChangedListener(ProfileTextWatcher(this, 4))
        // Focus changes on the same field go through a separate handler with its own index.
        binding.phoneEditText.onFocusChangeListener = FocusChangeHandler(this, 1)

        binding.closeButton.setOnClickListener(UserProfileClickListener(this, 8))

        binding.personalDetailsTitleTextView.setOnClickListener(UserProfileClickListener(this, 9))

        // Each collector is bound to the view's lifecycleScope and runs only while it is at
        // least STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(UserProfileLoadLambda(this))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { UserProfileLFlowCollector(this@UserProfileFragment)() }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { UserProfilePickerCollector(this@UserProfileFragment)() }
        // The four launches run side by side; none waits for another, so their order here does not
        // set the order in which their effects arrive.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { UserProfileNFlowCollector(this@UserProfileFragment)() }

    }
}
