/*
 * Holds one call's state for the call screen and hands most call steps (contact check, accepting,
 * rejecting, translation requests and replies, hang-up) to helper objects built around this view
 * model. Toggle states live in LiveData behind Boolean properties; messages is the shared
 * newest-first list, and messageEvents and eventFlow both feed translationsChanged. Connection and
 * translation-approval flows are derived from callManager, and callDuration starts counting only
 * once the call connects. startTranslations cancels earlier jobs before restarting the speech
 * session, while hang-up and cancel run in GlobalScope so they finish after the screen closes.
 */
package com.teldalio.teldalio.viewmodels.main.calls

import android.app.Application
import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cache.writes.SessionStorage
import app.call.CallManager
import app.call.CallState
import app.call.TtsHolder
import app.call.VoiceSession
import app.calls.speech.CollectCallEvents
import app.calls.speech.ContactCallCheck
import app.calls.speech.DenyTranslations
import app.calls.speech.InitTextToSpeech
import app.calls.speech.LoadCallDetails
import app.calls.speech.RejectCall
import app.calls.speech.RequestTranslations
import app.calls.speech.ResetCallState
import app.calls.speech.StopCallRequest
import app.calls.speech.ApproveTranslations
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.models.api.calls.CallMessage
import com.teldalio.teldalio.models.api.calls.CallStateUpdate
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Built by the app's DI (SwitchingProvider) with the dependencies below.
 */
class CallViewModel(application: Application,
                    val context: Context,
                    val callManager: CallManager,
                    val voiceSession: VoiceSession,
                    val ttsHolder: TtsHolder,
                    val sessionStorage: SessionStorage
) : AndroidViewModel(application) {
    var isCallStarted = false

    /** What the screen's toggles set, observed by its controls (app.call.ui's observers). */
    val translationOn = MutableLiveData(false)
    val loudspeakerOn = MutableLiveData(false)
    val micMuted = MutableLiveData(false)
    val participantMuted = MutableLiveData(false)
    /**
     * Reads treat a null LiveData value as false; writes use setValue, so they must happen on the
     * main thread.
     */
    var isTranslationActive: Boolean
        get() = translationOn.value == true
        set(value) { translationOn.value = value }
    var isLoudspeakerOn: Boolean
        get() = loudspeakerOn.value == true
        set(value) { loudspeakerOn.value = value }
    var isMicMuted: Boolean
        get() = micMuted.value == true
        set(value) { micMuted.value = value }
    /**
     * Read-only; muteParticipant is the way to change it.
     */
    val isParticipantMuted: Boolean get() = participantMuted.value == true
    var isSpeaking = false
    var isTranslating = false
    var translationsDenied = false

    val mutableListeningEnabled = MutableStateFlow(true)
    /**
     * Read-only view for observers; writers use mutableListeningEnabled.
     */
    val listeningEnabled: StateFlow<Boolean> = mutableListeningEnabled

    /** Newest first: own transcripts and the peer's translated messages. */
    val messages = mutableListOf<CallMessage>()
    /**
     * The same list object as messages, not a copy.
     */
    val translations: MutableList<CallMessage> get() = messages
    /**
     * With a buffer of 64, tryEmit succeeds without waiting for a slow collector; with no
     * subscribers at all, an emission is dropped.
     */
    val messageEvents = MutableSharedFlow<CallMessage>(extraBufferCapacity = 64)
    val eventFlow = MutableSharedFlow<CallMessage>(extraBufferCapacity = 64)
    val translationsChanged: Flow<CallMessage> = merge(messageEvents, eventFlow)
    /**
     * A buffer of one lets a start result be emitted without suspending while the screen is slow
     * to collect.
     */
    val callResultFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    /** The call's start results, for the screen (false: it could not be started). */
    val events: Flow<Boolean> = callResultFlow
    /**
     * Only false results become this message; true results produce nothing here.
     */
    val errorMessage: Flow<String> = callResultFlow.filter { !it }.map { "Failed to initiate the call." }

    /**
     * Started eagerly with false, so it tracks callState from construction and is true only while
     * the state is CALL_ANSWERED_CONNECTED.
     */
    val isCallConnected: StateFlow<Boolean> = callManager.callState
        .map { it == CallState.CALL_ANSWERED_CONNECTED }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Each channel update maps to true only when its raw update parses to APPROVE_TRANSLATIONS;
     * any other update gives false.
     */
    val isTranslationAccepted: Flow<Boolean> = callManager.messageChannel
        .map { CallStateUpdate fromRaw it.update == CallStateUpdate.APPROVE_TRANSLATIONS }
    val isTranslationStopped: Flow<Boolean> = callManager.messageChannel
        .map { CallStateUpdate fromRaw it.update == CallStateUpdate.DENY_TRANSLATIONS }

    /** mm:ss since the call connected, each second. */
    val callDuration: Flow<String> = flow {
        // Suspends until the first connection, so nothing is emitted while ringing.
        isCallConnected.first { it }
        // elapsedRealtime is monotonic, so changing the wall clock does not shift the timer.
        val start = SystemClock.elapsedRealtime()
        // Loops until the collector is cancelled; a later disconnect does not stop it.
        while (true) {
            // Example: 125000 ms after start gives 125 seconds, shown as 02:05; past 99 minutes
            // the minutes field simply grows wider.
            val seconds = (SystemClock.elapsedRealtime() - start) / 1000
            emit("%02d:%02d".format(seconds / 60, seconds % 60))
            delay(1000)
        }
    }

    /**
     * Jobs of the current translation session, kept so the next start can cancel them.
     */
    private var translationJobs: List<Job> = emptyList()

    suspend fun checkContact(contact: Contact) = ContactCallCheck(this, contact).check()

    suspend fun acceptCall(uuid: String) = LoadCallDetails(this, uuid).load()

    suspend fun checkRemoteComputerReceiver(uuid: String) = RejectCall(this, uuid).reject()

    suspend fun requestTranslations() = RequestTranslations(this).request()

    /**
     * Runs the same DenyTranslations step as rejectTranslations.
     */
    fun cancelTranslations() {
        viewModelScope.launch { DenyTranslations(this@CallViewModel).deny() }
    }

    /**
     * Listens to this side's speech in the user's call language and sends what is recognized as
     * transcripts; readies the voice that speaks the peer's translated messages (which the call
     * screen's message observer hands in).
     */
    fun startTranslations() {
        // Cancelling first keeps repeated starts from leaving two collectors running.
        translationJobs.forEach { it.cancel() }
        // Passes null when no session user or call language is stored.
        voiceSession.start(sessionStorage.lifecycleStore.value?.callLanguage)
        translationJobs = listOf(
            viewModelScope.launch { InitTextToSpeech(this@CallViewModel)() },
            viewModelScope.launch { CollectCallEvents(this@CallViewModel)() }
        )
    }

    /** Hangs up a started call; outlives the screen, which closes right after. */
    fun cleanupCall() {
        // GlobalScope keeps the reset running after viewModelScope is cancelled as the screen
        // closes.
        GlobalScope.launch { ResetCallState(this@CallViewModel).reset() }
    }

    /** Declines (or cancels) the call with this uuid on the backend. */
    fun cancelCall(uuid: String) {
        // GlobalScope, for the same reason as cleanupCall.
        GlobalScope.launch { StopCallRequest(this@CallViewModel, uuid).stop() }
    }

    fun approveTranslations() {
        viewModelScope.launch { ApproveTranslations(this@CallViewModel).approve() }
    }

    fun rejectTranslations() {
        viewModelScope.launch { DenyTranslations(this@CallViewModel).deny() }
    }

    fun muteParticipant(muted: Boolean) {
        // Uses setValue, so it must be called on the main thread.
        participantMuted.value = muted
    }
}
