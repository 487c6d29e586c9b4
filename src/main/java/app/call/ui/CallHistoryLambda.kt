/*
 * One callback object whose action code picks one of four call-history tasks: filtering by a
 * search query, loading calls with the tapped call's other participant, showing loaded calls, or
 * refreshing. The incoming value is cast to the type that action expects.
 */
package app.call.ui

import app.callhistory.CallHistoryAdapter
import com.teldalio.teldalio.fragments.main.calls.CallHistoryFragment
import com.teldalio.teldalio.models.api.calls.HistoryCall
import com.teldalio.teldalio.utils.hideProgressBar
import timber.log.Timber
import kotlin.jvm.functions.Function1

class CallHistoryLambda(val fragment: CallHistoryFragment, val action: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val query = value as String
                // An empty query shows every loaded call. Otherwise a call matches when its
                // creator's name contains the query, ignoring case, so "an" matches "Ann"; calls
                // with no creator name never match.
                val callItems = if (query.isEmpty()) {
                    fragment.viewModel.calls.value.orEmpty()
                } else {
                    (fragment.viewModel.calls.value ?: emptyList()).filter { call ->
                        call.createdBy?.name?.lowercase()
                            ?.contains(query.lowercase()) == true
                    }
                }
                // Safe cast: if the list has no CallHistoryAdapter yet, the filtered items are
                // dropped.
                val adapter = fragment.binding.recyclerView.adapter as? CallHistoryAdapter
                adapter?.let {
                    it.items = fragment.buildCallItems(callItems)
                    it.notifyDataSetChanged()
                }
            }

            1 -> {
                (value as HistoryCall).otherParticipant?.let { participant ->
                    fragment.viewModel.loadCallsWithUser(participant)
                }
            }

            2 -> {
                val items = value as List<HistoryCall>?
                fragment.hideProgressBar()
                Timber.d("XNT_Z onViewCreated setAdapter $items")
                fragment.setAdapter(fragment.buildCallItems(items!!))
                // Stops the pull-to-refresh spinner once the new list is set.
                fragment.binding.refreshLayout.isRefreshing = false
            }

            else -> fragment.refreshCalls()
        }
    }
}
