/*
 * Shows the call history as a pull-to-refresh list whose first row is always a header, followed by
 * the view model's calls with non-archived ones before archived ones. Reloads come from the pull
 * gesture, from regained connectivity and from a call-declined broadcast. Each reload shows the
 * full-screen progress bar only while the list holds nothing but the header. Either a new calls
 * emission or an error stops both spinners. The broadcast receiver is built in onViewCreated and
 * only registered between onStart and onStop, so it always exists before onStart uses it.
 */
package com.teldalio.teldalio.fragments.main.calls

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.callbacks.HiltInjectedFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callhistory.CallHistoryAdapter
import app.callhistory.CallListItem as CallHistoryItem
import app.call.ui.CallHistoryCollector
import app.call.ui.CallHistoryLambda
import app.call.ui.CallHistoryPermissionCallback
import app.callhistory.CallItem
import app.callhistory.UnusedHeader
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.models.api.calls.HistoryCall
import com.teldalio.teldalio.utils.ConnectionLiveData
import com.teldalio.teldalio.utils.hideProgressBar
import com.teldalio.teldalio.utils.px
import com.teldalio.teldalio.utils.showProgressBar
import com.teldalio.teldalio.viewmodels.main.calls.CallHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RefreshRecyclerBaseBinding

@AndroidEntryPoint
class CallHistoryFragment : HiltInjectedFragment(3) {

    companion object {
        /**
         * Item count used when no adapter is set yet, so a missing adapter counts as an empty list
         * in refreshCalls.
         */
        const val defaultIndex = 0
    }

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: RefreshRecyclerBaseBinding
    val viewModel by viewModels<CallHistoryViewModel>()
    private lateinit var callDeclinedReceiver: BroadcastReceiver
    /**
     * Filled only by the user flow collected once the view is started; reading it before the first
     * emission throws.
     */
    lateinit var user: User
    /**
     * Registered as a property initializer because launchers must be registered before the
     * fragment is created. Asks for the microphone before calling back a history row's user.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), CallHistoryPermissionCallback(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_call_history, container, false)
        // Ties data-bound observers to the view's lifecycle, so they stop when the view is
        // destroyed even though the fragment may live on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.refreshLayout.setProgressBackgroundColorSchemeColor(
            resources.getColor(R.color.background_secondary, null)
        )
        binding.refreshLayout.setColorSchemeResources(R.color.main_text)
        // The spinner scales in while moving from the first offset down to the second.
        binding.refreshLayout.setProgressViewOffset(
            true,
            50.px,
            126.px
        )
        binding.refreshLayout.setOnRefreshListener { refreshCalls() }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The header-only list stands for "no calls yet"; the item count of 1 it gives is what
        // refreshCalls and the receiver test for.
        setAdapter(listOf(UnusedHeader()))

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.calls.asFlow().collect { calls ->
                hideProgressBar()
                binding.refreshLayout.isRefreshing = false
                // Each emission replaces the whole adapter rather than updating rows in place.
                setAdapter(buildCallItems(calls))
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.user.collect { user = it }
        }
        // A call-back checks the subscription and the microphone, then opens the call.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.eventFlow.collect(CallHistoryCollector(this@CallHistoryFragment, 1))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // An error only stops the spinners, so the list keeps whatever it last showed.
            viewModel.error.collect {
                hideProgressBar()
                binding.refreshLayout.isRefreshing = false
            }
        }

        callDeclinedReceiver = object : BroadcastReceiver() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onReceive(context: Context?, intent: Intent?) {
                // A count of 1 means only the header is shown, so calls are fetched again; with
                // real rows they are just rebound in place without a reload.
                if (binding.recyclerView.adapter?.itemCount == 1)
                    viewModel.loadCalls()
                else
                    binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
        ConnectionLiveData(requireContext()).observe(viewLifecycleOwner) {
            // Only a true value reloads; losing the connection changes nothing on screen.
            if (it) refreshCalls()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so broadcasts sent while the fragment is stopped are not
        // received.
        requireContext().registerReceiver(
            callDeclinedReceiver,
            IntentFilter("com.teldalio.teldalio.CALL_DECLINED"),
            Context.RECEIVER_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()
        requireContext().unregisterReceiver(callDeclinedReceiver)
    }

    fun setAdapter(
        callItems: List<CallHistoryItem>
    ) {
        // The header's search text filters the rows; a row calls its other participant back.
        binding.recyclerView.adapter = CallHistoryAdapter(
            requireContext(),
            callItems,
            CallHistoryLambda(this, 0),
            CallHistoryLambda(this, 1)
        )
    }

    fun buildCallItems(calls: List<HistoryCall>): ArrayList<CallHistoryItem> {
        // The header always sits at index 0, ahead of every call row.
        val items = arrayListOf<CallHistoryItem>(UnusedHeader())
        items.addAll(
            calls.sortedWith { firstCall, secondCall ->
                when {
                    firstCall.archived.not() && secondCall.archived -> -1
                    firstCall.archived && secondCall.archived.not() -> 1
                    else -> 0
                }
            }.map { CallItem(it) }
        )
        return items
    }

    fun refreshCalls() {
        // For example, no adapter gives 0 and a header-only list gives 1, so both show the
        // progress bar; with five rows only the pull spinner is shown.
        if ((binding.recyclerView.adapter?.itemCount ?: defaultIndex) <= 1)
            showProgressBar()
        viewModel.loadCalls()
    }
}
