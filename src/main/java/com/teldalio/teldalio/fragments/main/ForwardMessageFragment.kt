/*
 * Lets the user pick chats and contacts to forward one message to, with a preview of the message
 * above the destination lists grouped into sections. The message from the navigation arguments is
 * stored on ForwardMessageViewModel first. An adapter with empty destinations is then shown, and
 * loadItems starts in the view model scope while a progress bar is displayed. Coroutines in
 * lifecycleScope follow the view model's results and its selectedChats flow, which drives the
 * title count and the close button.
 */
package com.teldalio.teldalio.fragments.main

import app.callbacks.ForwardMessageCallbacks
import app.callbacks.ForwardMessagesCollector
import app.callbacks.ForwardSearchListener
import app.callhistory.CardPosition
import app.callhistory.ContactEntry
import app.callhistory.ConversationEntry
import app.callhistory.ForwardAdapter
import app.callhistory.ForwardItem
import app.callhistory.MessageHeaderItem
import app.callhistory.SectionHeaderItem
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.HiltInjectedFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.MessageForwardDestinations
import com.teldalio.teldalio.utils.addOnKeyboardVisibilityListener
import com.teldalio.teldalio.utils.showProgressBar
import com.teldalio.teldalio.viewmodels.main.ForwardMessageViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ConversationListBaseBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.ForwardMessageFragmentArgs

@AndroidEntryPoint
class ForwardMessageFragment : HiltInjectedFragment(3) {

    /**
     * Fragment-scoped view model that holds the message, the selected chats and the loading and
     * sending logic.
     */
    val viewModel by viewModels<ForwardMessageViewModel>()
    private val navArgsLazy by navArgs<ForwardMessageFragmentArgs>()

    /**
     * Assigned in onCreateView and used by every method below.
     */
    lateinit var binding: ConversationListBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment manager attaches the root, so the view is not attached to the container
        // here.
        binding = ConversationListBaseBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be set before buildItems and the destinations result handler read
        // viewModel.message.
        viewModel.message = navArgsLazy.message

        with(binding) {
            // Leaves without sending anything.
            cancelButton.setOnClickListener { findNavController().popBackStack() }
            // Sends first, then leaves the screen.
            confirmButton.setOnClickListener {
                viewModel.sendMessages()
                findNavController().popBackStack()
            }
            // Sends but stays on this screen.
            closeButton.setOnClickListener { viewModel.sendMessages() }

            recyclerView.layoutManager = LinearLayoutManager(context)
        }

        // The local val lets the null check smart-cast. With no message, no adapter is attached
        // and the list stays empty.
        val message = viewModel.message
        if (message != null) {
            // With empty destinations, the first list holds only the message header.
            val items = buildItems(message, MessageForwardDestinations(mutableListOf(), mutableListOf()))
            val adapter =
                ForwardAdapter(
                    context = requireContext(),
                    items = items,
                    onItemClick = ForwardSearchListener(this),
                    onSelectionChanged = ForwardMessageCallbacks(this, 0),
                    onMessageSelected = ForwardMessageCallbacks(this, 1)
                )
            adapter.emitSelectedItems()
            binding.recyclerView.adapter = adapter
        }

        // These coroutines are not tied to STARTED and run until the fragment is destroyed.
        lifecycleScope.launch(block = ForwardMessagesCollector(this, null) as suspend CoroutineScope.() -> Unit)
        // Every emission of selectedChats updates the title and the close button.
        lifecycleScope.launch { viewModel.selectedChats.collect { updateChatsCount(list = it) } }

        // INVISIBLE keeps the confirm button's space, so the layout does not shift while the
        // keyboard is shown.
        binding.recyclerView?.addOnKeyboardVisibilityListener(
            onKeyboardVisibilityChanged = { isKeyboardVisible ->
                binding.confirmButton.visibility =
                    if (isKeyboardVisible) View.INVISIBLE else View.VISIBLE
                ForwardMessageCallbacks(this, 2)(isKeyboardVisible)
            }
        )

        // Starts at zero, which hides the close button and puts 0 in the title.
        updateChatsCount(list = emptyList())

        showProgressBar()
        val model = viewModel
        // The load runs in viewModelScope, so it is tied to the view model rather than to this
        // view.
        model.viewModelScope.launch { model.loadItems() }
    }

    // The message preview comes first, followed by a section for chats and one for contacts.
    fun buildItems(
        message: Message,
        destinations: MessageForwardDestinations
    ): ArrayList<ForwardItem> {
        // The message header is always first, even when there are no destinations.
        val list = arrayListOf<ForwardItem>(MessageHeaderItem(message))
        // A section header is added only when its list is non-empty. For example, two chats and no
        // contacts give: message, chats header, TOP, BOTTOM.
        if (destinations.conversations.isNotEmpty()) {
            list.add(SectionHeaderItem(getString(R.string.chats)))
            val conversations = destinations.conversations.map(::ConversationEntry)
            // With one conversation, TOP is overwritten by SINGLE on the same item.
            conversations.firstOrNull()?.position = CardPosition.TOP
            conversations.lastOrNull()?.position =
                if (conversations.size == 1) CardPosition.SINGLE else CardPosition.BOTTOM
            list.addAll(conversations)
        }
        if (destinations.contacts.isNotEmpty()) {
            list.add(SectionHeaderItem(getString(R.string.contacts)))
            val contacts = destinations.contacts.map(::ContactEntry)
            contacts.firstOrNull()?.position = CardPosition.TOP
            contacts.lastOrNull()?.position =
                if (contacts.size == 1) CardPosition.SINGLE else CardPosition.BOTTOM
            list.addAll(contacts)
        }
        return list
    }

    fun updateChatsCount(list: List<Any>) {
        with(binding) {
            // GONE removes the close button from the layout while nothing is selected.
            closeButton.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            // With three selected chats, chats_count is formatted with 3, and the close button
            // shows.
            titleTextView.text = resources.getString(R.string.chats_count, list.size)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
