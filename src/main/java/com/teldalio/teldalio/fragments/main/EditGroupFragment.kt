package com.teldalio.teldalio.fragments.main

import app.callhistory.CardPosition
import app.callhistory.ContactListItem
import adapters.EditGroupItem
import app.callhistory.GroupEditAdapter
import app.callhistory.GroupHeaderItem
import app.callhistory.NewContactViewHolder
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.utils.ImagePickerHelper
import com.teldalio.teldalio.utils.px
import com.teldalio.teldalio.viewmodels.main.EditGroupViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BaseListBinding
import g.b_2
import app.callbacks.EditGroupFragmentArgs

/**
 * Hilt injects viewModel only because of this annotation; the delegate is read no earlier than
 * onViewCreated.
 */
@AndroidEntryPoint
class EditGroupFragment : Fragment() {

    private val viewModel by viewModels<EditGroupViewModel>()
    private val navArgsLazy by navArgs<EditGroupFragmentArgs>()
    /**
     * The helper is built while the fragment is still being constructed, so it receives the
     * fragment before onCreate.
     */
    private val imagePickerHelper = ImagePickerHelper(fragment = this)

    private lateinit var binding: BaseListBinding
    private var imageUri: Uri? = null

    /**
     * The launcher is registered in a property initializer so registration happens before the
     * fragment is created, as the Activity Result API requires.
     */
    private val imagePickerLauncher =
            registerForActivityResult(b_2(1)) { uri ->
                setGroupImage(uri = uri)
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BaseListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The conversation must be set before loadGroup, setGroupImage and buildMemberList, which
        // all read it.
        viewModel.conversation = navArgsLazy.conversation
        viewModel.loadGroup()
        viewModel.loadGroup()

        // No group or no saved image gives a null Uri. The adapter is not attached yet, so this
        // only stores imageUri for the header built below.
        val groupImage = navArgsLazy.conversation?.group?.image?.let(Uri::parse)
        setGroupImage(uri = groupImage)

        binding.primaryButton.setOnClickListener { viewModel.createNewGroup() }
        binding.secondaryButton.setOnClickListener { viewModel.addMemberClicked() }

        // Reloading after "addMembers" lets added members arrive through the members flow.
        setFragmentResultListener("addMembers") { _, _ ->
            viewModel.loadGroup()
        }

        lifecycleScope.b { viewModel.groupNameFlow.collect { updateHeaderVisibility() } }
        lifecycleScope.b {
            // Each emission replaces the whole adapter, including the header.
            viewModel.members.collect { setupAdapter(list = buildMemberList(it)) }
        }
        lifecycleScope.b { viewModel.pickerActions.collect { imagePickerLauncher.launch("image/*") } }
        lifecycleScope.b { viewModel.cameraActions.collect { imagePickerHelper.takePhoto() } }
        lifecycleScope.b {
            viewModel.buttonsState.collect { loading -> binding.primaryButton.isEnabled = !loading }
        }
        // Any emission leaves this screen.
        lifecycleScope.b { viewModel.newGroupFlow.collect { findNavController().popBackStack() } }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // Builds a first list from the navigation contacts before members emits. With no
        // conversation the list holds only the header.
        setupAdapter(list = buildMemberList(viewModel.conversation?.contacts.orEmpty()))
    }

    // The button is only shown once the name or the image differs from the saved group.
    private fun updateHeaderVisibility() {
        // A null or empty name counts as unchanged.
        val shouldHideHeader =
                viewModel.groupName.isNullOrEmpty() ||
                        viewModel.groupName == viewModel.conversation?.group?.name

        binding.secondaryButton.visibility =
                if (shouldHideHeader && viewModel.groupImageUri == null) View.INVISIBLE else View.VISIBLE
    }

    private fun buildMemberList(list: List<Contact>): List<EditGroupItem> {
        // Contacts are sorted by name and placed after the header, which always stays at index 0.
        val contacts = list.map(::ContactListItem).sortedBy { it.contact.name }

        return mutableListOf<EditGroupItem>(
                GroupHeaderItem(groupImage = imageUri, groupName = viewModel.conversation?.group?.name)
        ).apply {
            // With a single contact the same item is first set to TOP and then overwritten to
            // SINGLE. With three contacts they become TOP, unchanged, BOTTOM. An empty list gets
            // no positions.
            contacts.firstOrNull()?.position = CardPosition.TOP
            contacts.lastOrNull()?.position =
                    if (contacts.size == 1) CardPosition.SINGLE else CardPosition.BOTTOM
            addAll(contacts)
        }
    }

    private fun setupAdapter(list: List<EditGroupItem>) {
        with(binding) {
            recyclerView.adapter =
                    GroupEditAdapter(
                            context = requireContext(),
                            contactList = list as ArrayList<EditGroupItem>,
                            onContactClick = { contact ->
                                viewModel.updatePendingEvent(clickedContact = contact)
                            },
                            onAddContact = {
                                viewModel.addMemberClicked()
                            },
                            onCreateGroup = {
                                viewModel.activateUserClicked()
                            },
                            onContactRemove = {
                                viewModel.removeMemberClicked(it)
                            },
                            onContactInvite = {
                                viewModel.inviteMember(it)
                            }
                    )
        }
    }

    // Replaces the header item and reloads the image of the visible header.
    private fun setGroupImage(uri: Uri?) {

        imageUri = uri

        val groupAdapter =
                binding.recyclerView.adapter as? GroupEditAdapter

        groupAdapter?.let {
            val items = it.items
            // A name being edited takes precedence over the saved name.
            val groupName = viewModel.groupName ?: viewModel.conversation?.group?.name
            // This relies on buildMemberList always putting the header at index 0.
            items.removeAt(0)
            items.add(0, element = GroupHeaderItem(groupImage = uri, groupName = groupName))
        }

        (binding.recyclerView.findViewHolderForLayoutPosition(0) as? NewContactViewHolder)?.let {
            Glide.with(requireContext())
                    .load(imageUri)
                    .transform(CenterCrop(), RoundedCorners(26.px))
                    .j()
                    .into(it.binding.groupImage)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
