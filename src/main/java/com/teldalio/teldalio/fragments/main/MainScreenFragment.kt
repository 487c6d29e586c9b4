/*
 * Hosts the main screen, a nested navigation host whose conversation and call destinations are
 * driven by the launching intent, a view model and broadcasts. While started, it keeps the view
 * model's websocket connected and tells NotificationsHandlingBroadcastReceiver which chat is open;
 * on stop it tears the socket down and reports that no chat is open. When the view is created, it
 * loads conversations and routes each fetched result to the nested host. It also opens a
 * conversation or call screen named by the activity's intent, refetches a failed list when the
 * network returns, and registers a receiver for refreshing the visible conversation. lastCallUuid
 * survives recreation through the saved state.
 */
package com.teldalio.teldalio.fragments.main

import app.callbacks.HiltInjectedFragment
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.contacts.CallState
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.api.calls.PushNotificationCallData
import com.teldalio.teldalio.receivers.NotificationsHandlingBroadcastReceiver
import com.teldalio.teldalio.utils.NetworkChangesLiveData
import com.teldalio.teldalio.utils.safeNavigate
import com.teldalio.teldalio.viewmodels.main.MainScreenBaseUIState
import com.teldalio.teldalio.viewmodels.MainActivityViewModel
import com.teldalio.teldalio.viewmodels.main.MainScreenViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.ktor.websocket.close
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.databinding.MainScreenBaseBinding as FragmentMainScreenBinding
import app.callbacks.MainScreenCallLanguageChecker
import app.callbacks.MainScreenConversationResultHandler
import app.callbacks.MainScreenNavListener
import app.callbacks.NavigationResetReceiver
import timber.log.Timber

@AndroidEntryPoint
class MainScreenFragment : HiltInjectedFragment(1) {

    val viewModel: MainScreenViewModel by viewModels()
    private val activityViewModel: MainActivityViewModel by activityViewModels()

    private lateinit var binding: FragmentMainScreenBinding

    private lateinit var refreshVisibleConversationReceiver: BroadcastReceiver

    /**
     * Sent as an explicit broadcast to NotificationsHandlingBroadcastReceiver, which tells events
     * apart by the event extra.
     */
    fun sendCallInProgress(inProgress: Boolean) {
        val intent = Intent(requireContext(), NotificationsHandlingBroadcastReceiver::class.java)
        intent.putExtra("event", "call_in_progress")
        intent.putExtra("in_progress", inProgress)
        activity?.sendBroadcast(intent)
    }

    /**
     * A null id means that no chat is open, which is what onStop sends.
     */
    fun sendOpenChatChanged(conversationId: String?) {
        val intent = Intent(requireContext(), NotificationsHandlingBroadcastReceiver::class.java)
        intent.putExtra("event", "current_open_chat_changed")
        intent.putExtra("conversation_id", conversationId)
        activity?.sendBroadcast(intent)
    }

    // Track the current open chat ID
    @JvmField
    var currentOpenChatId: String? = null

    // Track the last handled call UUID
    private var lastCallUuid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started, not created: the checker navigates the nested host, which exists only with the view;
        // it reads the user's call language against the device's list, so it waits for that list.
        lifecycleScope.launchWhenStarted {
            activityViewModel.languagesLoad.join()
            MainScreenCallLanguageChecker(this@MainScreenFragment)()
        }

        // Restore the last handled call UUID
        lastCallUuid = savedInstanceState?.getString("last_call_uuid")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Setup data binding
        binding = FragmentMainScreenBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The last receiver registered in onViewCreated stays registered until the fragment itself
        // is destroyed.
        activity?.unregisterReceiver(refreshVisibleConversationReceiver)
    }

    /**
     * Persisting the UUID stops a recreated fragment from reopening the call screen for the same
     * intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Save the last handled call UUID
        outState.putString("last_call_uuid", lastCallUuid)
    }

    override fun onStart() {
        super.onStart()

        // The socket is reconnected on every start, because onStop closes the session.
        viewModel.connectWebsocket()

        sendOpenChatChanged(currentOpenChatId)
    }

    override fun onStop() {
        super.onStop()

        val websocketService = viewModel.websocketService
        // Cancelling the connection job first keeps it from carrying on after the screen stops.
        websocketService.connectionJob?.cancel()
        websocketService.connectionJob = null
        // close is a suspending call, so it runs in a coroutine; let captures the session before
        // the field is set to null, so the coroutine still has a session to close.
        websocketService.session?.let { lifecycleScope.launch { it.close() } }
        websocketService.session = null
        sendOpenChatChanged(null)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // receiveAsFlow hands each channel element to a single collector, so results are consumed
        // here and are not replayed to other collectors.
        lifecycleScope.launchWhenCreated {
            viewModel.getConversations(false)
            // Each conversation loadConversation fetches (below) is opened in the nested host.
            viewModel.conversationResults.receiveAsFlow().collect(MainScreenConversationResultHandler(this@MainScreenFragment))
        }

        activity?.let { activity: Activity ->
            activity.intent?.let { intent: Intent ->
                // Check for general conversation intent
                val conversationId = intent.getStringExtra("conversation_id")
                // A conversation id in the intent takes priority; call data is read only when the
                // id is absent.
                if (conversationId != null) {
                    Timber.d("Got intent: $conversationId")
                    viewModel.loadConversation(conversationId)
                } else {
                    // Check for specific call data
                    val callData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The typed overload exists from API 33; older versions fall back to the
                        // deprecated untyped one.
                        intent.getParcelableExtra("call_data", PushNotificationCallData::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra("call_data")
                    }
                    // Each call is handled once: an intent with uuid "a" arriving after a
                    // recreation that restored "a" is skipped. If both the saved UUID and the
                    // intent's call data are null, the comparison is equal and nothing happens.
                    if (lastCallUuid != callData?.uuid) {
                        lastCallUuid = callData?.uuid
                        val callAction = intent.getStringExtra("call_action")
                        val callState = CallState.fromString(callAction)
                        // Both a parsed call and a known call_action are required; otherwise only
                        // the stored UUID changes.
                        if (callData != null && callState != null) {
                            Timber.d(callData.toString())
                            when (callState) {
                                // A missed call opens the call screen with initiateSuspendedCall
                                // set, while an in-progress call opens it without.
                                CallState.MISSED -> {
                                    (childFragmentManager.findFragmentById(R.id.mainScreenHostFragment) as NavHostFragment)
                                        .navController.safeNavigate(
                                            com.teldalio.teldalio.MobileNavigationDirections
                                                .actionGlobalShowCallFragment(
                                                    callData = callData,
                                                    initiateSuspendedCall = true,
                                                )
                                        )
                                }

                                CallState.IN_PROGRESS -> {
                                    (childFragmentManager.findFragmentById(R.id.mainScreenHostFragment) as NavHostFragment)
                                        .navController.safeNavigate(
                                            com.teldalio.teldalio.MobileNavigationDirections
                                                .actionGlobalShowCallFragment(
                                                    callData = callData,
                                                    initiateSuspendedCall = false,
                                                )
                                        )
                                }

                                else -> {
                                    // Handle other states if needed
                                }
                            }
                        }
                    }
                }
            }
        }

        val networkChangesLiveData = NetworkChangesLiveData(requireContext())
        networkChangesLiveData.observe(
            viewLifecycleOwner,
            Observer { isConnected ->
                if (isConnected) {
                    // Only a list that failed to load is refetched when connectivity returns; a
                    // list that loaded is left alone.
                    if (viewModel.conversationListStatus.value == MainScreenBaseUIState.MainScreenStatus.FAILED) {
                        viewModel.getConversations(false)
                    }
                }
            },
        )

        // Navigate or perform actions based on the current destination
        val navHostFragment = childFragmentManager.findFragmentById(R.id.mainScreenHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        navController.addOnDestinationChangedListener(MainScreenNavListener(this))
        // onViewCreated runs again when the view is recreated while the fragment instance and its
        // registered receiver survive, so the old receiver is unregistered first to keep a single
        // registration.
        if (::refreshVisibleConversationReceiver.isInitialized) {
            activity?.unregisterReceiver(refreshVisibleConversationReceiver)
        }
        refreshVisibleConversationReceiver =
            NavigationResetReceiver(this@MainScreenFragment, navHostFragment)
        val filter = IntentFilter("com.teldalio.teldalio.REFRESH_VISIBLE CONVERSATION")
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within the app.
        activity?.registerReceiver(refreshVisibleConversationReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }
}
