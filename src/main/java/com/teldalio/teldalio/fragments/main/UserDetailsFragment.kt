/*
 * Reads the user parcel from the arguments, fills the name, about, phone and picture views, and
 * seeds the view model's contact from that user only when the view model has not been seeded
 * before. The block button shows a progress bar and calls unblock or block depending on the
 * contact's current blocked flag; two observers launched in the view lifecycle's scope react to
 * the outcomes. updateBlockText reads the same flag, so it must run after the contact is seeded.
 */
package com.teldalio.teldalio.fragments.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.callbacks.BlockedStateObserver
import app.callbacks.HiltInjectedFragment
import app.callbacks.UnblockedStateObserver
import app.databinding.PhoneNumberBinding
import app.listeners2.SwitchClickListener
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.utils.loadRoundedProfile
import com.teldalio.teldalio.utils.showProgressBar
import com.teldalio.teldalio.viewmodels.UserDetailsViewModel
import kotlinx.coroutines.launch

/**
 * Shows a chat partner (the "user" argument from the chat screen) and blocks or unblocks them.
 */
class UserDetailsFragment : HiltInjectedFragment(3) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * detailsViewModel delegates to this Lazy, so both give the same instance.
     */
    val viewModelLazy: Lazy<UserDetailsViewModel> = viewModels()
    val detailsViewModel: UserDetailsViewModel by viewModelLazy

    // The layout's binding (EditProfileBindingImpl) names its views after the phone screen:
    // phoneEditText is the name field, inputEditText the about field, codeEditText the phone field,
    // nextButton the block button and titleTextView the block text.
    lateinit var binding: PhoneNumberBinding

    /**
     * Identity hash of the view model that last received the argument's contact; saved with the
     * instance state so a restored fragment can tell whether its view model already holds it.
     */
    private var contactModelId: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_details, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the caller passed no "user" argument.
        val user = requireArguments().getParcelable<User>("user")!!
        // A retained view model keeps the same identity hash across view recreation and
        // configuration changes, while a new instance gets its own.
        val modelId = System.identityHashCode(detailsViewModel)
        // Seeding only a view model not seen before, whether by this instance or the saved state,
        // keeps a blocked flag changed on this screen from being reset to the argument's value. A
        // missing saved key reads as 0.
        if (contactModelId != modelId && savedInstanceState?.getInt("contactModelId") != modelId) {
            detailsViewModel.contact = user.toContact()
        }
        contactModelId = modelId
        binding.phoneEditText.setText(user.name)
        binding.inputEditText.setText(user.about)
        // fullNumber fills the registered field, so registration has to come first.
        binding.countryCodePicker.registerCarrierNumberEditText(binding.codeEditText)
        binding.countryCodePicker.fullNumber = user.phoneNumber
        binding.imageView.loadRoundedProfile(user.profilePicture)
        // Reads detailsViewModel.contact, so it runs after the seeding step above.
        updateBlockText()

        binding.backButton.setOnClickListener(SwitchClickListener(this, 15))
        binding.nextButton.setOnClickListener {
            showProgressBar()
            // The choice is made at click time from the current flag, so the same button toggles
            // both ways.
            if (detailsViewModel.contact.blocked) detailsViewModel.unblockContact() else detailsViewModel.blockContact()
        }
        // Both observers stop when the view is destroyed and are launched again with the next
        // view.
        viewLifecycleOwner.lifecycleScope.launch { BlockedStateObserver(this@UserDetailsFragment).observe() }
        viewLifecycleOwner.lifecycleScope.launch { UnblockedStateObserver(this@UserDetailsFragment).observe() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written if onViewCreated never ran.
        contactModelId?.let { outState.putInt("contactModelId", it) }
    }

    /** The button offers the opposite of the contact's blocked state. */
    fun updateBlockText() {
        val blocked = detailsViewModel.contact.blocked
        binding.nextButton.setText(if (blocked) R.string.unblock else R.string.block)
        binding.titleTextView.setText(if (blocked) R.string.you_blocked_this_contact else R.string.block_this_user)
    }
}
