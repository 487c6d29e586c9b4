/*
 * Shows a picker of contacts to add to a group, starting from a list that holds only a header row.
 * onViewCreated copies the current members from the navigation arguments into the view model as
 * `excluded`. It then wires the buttons, the "findContact" result listener and an observer
 * coroutine, and sets up the list. Finally it either loads contacts at once or requests
 * READ_CONTACTS first. loadContacts starts two view-model coroutines, and buildContactItems turns
 * a contact list into the header-plus-sorted-cards form the adapter shows.
 */
package com.teldalio.teldalio.fragments.main.contacts

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.callbacks.HiltInjectedFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.callbacks.ContactsPermissionCallback
import app.callhistory.CardPosition
import app.callhistory.ContactItem
import app.callhistory.AddGroupMembersAdapter
import app.callhistory.HeaderItem
import app.callhistory.AdapterItem as ListItem
import app.contacts.group.refreshGroupMembers
import app.contacts.group.syncContactsIntoGroup
import app.contacts.navigation.AddGroupMembersClickListener
import app.contacts.navigation.AddGroupMembersFragmentArgs
import app.contacts.navigation.AddGroupMembersObserver
import app.contacts.navigation.ChoiceClickListener
import app.contacts.navigation.ItemToggleListener
import app.databinding.RecyclerDialogBinding
import app.results.AddGroupMembersFragmentResultListener
import kotlinx.coroutines.CoroutineScope
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.utils.showProgressBar
import com.teldalio.teldalio.viewmodels.main.contacts.AddGroupMembersViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddGroupMembersFragment : HiltInjectedFragment(3) {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RecyclerDialogBinding
    val viewModel: AddGroupMembersViewModel by viewModels()
    private val args: AddGroupMembersFragmentArgs by navArgs()

    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * fragment reaches STARTED, or it throws IllegalStateException.
     */
    private val contactsPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ContactsPermissionCallback(this, 27))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerDialogBinding.inflate(inflater, parent, false)
            .apply { lifecycleOwner = viewLifecycleOwner }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reassigned from the navigation arguments on every view creation, before any contact
        // loading is started further down.
        viewModel.excluded = args.members.members

        binding.closeButton.setOnClickListener(AddGroupMembersClickListener(this, 0))

        // The view model outlives a recreated view, so selections can already exist. For example,
        // 2 selected contacts after a rotation give VISIBLE. A null value, meaning nothing has
        // loaded yet, counts as 0 and hides the button.
        val contactsSelected = viewModel.contacts.value?.count { it.selected } ?: 0
        binding.confirmButton.visibility = if (contactsSelected > 0) VISIBLE else INVISIBLE
        binding.confirmButton.setOnClickListener(AddGroupMembersClickListener(this, 1))

        // Receives results that another fragment posts under the "findContact" key.
        setFragmentResultListener("findContact", AddGroupMembersFragmentResultListener(this, 3))

        // The observer block starts once the lifecycle is at least CREATED and is suspended while
        // the lifecycle is below that.
        lifecycleScope.launchWhenCreated(AddGroupMembersObserver(this, null) as suspend CoroutineScope.() -> Unit)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        binding.recyclerView.layoutManager = layoutManager

        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Change animations are off and take zero time, so toggling a row rebinds it in place
        // without a cross-fade. The safe cast skips the first setting when the animator is not a
        // SimpleItemAnimator.
        binding.recyclerView.itemAnimator?.changeDuration = 0

        // Add items
        val items = arrayListOf<ListItem>(HeaderItem())

        // Setup adapter
        val baseAdapter = AddGroupMembersAdapter(
            requireContext(), items,
            ChoiceClickListener(this, 0),
            ItemToggleListener(this, 0),
            ChoiceClickListener(this, 1),
            ChoiceClickListener(this, 2)
        ).apply {
            // At this point the adapter holds only the header row.
            notifyDataSetChanged()
        }

        binding.recyclerView.adapter = baseAdapter

        // With the permission already granted, contacts load immediately; otherwise the result of
        // the request is handled by ContactsPermissionCallback.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts()
        } else {
            contactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    /**
     * Shows the progress bar, then starts the sync and the refresh as two separate coroutines with
     * no ordering between them. They run in viewModelScope, so they are not cancelled when only
     * the fragment's view is destroyed.
     */
    fun loadContacts() {
        showProgressBar()

        viewModel.viewModelScope.launch { syncContactsIntoGroup(viewModel) }

        viewModel.viewModelScope.launch { refreshGroupMembers(viewModel) }
    }

    companion object {

        const val FIRST_INDEX = 0

        // A header followed by the sorted contacts, with the first and last cards marked
        @JvmStatic
        fun buildContactItems(addGroupMembersFragment: AddGroupMembersFragment, it: List<Contact>): ArrayList<ListItem> {
            // Sorted by name, so contacts named "Cara", "Al" and "Bo" come out as Al, Bo, Cara.
            val contactItems = it.map { ContactItem(it) }.sortedBy { it.contact.name }
            val items = arrayListOf<ListItem>(HeaderItem())

            // With 3 contacts, the first is TOP, the last is BOTTOM and the middle one keeps its
            // default position. With an empty list, both calls do nothing and only the header is
            // returned.
            contactItems.firstOrNull()?.position = CardPosition.TOP

            // With exactly one contact, first and last are the same object, so its TOP is
            // overwritten with SINGLE.
            contactItems.lastOrNull()?.position = if (contactItems.size == 1) CardPosition.SINGLE else CardPosition.BOTTOM

            items.addAll(contactItems)

            return items
        }
    }
}
