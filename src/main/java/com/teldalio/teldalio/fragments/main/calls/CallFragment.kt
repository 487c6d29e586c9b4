/*
 * Shows a single call as a full-screen dialog and drives it from ringing through answering to
 * hanging up. For an unanswered incoming call it plays the ringtone and a looping vibration and
 * shows answer and decline buttons. Once the call is taken, it checks the microphone permission,
 * accepts the call through CallViewModel and swaps in the in-call controls. Two sets of buttons,
 * on the main screen and on inputBar, call the same toggles and are kept showing the same state.
 * Coroutines started while the view is at least STARTED connect CallViewModel's flows to the
 * views; endCall tears down audio, translation and navigation in a fixed order.
 */
package com.teldalio.teldalio.fragments.main.calls

import app.callhistory.CallTranslationAdapter
import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.RingtoneManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.call.ui.CallBackDialog
import app.call.ui.CallClickListener
import app.call.ui.CallFlowObserver
import app.call.ui.CallLoudspeakerObserver
import app.call.ui.CallMessageObserver
import app.call.ui.CallMicObserver
import app.call.ui.CallModelFlowObserver
import app.call.ui.CallParticipantObserver
import app.call.ui.CallStateObserver
import app.call.ui.CallTranslationObserver
import app.call.ui.CallFragmentArgs
import app.call.ui.CallStateUpdateCollector
import com.teldalio.teldalio.models.api.calls.CallStateUpdate
import kotlinx.coroutines.flow.filter
import com.teldalio.teldalio.MainApplication
import com.teldalio.teldalio.R
import com.teldalio.teldalio.receivers.NotificationsHandlingBroadcastReceiver
import com.teldalio.teldalio.utils.isLoudspeakerOn
import com.teldalio.teldalio.utils.loadRoundedProfile
import com.teldalio.teldalio.utils.px
import com.teldalio.teldalio.utils.resetAudioManager
import com.teldalio.teldalio.utils.switchToLoudspeaker
import com.teldalio.teldalio.utils.switchToPhoneSpeaker
import com.teldalio.teldalio.viewmodels.main.calls.CallViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CallTranslationBinding
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.cache.writes.NotificationsHandlingStorage

@AndroidEntryPoint
class CallFragment : DialogFragment() {
    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun applyTranslationOn(self: CallFragment) {
            self.binding.moreButton.setImageDrawable(
                self.resources.getDrawable(
                    R.drawable.ic_call_translation_on,
                    null
                )
            )
            self.binding.moreButton.setBackgroundResource(R.drawable.bg_call_option_selected)

            self.binding.inputBar.disclaimerConstraintLayout.visibility = View.VISIBLE
            self.binding.inputBar.translationButton.setImageDrawable(
                self.resources.getDrawable(
                    R.drawable.ic_call_translation_on,
                    null
                )
            )
            self.binding.inputBar.translationButton.setBackgroundResource(R.drawable.bg_call_option_selected)

            self.callViewModel.isTranslationActive = true
            self.callViewModel.startTranslations()
        }
    }

    private lateinit var audioManager: AudioManager
    /**
     * Only endCall uses this, dismissing it if it is set.
     */
    @JvmField var dialog: AlertDialog? = null
    lateinit var binding: CallTranslationBinding
    /**
     * Holds the navigation arguments (user, callData, incomingUnanswered) that every step below
     * reads; user and callData may each be null.
     */
    val notificationViewModel by navArgs<CallFragmentArgs>()

    @Inject
    lateinit var notificationsHandlingStorage: NotificationsHandlingStorage

    /**
     * The owner is still this fragment, so the ViewModel and its flags (isCallStarted,
     * isTranslationActive and the rest) outlive a configuration change and are what onCreate and
     * onViewCreated read back after recreation.
     */
    val callViewModel: CallViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    /**
     * With the repeat index DEFAULT_FLAGS = 0, createWaveform waits 0 ms, vibrates 500 ms, pauses
     * 1000 ms, vibrates 500 ms, and so on, then loops from the start: a 3500 ms cycle that runs
     * until stopRinging cancels it.
     */
    private val vibrationPattern = longArrayOf(0, 500, 1000, 500, 1000, 500)

    /**
     * Launcher for the runtime permission request
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            if (results.values.all { it }) {
                startCall()
            } else {
                // Without the microphone the call is declined, as the decline button does.
                notificationViewModel.callData?.let { callViewModel.cancelCall(it.uuid) }
                endCall()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Takes the storage straight from the application's generated singleton component and
        // overwrites the injected field. This happens before the ringing code below stores the
        // ringtone and uses the vibrator.
        notificationsHandlingStorage = ((requireContext().applicationContext as MainApplication).generatedComponent() as app.di.SingletonComponentImpl).notificationsHandlingStorageProvider.get() as NotificationsHandlingStorage
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CallDialogStyle)
        val audio = requireContext().getSystemService(Context.AUDIO_SERVICE)
        audioManager = audio as AudioManager
        // isCallStarted is seeded from the arguments only on the first creation. After recreation
        // the ViewModel keeps its value, and the permission check is not repeated.
        val firstCreate = savedInstanceState == null
        if (firstCreate) callViewModel.isCallStarted = !notificationViewModel.incomingUnanswered
        if (callViewModel.isCallStarted) {
            if (firstCreate) checkPermissionAndStart()
        } else {
            // Without an application instance there is no ringtone or vibration, but the remote
            // check below still runs.
            MainApplication.instance?.let {
                val notD = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                // The ringtone is kept in the shared storage so that stopRinging can stop it
                // later.
                notificationsHandlingStorage.ringtone = RingtoneManager.getRingtone(it, notD)
                notificationsHandlingStorage.ringtone?.play()

                val vibrationEffect =
                    VibrationEffect.createWaveform(vibrationPattern, DEFAULT_FLAGS)
                notificationsHandlingStorage.vibrator?.vibrate(vibrationEffect)
            }
            notificationViewModel.callData?.uuid?.let { uuid ->
                val model = callViewModel
                // Launched in viewModelScope, so the check keeps running across fragment
                // recreation.
                model.viewModelScope.launch { model.checkRemoteComputerReceiver(uuid) }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Hands this fragment to the dialog it builds.
        return CallBackDialog(this, requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_call, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Together with onResume, this keeps the screen on only while the call screen is resumed.
        activity?.window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStart() {
        super.onStart()
        // Pairs with onStop: translation that was active is restarted each time the screen becomes
        // visible again.
        if (callViewModel.isTranslationActive) {
            callViewModel.startTranslations()
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen silences an unanswered call's ringtone and vibration.
        stopRinging()

        if (callViewModel.isTranslationActive) {
            val session = callViewModel.voiceSession
            // The flag is set at once, while disconnect is posted to run after the current
            // main-thread message. endCall and disableTranslation follow the same two steps.
            session.isDisconnecting = true
            Handler(Looper.getMainLooper()).post { session.disconnect() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleTextView.visibility = View.INVISIBLE
        // A started call goes straight to the in-call controls. Otherwise the incoming layout
        // shows cameraButton and micButton and hides backButton.
        if (callViewModel.isCallStarted) {
            showConnectedState()
        } else {
            callViewModel.isCallStarted = false
            binding.backButton.visibility = View.INVISIBLE
            binding.cameraButton.visibility = View.VISIBLE
            binding.micButton.visibility = View.VISIBLE
        }

        // Hidden until applyTranslationOn shows it.
        binding.inputBar.disclaimerConstraintLayout.visibility = View.GONE

        binding.inputBar.contactImageView.loadRoundedProfile(
            notificationViewModel.user?.profilePicture,
            20.px
        )
        // Falls back to callData's userName when there is no user or the user has no name;
        // subtitleTextView below uses the same rule.
        binding.inputBar.contactNameTextView.text = notificationViewModel.user?.name
                ?: notificationViewModel.callData?.userName
        // Initial text; the lifecycleStore collector further down rewrites it on every change. A
        // missing language fills the placeholder with an empty string.
        binding.inputBar.disclaimerTextView.text =
            getString(
                R.string.call_translation_disclaimer,
                callViewModel.sessionStorage.lifecycleStore.value?.displayedCallLanguage ?: ""
            )
        // translationsChanged redraws the whole list with notifyDataSetChanged, and without an
        // animator those full refreshes are not animated.
        binding.inputBar.translationsRecyclerView.itemAnimator = null
        binding.inputBar.translationsRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.inputBar.translationsRecyclerView.adapter = CallTranslationAdapter(
            requireContext(),
            callViewModel.translations
        )

        binding.inputBar.micButton.setOnClickListener { toggleMicrophone() }
        binding.inputBar.muteParticipantButton.setOnClickListener { toggleParticipantMute() }
        binding.inputBar.speakerButton.setOnClickListener { toggleLoudspeaker() }
        binding.inputBar.translationButton.setOnClickListener { toggleTranslation() }
        binding.inputBar.endCallButton.setOnClickListener(CallClickListener(this, 4))

        binding.avatarImageView.loadRoundedProfile(notificationViewModel.user?.profilePicture, 40.px)
        binding.subtitleTextView.text = notificationViewModel.user?.name ?: notificationViewModel.callData?.userName

        // launchWhenStarted suspends each collector while the view is below STARTED. When a
        // connection is reported, the screen moves to the in-call controls even if the user never
        // tapped answer here.
        lifecycleScope.launchWhenStarted {
            callViewModel.isCallConnected.collect { connected ->
                if (connected) showConnectedState()
            }
        }
        // The call state (CallFlowObserver) closes the screen when the call ends.
        lifecycleScope.launchWhenStarted { CallFlowObserver() }
        lifecycleScope.launchWhenStarted { CallStateObserver() }
        lifecycleScope.launchWhenStarted { CallLoudspeakerObserver() }
        lifecycleScope.launchWhenStarted { CallParticipantObserver() }
        lifecycleScope.launchWhenStarted { CallMicObserver() }
        lifecycleScope.launchWhenStarted { CallModelFlowObserver() }
        lifecycleScope.launchWhenStarted { CallTranslationObserver() }
        lifecycleScope.launchWhenStarted { CallMessageObserver(this) }
        lifecycleScope.launchWhenStarted {
            // Translation turns on only through this path, after the request sent by
            // toggleTranslation is accepted.
            callViewModel.isTranslationAccepted.collect { accepted ->
                if (accepted) applyTranslationOn(this@CallFragment)
            }
        }
        lifecycleScope.launchWhenStarted {
            callViewModel.isTranslationStopped.collect { stopped ->
                if (stopped) disableTranslation()
            }
        }
        // The peer's translation request asks here: Enable approves, Deny rejects.
        lifecycleScope.launchWhenStarted {
            // Only messages whose raw update maps, through the infix fromRaw, to
            // REQUEST_TRANSLATIONS reach the collector; every other message is dropped here.
            callViewModel.callManager.messageChannel
                .filter { CallStateUpdate fromRaw it.update == CallStateUpdate.REQUEST_TRANSLATIONS }
                .collect(CallStateUpdateCollector(this@CallFragment, this))
        }
        lifecycleScope.launchWhenStarted {
            callViewModel.translationsChanged.collect {
                binding.inputBar.translationsRecyclerView.adapter?.notifyDataSetChanged()
            }
        }
        lifecycleScope.launchWhenStarted {
            // Each emitted message is shown as a long toast.
            callViewModel.errorMessage.collect { message ->
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        }
        lifecycleScope.launchWhenStarted {
            // Keeps the disclaimer language in step with lifecycleStore, which toggleTranslation
            // also reads.
            callViewModel.sessionStorage.lifecycleStore.asFlow().collect { user ->
                binding.inputBar.disclaimerTextView.text = getString(
                    R.string.call_translation_disclaimer,
                    user?.displayedCallLanguage ?: ""
                )
            }
        }

        /* Options - Main screen */
        binding.emojiButton.setOnClickListener { toggleMicrophone() }
        binding.stickerButton.setOnClickListener { toggleParticipantMute() }
        binding.sendButton.setOnClickListener { toggleLoudspeaker() }
        binding.moreButton.setOnClickListener { toggleTranslation() }

        binding.backButton.setOnClickListener(CallClickListener(this, 4))
        // Answers the incoming call: ringing stops, the in-call controls appear at once, and the
        // call is accepted after the permission check.
        binding.cameraButton.setOnClickListener {
            stopRinging()
            showConnectedState()
            checkPermissionAndStart()
        }
        binding.micButton.setOnClickListener(CallClickListener(this, 5))

        lifecycleScope.launchWhenStarted {
            // The title stays invisible, as set at the top of this method, until the first
            // duration arrives.
            callViewModel.callDuration.collect { duration ->
                binding.titleTextView.visibility = View.VISIBLE
                binding.titleTextView.text = duration
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Runs in this order: ringing and the notification stop, the dialog closes, audio routing is
     * reset, the window no longer shows over the lock screen, translation is marked inactive, the
     * voice session disconnects on a later main-thread turn, and the screen navigates up.
     */
    fun endCall() {
        stopRinging()
        stopCallNotification()
        dialog?.dismiss()
        audioManager.resetAudioManager()
        activity?.setShowWhenLocked(false)
        callViewModel.isTranslationActive = false
        val session = callViewModel.voiceSession
        session.isDisconnecting = true
        Handler(Looper.getMainLooper()).post { session.disconnect() }
        findNavController().navigateUp()
    }

    /**
     * Resets both translation buttons and the disclaimer and disconnects the voice session. The
     * ViewModel's translations are not cancelled here; toggleTranslation does that before calling
     * this.
     */
    fun disableTranslation() {
        binding.moreButton.setImageDrawable(
            resources.getDrawable(
                R.drawable.ic_call_translation_off,
                null
            )
        )
        binding.moreButton.setBackgroundResource(R.drawable.bg_call_option_normal)

        binding.inputBar.disclaimerConstraintLayout.visibility = View.GONE
        binding.inputBar.translationButton.setImageDrawable(
            resources.getDrawable(
                R.drawable.ic_call_translation_off,
                null
            )
        )
        binding.inputBar.translationButton.setBackgroundResource(R.drawable.bg_call_option_normal)

        callViewModel.isTranslationActive = false
        val session = callViewModel.voiceSession
        session.isDisconnecting = true
        Handler(Looper.getMainLooper()).post { session.disconnect() }
    }

    fun checkPermissionAndStart() {
        // Audio is routed to the phone speaker before any permission prompt, so a call always
        // starts on the earpiece.
        audioManager.switchToPhoneSpeaker()

        /* This grabs a list of all perms that we need to attempt to request */
        val permissions =
            listOf<String>(
                Manifest.permission.RECORD_AUDIO,
                /* Add more perms here that we need */
            ).filter {
                // Keeps only the permissions still denied. If none remain, the call starts without
                // a prompt; otherwise permissionLauncher decides between startCall and endCall.
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    it
                ) == PackageManager.PERMISSION_DENIED
            }.toTypedArray() // Cast to match syntax of launch()

        /* Request the missing permissions, or start the call right away if all are granted */
        if (permissions.isNotEmpty()) {
            permissionLauncher.launch(permissions)
        } else {
            startCall()
        }
    }

    private fun startCall() {
        // The contact check runs in GlobalScope and is not cancelled if the fragment or the
        // ViewModel goes away.
        notificationViewModel.user?.toContact()?.let { contact ->
            val model = callViewModel
            GlobalScope.launch { model.checkContact(contact) }
        }
        // Accepting the call and taking down the notification both need callData; without it,
        // neither happens.
        notificationViewModel.callData?.let {
            val model = callViewModel
            val uuid = it.uuid
            model.viewModelScope.launch { model.acceptCall(uuid) }
            stopCallNotification()
        }
    }

    /**
     * An incoming call rings in its notification too, until the receiver's 30-second timeout: once
     * the call is answered or over, the receiver takes both down ("answer").
     */
    private fun stopCallNotification() {
        // Without call data there is nothing to broadcast.
        val data = notificationViewModel.callData ?: return
        requireContext().sendBroadcast(
            Intent(requireContext(), NotificationsHandlingBroadcastReceiver::class.java)
                .putExtra("call_data", data)
                .putExtra("call_action", "answer")
        )
    }

    fun stopRinging() {
        // The ringtone is stopped only while it is playing, but the vibrator is cancelled every
        // time. A null ringtone or vibrator is skipped.
        if (notificationsHandlingStorage.ringtone?.isPlaying == true) {
            notificationsHandlingStorage.ringtone?.stop()
        }
        notificationsHandlingStorage.vibrator?.cancel()
    }

    /* Show the in-call controls and hide the incoming call buttons */
    fun showConnectedState() {
        // Setting the flag here lets onCreate and onViewCreated come back to this state after
        // recreation.
        callViewModel.isCallStarted = true
        binding.backButton.visibility = View.VISIBLE
        binding.cameraButton.visibility = View.INVISIBLE
        binding.micButton.visibility = View.INVISIBLE
        // Each button's word (layout fragment_call) shows with it.
        binding.root.findViewById<View>(R.id.endCallLabel).visibility = View.VISIBLE
        binding.root.findViewById<View>(R.id.answerLabel).visibility = View.INVISIBLE
        binding.root.findViewById<View>(R.id.declineLabel).visibility = View.INVISIBLE
    }

    fun toggleLoudspeaker() {
        // The current route decides the direction. Both speaker buttons (sendButton on the main
        // screen and speakerButton on inputBar) get the same look, and the ViewModel records the
        // new state.
        if (audioManager.isLoudspeakerOn()) {
            audioManager.switchToPhoneSpeaker()
            binding.sendButton.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_call_speaker_off,
                    null
                )
            )
            binding.sendButton.setBackgroundResource(R.drawable.bg_call_option_normal)
            binding.inputBar.speakerButton.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_call_speaker_off,
                    null
                )
            )
            binding.inputBar.speakerButton.setBackgroundResource(R.drawable.bg_call_option_normal)

            callViewModel.isLoudspeakerOn = false
        } else {
            audioManager.switchToLoudspeaker()
            binding.sendButton.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_call_speaker_on,
                    null
                )
            )
            binding.sendButton.setBackgroundResource(R.drawable.bg_call_option_selected)
            binding.inputBar.speakerButton.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_call_speaker_on,
                    null
                )
            )
            binding.inputBar.speakerButton.setBackgroundResource(R.drawable.bg_call_option_selected)

            callViewModel.isLoudspeakerOn = true
        }
    }

    fun toggleMicrophone() {
        // The current mute state is read first: the views and isMicMuted are set to the opposite,
        // and only then does the last line flip the AudioManager. For example, unmuted (false)
        // leads to the selected look, isMicMuted = true, and then isMicrophoneMute = true.
        if (audioManager.isMicrophoneMute) {
            binding.emojiButton.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_call_disable_mic_off,
                    null
                )
            )
            binding.emojiButton.setBackgroundResource(R.drawable.bg_call_option_normal)
            binding.inputBar.micButton.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_call_disable_mic_off,
                    null
                )
            )
            binding.inputBar.micButton.setBackgroundResource(R.drawable.bg_call_option_normal)

            callViewModel.isMicMuted = false
        } else {
            binding.emojiButton.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_call_disable_mic_on,
                    null
                )
            )
            binding.emojiButton.setBackgroundResource(R.drawable.bg_call_option_selected)
            binding.inputBar.micButton.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_call_disable_mic_on,
                    null
                )
            )
            binding.inputBar.micButton.setBackgroundResource(R.drawable.bg_call_option_selected)

            callViewModel.isMicMuted = true
        }

        audioManager.isMicrophoneMute = !audioManager.isMicrophoneMute
    }

    fun toggleTranslation() {
        var hasValidTranslationSetting = false

        // A request needs lifecycleStore to hold a value whose displayedCallLanguage is set.
        // Otherwise the not-set toast below is shown.
        callViewModel.sessionStorage.lifecycleStore.value?.let {
            if (it.displayedCallLanguage != null) {
                hasValidTranslationSetting = true
                // Turning off is local and immediate. Turning on only sends a request, and the UI
                // changes later in applyTranslationOn.
                if (callViewModel.isTranslationActive) {
                    callViewModel.cancelTranslations()
                    disableTranslation()
                } else {
                    val model = callViewModel
                    model.viewModelScope.launch { model.requestTranslations() }

                    Toast.makeText(
                        context,
                        resources.getString(R.string.translations_requested_description),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        if (!hasValidTranslationSetting) {
            Toast.makeText(
                context,
                resources.getString(R.string.translations_request_not_set),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    fun toggleParticipantMute() {
        // The ViewModel's isParticipantMuted decides the direction, and muteParticipant is passed
        // the new state after both buttons are updated.
        if (callViewModel.isParticipantMuted) {
            binding.stickerButton.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_call_mute_participant_off,
                    null
                )
            )
            binding.stickerButton.setBackgroundResource(R.drawable.bg_call_option_normal)
            binding.inputBar.muteParticipantButton.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_call_mute_participant_off,
                    null
                )
            )
            binding.inputBar.muteParticipantButton.setBackgroundResource(R.drawable.bg_call_option_normal)

            callViewModel.muteParticipant(false)
        } else {
            binding.stickerButton.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_call_mute_participant_on,
                    null
                )
            )
            binding.stickerButton.setBackgroundResource(R.drawable.bg_call_option_selected)
            binding.inputBar.muteParticipantButton.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_call_mute_participant_on,
                    null
                )
            )
            binding.inputBar.muteParticipantButton.setBackgroundResource(R.drawable.bg_call_option_selected)

            callViewModel.muteParticipant(true)
        }
    }
}
