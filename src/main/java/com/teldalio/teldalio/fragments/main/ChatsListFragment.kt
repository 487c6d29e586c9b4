/*
 * Shows the conversation list in a pull-to-refresh RecyclerView. The view model loads
 * conversations, and collectors started in onViewCreated feed its results, update events, load
 * events and errors back into the fragment. Rows are shown by replacing the whole adapter, with a
 * header always first. The view model listens to the websocket service only between onStart and
 * onStop. Picking a chat runs the view model's onChatSelected, which opens the chat screen.
 */
package com.teldalio.teldalio.fragments.main

import app.callbacks.ChatsListCallback
import app.callbacks.ChatsListEmptyCollector
import app.callbacks.ChatsListObserveCoroutine
import app.callhistory.ConversationListAdapter
import app.callhistory.ConversationListItem
import app.callhistory.ListEntry
import app.callhistory.UnusedListHeader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.Conversation
import com.teldalio.teldalio.utils.ConnectionLiveData
import com.teldalio.teldalio.utils.px
import com.teldalio.teldalio.utils.showProgressBar
import com.teldalio.teldalio.viewmodels.main.ChatsListViewModel
import app.sorting.SortComparator
import app.databinding.RefreshRecyclerBaseBinding2 as RefreshRecyclerBaseBinding
import fragments.ConversationsListFragmentDirections
import app.callbacks.HiltInjectedFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChatsListFragment : HiltInjectedFragment(0) {

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RefreshRecyclerBaseBinding

    val viewModel: ChatsListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = RefreshRecyclerBaseBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner animates between offsets 50.px and 126.px and restarts the same load as the
        // first view.
        binding.refreshLayout.setProgressBackgroundColorSchemeColor(
            resources.getColor(
                R.color.background_secondary,
                null
            )
        )
        binding.refreshLayout.setColorSchemeResources(R.color.main_text)
        binding.refreshLayout.setProgressViewOffset(true, 50.px, 126.px)
        binding.refreshLayout.setOnRefreshListener { refreshConversations(this) }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // Starting with the header alone gives an item count of 1, so the refresh below shows the
        // progress bar.
        setAdapterItems(listOf(UnusedListHeader()))
        // Each new view (the first one, and after Back from a chat, with a new view model) loads the list.
        refreshConversations(this)

        // Each list the view model publishes replaces the rows (ChatsListCallback kind 2).
        lifecycleScope.launchWhenStarted(ChatsListObserveCoroutine(this, null) as suspend CoroutineScope.() -> Unit)

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each update event is passed to ChatsListCallback kind 3.
            viewModel.updateChatEvents.collect { ChatsListCallback(3, this@ChatsListFragment)(it) }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.loadEvents.collect(ChatsListEmptyCollector(this@ChatsListFragment, 0))
        }
        // Stored on the view model and reassigned for every new view, so it always navigates from
        // the current fragment.
        viewModel.onChatSelected = { conversationListItem ->
            val options = navOptions {
                // Keeps a second copy of the chat destination from stacking when it is already on
                // top.
                launchSingleTop = true
                anim {
                    enter = R.anim.slide_in_right
                    exit = R.anim.fade_out
                    popEnter = R.anim.fade_in
                    popExit = R.anim.slide_out_right
                }
            }

            findNavController().navigate(
                ConversationsListFragmentDirections.actionConversationsListFragmentToChatFragment(
                    conversationListItem
                ), options
            )
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.errorEvents.collect(ChatsListEmptyCollector(this@ChatsListFragment, 2))
        }

        // A connectivity change only redraws every existing row; it loads no new data.
        ConnectionLiveData(requireContext()).observe(viewLifecycleOwner) {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Builds a new adapter on every call instead of updating the current one, passing
     * ChatsListCallback kinds 0 and 1 as its callbacks.
     */
    fun setAdapterItems(items: List<ListEntry>) {
        binding.recyclerView.adapter =
            ConversationListAdapter(requireContext(),
                items,
                ChatsListCallback(0, this),
                ChatsListCallback(1, this))
    }

    override fun onStart() {
        super.onStart()
        // The view model receives websocket updates only while the fragment is started; onStop
        // removes it again.
        viewModel.websocketService.addObserver(viewModel)
    }

    override fun onStop() {
        super.onStop()
        viewModel.websocketService.observers.remove(viewModel)
    }

    companion object {

        @JvmStatic
        fun refreshConversations(fragment: ChatsListFragment): Unit = with(fragment) {
            // The progress bar appears only when the list holds at most the header. Header-only
            // gives a count of 1 and shows it, while a header plus five conversations gives 6 and
            // leaves the list on screen. A null adapter counts as 0.
            if ((binding.recyclerView.adapter?.itemCount ?: 0) <= 1) {
                showProgressBar()
            }
            // Launched in viewModelScope, so the load keeps running if the view is destroyed
            // before it finishes.
            viewModel.viewModelScope.launch {
                viewModel.loadConversations()
            }
        }

        /**
         * The header always comes first, followed by the conversations ordered by
         * SortComparator(4). An empty input yields just the header.
         */
        @JvmStatic
        fun buildListItems(fragment: ChatsListFragment, conversations: List<Conversation>): MutableList<ListEntry> =
            mutableListOf<ListEntry>(
                UnusedListHeader()
            ).apply {
                addAll(
                    conversations
                        .sortedWith(SortComparator(4))
                        .map { ConversationListItem(it) }
                )
            }

    }

}
