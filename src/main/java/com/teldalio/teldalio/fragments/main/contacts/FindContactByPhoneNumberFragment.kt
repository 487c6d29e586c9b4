package com.teldalio.teldalio.fragments.main.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.HiltInjectedFragment
import kotlinx.coroutines.CoroutineScope
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.teldalio.teldalio.R
import com.teldalio.teldalio.viewmodels.main.contacts.FindContactByPhoneNumberViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.callhistory.AdapterRow
import app.callhistory.ContactListAdapter
import app.callhistory.PlaceholderHeaderItem
import app.databinding.SelectionDialogBaseBinding
import app.contacts.navigation.FindContactClickListener
import app.contacts.navigation.FindContactObserver
import app.contacts.navigation.PhoneSearchCallback
import app.contacts.navigation.PhoneSearchResultCollector

@AndroidEntryPoint
class FindContactByPhoneNumberFragment : HiltInjectedFragment(3) {

    companion object {
        /** Shows the confirm button only while at least one contact is selected. */
        @JvmStatic
        fun FindContactByPhoneNumberFragment.updateConfirmButtonVisibility() {
            // A null contact list and a list with nothing selected both count as empty, so the
            // button hides in either case.
            val selectedContacts = viewModel.contacts.value?.filter { it.selected }
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when it appears.
            binding.confirmButton.visibility =
                if (selectedContacts.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }

    // The binding object for the layout
    lateinit var binding: SelectionDialogBaseBinding
    // Delegate the instantiation of the ViewModel to the viewModels property delegate
    // This allows the ViewModel to persist data across configuration changes
    val viewModel: FindContactByPhoneNumberViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs after onCreateView, so the lateinit binding is already set here; touching it before
     * that would throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the click listeners for the close and confirm buttons
        binding.closeButton.setOnClickListener(FindContactClickListener(this, 0))

        binding.confirmButton.setOnClickListener(FindContactClickListener(this, 1))

        // Launch the coroutines bound to the view's lifecycle
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(FindContactObserver(this, null) as suspend CoroutineScope.() -> Unit)
        // launchWhenStarted suspends these blocks while the fragment is below STARTED and cancels
        // them when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(PhoneSearchResultCollector(this))

        // Setup RecyclerView for displaying contacts
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@FindContactByPhoneNumberFragment.context)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // With change animations off and a zero change duration, an updated row is redrawn in
            // place instead of crossfading between old and new content.
            itemAnimator?.changeDuration = 0
        }

        // Create and set up the adapter with initial data
        val contactListAdapter = ContactListAdapter(
            requireContext(),
            arrayListOf<AdapterRow>(PlaceholderHeaderItem()),
            PhoneSearchCallback(this, 0),
            { updateConfirmButtonVisibility() }
        ).also { it.setHasStableIds(true) }


        // Set the adapter for the RecyclerView
        binding.recyclerView.adapter = contactListAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout using Data Binding
        binding = SelectionDialogBaseBinding.inflate(inflater, container, false)
        // Set the lifecycle owner of the binding to the fragment
        binding.lifecycleOwner = viewLifecycleOwner
        // Return the root view of the binding
        return binding.root
    }
}
