package com.teldalio.teldalio.fragments.main.contacts

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.callbacks.HiltInjectedFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.utils.showProgressBar
import com.teldalio.teldalio.viewmodels.main.NewConversationViewModel
import app.viewmodel.jobs.ContactsLoader
import app.viewmodel.jobs.NewConversationRefresh
import dagger.hilt.android.AndroidEntryPoint
import app.callhistory.CardPosition
import app.callhistory.ContactListItem2
import app.callhistory.ExistingContactItem
import app.callhistory.HeaderItem2
import app.callhistory.NewContactItem
import app.callhistory.NewConversationAdapter
import app.callhistory.SectionTitleItem
import kotlinx.coroutines.launch
import app.databinding.ImageButtonRecyclerBinding
import app.contacts.navigation.ContactSelectionHandler
import app.contacts.navigation.NavigationActionHandler
import app.contacts.navigation.NewConversationObserver
import app.contacts.navigation.NewConversationResultCollector
import app.contacts.navigation.observeCreateConversationState
import app.contacts.navigation.observeLoadingState
import kotlinx.coroutines.CoroutineScope
import app.listeners2.SwitchClickListener

/**
 * Fragment responsible for displaying and managing new conversations.
 * It allows users to select contacts with whom they want to start a new conversation.
 */
@AndroidEntryPoint
class NewConversationFragment : HiltInjectedFragment(3) {

    companion object Helpers {
        /** Helper function: Converts a list of Contact objects to sections used in the RecyclerView.
         * Separates existing contacts and new contacts into sections. */
        @JvmStatic
        fun NewConversationFragment.buildContactItems(
            contacts: List<Contact>
        ): ArrayList<ContactListItem2> {
            // Separate contacts that already exist in the app from new contacts
            val existingItems = contacts
                .filter { !it.new }
                .map { ExistingContactItem(it) }
                .sortedWith(compareBy { it.contact.name })

            // New contacts are sorted apart from existing ones, so each section keeps its own
            // order and the two never interleave.
            val newItems = contacts
                .filter { it.new }
                .map { NewContactItem(it) }
                .sortedWith(compareBy { it.contact.name })

            // Create sections for the Recycler View
            return arrayListOf<ContactListItem2>(
                HeaderItem2(),
                SectionTitleItem(
                    context?.resources?.getString(R.string.contacts_on_teldalio) ?: ""
                )
            ).apply {
                // Mark first and last contacts for UI styling (e.g., card corners)
                existingItems.firstOrNull()?.position = CardPosition.TOP
                // With one contact, first and last are the same item, so the TOP set above is
                // overwritten with SINGLE. With three, they read TOP, unchanged, BOTTOM.
                existingItems.lastOrNull()?.position =
                    if (existingItems.size == 1) CardPosition.SINGLE else CardPosition.BOTTOM
                // Drop the section title when there are no existing contacts
                if (existingItems.isEmpty()) removeLastOrNull()
                // This has to come after the removal above, because removeLastOrNull drops the
                // title only while it is still the last element.
                addAll(existingItems)
                if (newItems.isNotEmpty()) {
                    // Two existing and no new contacts give [header, title, TOP, BOTTOM]. No
                    // existing and one new give [header, invite title, SINGLE].
                    add(SectionTitleItem(context?.resources?.getString(R.string.invite_on_teldalio) ?: ""))
                }
                newItems.firstOrNull()?.position = CardPosition.TOP
                newItems.lastOrNull()?.position =
                    if (newItems.size == 1) CardPosition.SINGLE else CardPosition.BOTTOM
                addAll(newItems)
            }
        }
    }

    // ViewModel responsible for managing data and business logic
    val viewModel: NewConversationViewModel by viewModels()
    // Binding for the fragment layout
    lateinit var binding: ImageButtonRecyclerBinding

    // Permission launcher for accessing device contacts
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted -> if (granted) loadContacts() }

    /** Prepares the Recycler View adapter with the item actions */
    fun setupAdapter(items: List<ContactListItem2>) {
        val adapter = NewConversationAdapter(
            requireContext()!!,
            items,
            ContactSelectionHandler(this, 0),
            NavigationActionHandler(this, 0),
            NavigationActionHandler(this, 1),
            NavigationActionHandler(this, 2),
            ContactSelectionHandler(this, 1),
            ContactSelectionHandler(this, 2),
            ContactSelectionHandler(this, 3)
        )
        // Each call builds a new adapter, which replaces the whole list rather than updating the
        // current one.
        binding.recyclerView.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImageButtonRecyclerBinding.inflate(inflater, container, false)
        // Data-bound views follow the view lifecycle, so bindings stop updating once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Launch the coroutines bound to the fragment's lifecycle
        lifecycleScope.launchWhenStarted { observeLoadingState(this@NewConversationFragment) }
        // Like the block above, these are suspended below STARTED and cancelled with the fragment,
        // not with its view.
        lifecycleScope.launchWhenStarted(NewConversationObserver(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launchWhenStarted { observeCreateConversationState(this@NewConversationFragment) }
        lifecycleScope.launchWhenStarted { viewModel.loadEvents.collect(NewConversationResultCollector(this@NewConversationFragment, 1)) }

        binding.closeButton.setOnClickListener(SwitchClickListener(this, 19)) // Handle cancel button click
        // Setup RecyclerView
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@NewConversationFragment.context)
        }
        // The list starts with just the header, so an adapter is attached before any contacts are
        // loaded.
        setupAdapter(listOf(HeaderItem2()))

        // Load contacts if the permission is granted, otherwise request it
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts()
        } else {
            // Without the permission, what happens next is left to the launcher's callback.
            permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    /** Show loading spinner and fetch contacts */
    fun loadContacts() {
        showProgressBar(infoText = resources.getString(R.string.please_wait_for_contacts))
        // The list is hidden while the spinner shows but keeps its layout space.
        binding.recyclerView.visibility = View.INVISIBLE
        // Start the contact loading coroutines in the view model's scope
        viewModel.viewModelScope.launch { ContactsLoader(viewModel)() }
        // Both jobs run in viewModelScope, so they outlive a configuration change of this
        // fragment. They start together with no ordering between them.
        viewModel.viewModelScope.launch { NewConversationRefresh(viewModel)() }
    }
}
