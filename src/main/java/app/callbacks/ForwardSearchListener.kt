/*
 * Filters the forward destinations shown in the list as the search text changes. A non-empty term
 * keeps the conversations whose display name, and the contacts whose name, contain the term,
 * ignoring case. An empty term restores every destination. Both paths read the cached Success
 * result from the view model, rebuild the adapter items with the fragment's buildItems and refresh
 * the whole list.
 */
package app.callbacks

import app.callhistory.ForwardAdapter
import com.teldalio.teldalio.fragments.main.ForwardMessageFragment
import com.teldalio.teldalio.models.MessageForwardDestinations
import com.teldalio.teldalio.utils.EMResult

class ForwardSearchListener(
    private val fragment: ForwardMessageFragment
) : Function1<String, Unit> {
    override fun invoke(searchTerm: String) {
        if (searchTerm.isNotEmpty()) {
            // The list stays as it is when there is no message, no cached state or an Error state,
            // or when the adapter is not a ForwardAdapter.
            fragment.viewModel.message?.let { message ->
                val currentState = fragment.viewModel.resultState.value
                if (currentState != null) {
                    when (val state = currentState as EMResult<MessageForwardDestinations>) {
                        is EMResult.Success -> {
                            // A new destinations object is built from filtered copies, so the
                            // unfiltered result kept in resultState is still there for the next
                            // search.
                            val filteredDestinations = MessageForwardDestinations(
                                conversations = state.data.conversations.filter {
                                    // A null name becomes an empty string, which never contains a
                                    // non-empty term, so unnamed entries drop out. For example,
                                    // the term "Ann" matches "joanna".
                                    it.getDisplayNameString()?.lowercase().orEmpty()
                                        .contains(searchTerm.lowercase())
                                }.toMutableList(),
                                contacts = state.data.contacts.filter {
                                    it.name?.lowercase().orEmpty()
                                        .contains(searchTerm.lowercase())
                                }.toMutableList()
                            )
                            val adapter = fragment.binding.recyclerView.adapter
                            if (adapter is ForwardAdapter) {
                                adapter.items = fragment.buildItems(
                                    message = message,
                                    destinations = filteredDestinations
                                )
                                // Every row is redrawn because the item list is replaced as a
                                // whole.
                                adapter.notifyDataSetChanged()
                            }
                        }
                        is EMResult.Error -> Unit
                    }
                }
            }
        } else {
            fragment.viewModel.message?.let { message ->
                val currentState = fragment.viewModel.resultState.value
                if (currentState != null) {
                    when (val state = currentState as EMResult<MessageForwardDestinations>) {
                        is EMResult.Success -> {
                            val adapter = fragment.binding.recyclerView.adapter
                            if (adapter is ForwardAdapter) {
                                adapter.items = fragment.buildItems(
                                    message = message,
                                    destinations = state.data
                                )
                                adapter.notifyDataSetChanged()
                            }
                        }
                        is EMResult.Error -> Unit
                    }
                }
            }
        }
    }
}
