/*
 * Shows the user's contacts in a list split into blocked and unblocked sections, narrowed by a
 * search query, and passes list taps on to the view model. onViewCreated starts the flow
 * collectors, sets up the RecyclerView with a single header row, and asks the view model to load.
 * Each load result and each query change goes through applyContactFilter, which rebuilds the whole
 * item list with buildListItems and rebinds the adapter. Each load shows the progress bar, which
 * is hidden again when contacts or an error arrive. Contact actions hand loadUsers to the view
 * model as a callback.
 */
package com.teldalio.teldalio.fragments.main.account

import app.callhistory.BlockUsersAdapter
import app.callhistory.BlockedContactItem
import app.callhistory.BlockedListItem
import app.callhistory.CardPosition
import app.callhistory.HeaderItem3
import app.callhistory.SectionHeaderItem2
import app.callhistory.UnblockedContactItem
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.callbacks.HiltInjectedFragment
import app.ui.account.BlockUsersObserver
import kotlinx.coroutines.CoroutineScope
import app.listeners2.SwitchClickListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.utils.hideProgressBar
import com.teldalio.teldalio.utils.showError
import com.teldalio.teldalio.utils.showProgressBar
import com.teldalio.teldalio.viewmodels.main.account.BlockUsersViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BackListBaseBinding as FragmentBlockUsersBinding

@AndroidEntryPoint
class BlockUsersFragment : HiltInjectedFragment(3) {

    /**
     * Set in onCreateView, and every other method reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: FragmentBlockUsersBinding
    val viewModel: BlockUsersViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_block_users, container, false)
        // Ties data-binding updates to the view's lifecycle rather than the fragment's, so they
        // stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These collectors only start once the view lifecycle reaches STARTED, which happens after
        // this method returns, so the adapter set below is already in place when the first
        // emission reaches applyContactFilter.
        observers()
        listeners()

        // Rows are replaced wholesale on each rebuild, so change animations are turned off to make
        // the swap immediate, and the change duration is zeroed for any other animator type too.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
        }
        binding.recyclerView.itemAnimator?.changeDuration = 0
        // The list starts with only the top header and fills in when the contacts flow emits. The
        // block-unknown flag is read here and again each time the list is rebuilt.
        val adapter = BlockUsersAdapter(
            context = requireContext(),
            blockUnknownUsers = viewModel.state.user.value?.blockUnknownUsers ?: false,
            items = listOf(HeaderItem3()),
            onToggleBlockUnknown = { contact, _ -> viewModel.setContact(contact, { loadUsers() }) },
            onBlockClick = { blocked -> viewModel.updateUnknownUserState(blocked, { loadUsers() }) },
            onUnblockClick = { query -> viewModel.searchQuery.value = query }
        )

        // This must come before the adapter is attached, because RecyclerView throws if stable ids
        // are changed while the adapter has observers.
        adapter.setHasStableIds(true)
        binding.recyclerView.adapter = adapter
        // Shows the progress bar and starts the first load; showContacts or the error collector
        // hides the bar again.
        loadUsers()
    }

    private fun buildListItems(contacts: List<Contact>): List<BlockedListItem> {
        // Each group is sorted by name, and sortedBy puts contacts with a null name first.
        val blocked = contacts.filter { it.blocked }.map { BlockedContactItem(it) }.sortedBy { it.contact.name }
        val unblocked = contacts.filter { !it.blocked }.map { UnblockedContactItem(it) }.sortedBy { it.contact.name }
        val newList = mutableListOf<BlockedListItem>(
            HeaderItem3(),
            SectionHeaderItem2(context?.resources?.getString(R.string.blocked) ?: "")
        )
        // Drop the "blocked" section header when there are no blocked contacts
        if (blocked.isEmpty() && newList.isNotEmpty()) {
            newList.removeAt(newList.lastIndex)
        }
        // Marks the card ends of each group. With three blocked contacts the first is TOP and the
        // third BOTTOM. With one, TOP is set and then overwritten by SINGLE, since first and last
        // are the same item.
        blocked.firstOrNull()?.position = CardPosition.TOP
        blocked.lastOrNull()?.position = if (blocked.size == 1) CardPosition.SINGLE else CardPosition.BOTTOM
        newList.addAll(blocked)
        // The unblocked header is added only when at least one unblocked contact exists.
        if (unblocked.isNotEmpty()) newList.add(SectionHeaderItem2(context?.resources?.getString(R.string.unblocked) ?: ""))
        unblocked.firstOrNull()?.position = CardPosition.TOP
        unblocked.lastOrNull()?.position = if (unblocked.size == 1) CardPosition.SINGLE else CardPosition.BOTTOM
        newList.addAll(unblocked)
        return newList
    }

    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(BlockUsersObserver(this, null) as suspend CoroutineScope.() -> Unit)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A new query is applied to the contacts already held in state, without a reload.
            viewModel.searchQuery.collect { query ->
                applyContactFilter(query, viewModel.state.contacts.value)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each update reloads from the view model, showing the progress bar again.
            viewModel.contactUpdated.collect { loadUsers() }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Hides the progress bar started by loadUsers, so a failed load does not leave it
            // spinning.
            viewModel.errorMessage.collect { errorMessage ->
                hideProgressBar()
                showError(errorMessage.noInternet, errorMessage.message)
            }
        }
    }

    /** The contacts as loaded (BlockUsersObserver): the list rebuilt for the current query. */
    fun showContacts(contacts: List<Contact>) {
        hideProgressBar()
        // Uses the current query so a reload keeps the user's filter.
        applyContactFilter(viewModel.searchQuery.value, contacts)
    }

    private fun loadUsers() {
        showProgressBar()
        viewModel.loadUsers()
    }

    private fun listeners() {
        binding.backButton.setOnClickListener(SwitchClickListener(this, 18))
    }

    private fun applyContactFilter(query: String?, contacts: List<Contact>) {
        // The match is a case-insensitive substring test on the name: query "an" keeps "Diana" and
        // "ANN". Contacts without a name are dropped whenever the query is not empty.
        val filtered = if (query.isNullOrEmpty()) {
            contacts
        } else {
            contacts.filter { contact ->
                contact.name?.lowercase()?.contains(query.lowercase()) ?: false
            }
        }
        binding.recyclerView.adapter?.let { adapter ->
            if (adapter !is BlockUsersAdapter) return
            val newList = buildListItems(filtered)
            adapter.items = newList
            adapter.blockUnknownUsers = viewModel.state.user.value?.blockUnknownUsers ?: false
            // Every row is rebound because the list is replaced rather than diffed.
            adapter.notifyDataSetChanged()
        }
    }
}
