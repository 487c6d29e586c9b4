/*
 * Shows a group's editable header and its members sorted by name in a RecyclerView, and builds a
 * new adapter each time the view model's members flow emits. On view creation it gives the
 * conversation from the navigation arguments to EditGroupViewModel, loads the group, stores the
 * current group image and starts several collectors that wait for the STARTED state. Every list
 * starts with one GroupHeaderItem at index 0, which setGroupImage replaces in place, and the
 * member cards follow it with their card positions set. imageUri is shared by setGroupImage and
 * buildMemberList, so a list built later keeps the last image chosen.
 */
package com.teldalio.teldalio.fragments.main

import app.callhistory.CardPosition
import app.callhistory.ContactListItem
import app.callhistory.GroupEditItem as EditGroupItem
import app.callhistory.GroupEditAdapter
import app.callhistory.GroupHeaderItem
import app.callhistory.NewContactViewHolder
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.HiltInjectedFragment
import app.callbacks.EditGroupAction
import app.callbacks.EditGroupClickListener
import app.callbacks.EditGroupLambda
import app.callbacks.EditGroupMembersCollector
import app.callbacks.EditGroupPickerCollector
import app.callbacks.EditGroupPickerResultHandler
import app.callbacks.EditGroupUpdateResultHandler
import app.callbacks.RemoveMembersResultCollector
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.viewmodel.jobs.UpdateGroupMembersJob
import com.teldalio.teldalio.models.AddGroupMembers
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.utils.safeNavigate
import androidx.core.os.bundleOf
import com.teldalio.teldalio.utils.ImagePickerHelper
import com.teldalio.teldalio.utils.px
import com.teldalio.teldalio.viewmodels.main.EditGroupViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BaseListBinding
import androidx.activity.result.contract.ActivityResultContracts
import app.callbacks.EditGroupFragmentArgs

@AndroidEntryPoint
class EditGroupFragment : HiltInjectedFragment(3) {

    /**
     * Fragment-scoped view model that holds the conversation, the edited name and image, the
     * participants and the event flows collected below.
     */
    val viewModel by viewModels<EditGroupViewModel>()
    private val navArgsLazy by navArgs<EditGroupFragmentArgs>()
    val imagePickerHelper = ImagePickerHelper(fragment = this)

    private lateinit var binding: BaseListBinding
    /**
     * Written only by setGroupImage and read by buildMemberList for every new header.
     */
    private var imageUri: Uri? = null

    /**
     * Registered as a field, so registration happens before the fragment starts, as the Activity
     * Result API requires. A denied permission does nothing, and a null participants value sends
     * an empty member list.
     */
    val contactsPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                // The header's add button asks for the contacts (EditGroupAction kind 0); the members are picked from them.
                if (granted) findNavController().safeNavigate(R.id.editGroupFragment, R.id.action_editGroupFragment_to_addGroupMembersFragment, bundleOf("members" to AddGroupMembers(viewModel.participants.value.orEmpty())))
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here, because the fragment manager attaches
        // the returned root.
        binding = BaseListBinding.inflate(inflater, container, false)
        // Binding observers follow the view lifecycle, so they stop when the view is destroyed
        // even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be set before loadGroup, buildMemberList and updateHeaderVisibility read
        // viewModel.conversation.
        viewModel.conversation = navArgsLazy.conversation
        viewModel.loadGroup()
        viewModel.loadGroup()

        // A missing conversation, group or image string gives null. No adapter exists yet, so at
        // this point setGroupImage only stores imageUri, and the header built further down picks
        // it up.
        val groupImage = navArgsLazy.conversation?.group?.image?.let(Uri::parse)
        setGroupImage(uri = groupImage)

        binding.primaryButton.setOnClickListener(EditGroupClickListener(this, 0))
        binding.secondaryButton.setOnClickListener(EditGroupClickListener(this, 1))

        // The picked members are added to the group; the result reloads the members flow.
        setFragmentResultListener("addMembers") { _, bundle ->
            viewModel.viewModelScope.launch { UpdateGroupMembersJob(viewModel, bundle.getParcelable<AddGroupMembers>("groupMembers")?.members.orEmpty()).run() }
        }

        // Each launchWhenStarted block stays suspended while the fragment is below STARTED and
        // resumes when it is started again.
        lifecycleScope.launchWhenStarted { EditGroupPickerCollector(this@EditGroupFragment)() }
        lifecycleScope.launchWhenStarted {
            // Each emission of the members flow replaces the whole adapter with a newly built
            // list.
            viewModel.members.collect { setupAdapter(list = buildMemberList(it)) }
        }
        lifecycleScope.launchWhenStarted { viewModel.navigationEvents.collect(EditGroupPickerResultHandler(this@EditGroupFragment, 1)) }
        lifecycleScope.launchWhenStarted { viewModel.loadEvents.collect(RemoveMembersResultCollector(this@EditGroupFragment)) }
        lifecycleScope.launchWhenStarted {
            EditGroupMembersCollector(this@EditGroupFragment).run()
        }
        // A saved group leaves this screen.
        lifecycleScope.launchWhenStarted { viewModel.saveEvents.collect(EditGroupUpdateResultHandler(this@EditGroupFragment)) }

        // The layout manager must be set before the first adapter is attached.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // Shows the current participants before the members flow emits. A null value gives a list
        // that holds only the header.
        setupAdapter(list = buildMemberList(viewModel.participants.value.orEmpty()))
    }

    // The button is only shown once the name or the image differs from the saved group.
    fun updateHeaderVisibility() {
        // True when the edited name is null or empty, or when it equals the saved group name.
        val shouldHideHeader =
                viewModel.groupName.isNullOrEmpty() ||
                        viewModel.groupName == viewModel.conversation?.group?.name

        // For example, an unchanged name with no image chosen gives INVISIBLE, which keeps the
        // button's layout space. An unchanged name with groupImageUri set gives VISIBLE.
        binding.secondaryButton.visibility =
                if (shouldHideHeader && viewModel.groupImageUri == null) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Wraps each contact in a ContactListItem and sorts the items by contact name before adding
     * them after the header.
     */
    fun buildMemberList(list: List<Contact>): List<EditGroupItem> {
        val contacts = list.map(::ContactListItem).sortedBy { it.contact.name }

        // The header goes first so that setGroupImage can find it at index 0.
        return mutableListOf<EditGroupItem>(
                GroupHeaderItem(imageUri, viewModel.conversation?.group?.name)
        ).apply {
            // With three contacts, the first gets TOP, the last gets BOTTOM, and the middle one
            // keeps the position it was created with. With one contact, TOP is overwritten by
            // SINGLE on the same item. An empty list yields only the header.
            contacts.firstOrNull()?.position = CardPosition.TOP
            contacts.lastOrNull()?.position =
                    if (contacts.size == 1) CardPosition.SINGLE else CardPosition.BOTTOM
            addAll(contacts)
        }
    }

    fun setupAdapter(list: List<EditGroupItem>) {
        with(binding) {
            // The cast holds for lists from buildMemberList, because mutableListOf returns an
            // ArrayList. Any other List implementation would throw ClassCastException.
            recyclerView.adapter =
                    GroupEditAdapter(
                            requireContext(),
                            list as ArrayList<EditGroupItem>,
                            EditGroupLambda(this@EditGroupFragment, 0),
                            EditGroupAction(this@EditGroupFragment, 0),
                            EditGroupAction(this@EditGroupFragment, 1),
                            EditGroupLambda(this@EditGroupFragment, 1),
                            EditGroupLambda(this@EditGroupFragment, 2)
                    )
        }
    }

    // Replaces the header item and reloads the image of the visible header.
    fun setGroupImage(uri: Uri?) {

        // Stored first, so a list built later uses this image even when no adapter exists yet.
        imageUri = uri

        val groupAdapter =
                binding.recyclerView.adapter as? GroupEditAdapter

        // Swaps the header inside the adapter's own item list. Row 0 on screen is reloaded
        // directly by the Glide call below.
        groupAdapter?.let {
            val items = it.items
            // Prefers the edited name and falls back to the saved group name.
            val groupName = viewModel.groupName ?: viewModel.conversation?.group?.name
            // Relies on buildMemberList always putting the header at index 0. An empty item list
            // would throw IndexOutOfBoundsException.
            items.removeAt(0)
            items.add(0, element = GroupHeaderItem(uri, groupName))
        }

        (binding.recyclerView.findViewHolderForLayoutPosition(0) as? NewContactViewHolder)?.let {
            // Runs only when row 0 is laid out as a NewContactViewHolder. If the header is
            // scrolled off, only the stored item changes. dontAnimate skips Glide's transition.
            Glide.with(requireContext())
                    .load(imageUri)
                    .transform(CenterCrop(), RoundedCorners(26.px))
                    .dontAnimate()
                    .into(it.binding.groupImage)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
