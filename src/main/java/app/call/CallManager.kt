package app.call

import android.content.Context
import android.media.MediaPlayer
import app.cache.writes.SessionStorage
import app.contacts.CallService
import app.contacts.CallSocketClient
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.api.calls.CallAccess
import com.teldalio.teldalio.models.api.calls.CallMessage
import com.teldalio.teldalio.models.api.calls.CallResponse
import com.teldalio.teldalio.models.api.calls.CallStateUpdate
import com.teldalio.teldalio.models.api.calls.CallStateUpdateMessage
import com.teldalio.teldalio.utils.EMResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import stubs.media.MediaRoom

/**
 * The call engine the app's DI builds once (ProviderSwitch case 7) and hands to the call screens'
 * view models.
 */
class CallManager(
    val context: Context,
    val callService: CallService,
    val websocket: CallSocketClient,
    val sessionStorage: SessionStorage
) : app.contacts.CallStateObserver {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var timeoutJob: Job? = null
    private var observerJob: Job? = null
    private var live = false

    var room: MediaRoom? = null
    var callResponse: CallResponse? = null
    var ringtonePlayer: MediaPlayer? = null

    val signalChannel = MutableSharedFlow<CallState>(extraBufferCapacity = 16)
    val callState: SharedFlow<CallState> = signalChannel
    val callStateChannel = MutableSharedFlow<CallMessage>(extraBufferCapacity = 64)
    val messages: SharedFlow<CallMessage> = callStateChannel
    val incomingMessages: SharedFlow<CallMessage> = callStateChannel
    val messageChannel = MutableSharedFlow<CallStateUpdateMessage>(extraBufferCapacity = 16)

    init {
        websocket.addObserver(this)
    }

    /** Creates the call on the backend and joins its room; true once the callee is being rung. */
    suspend fun placeCall(contact: Contact): Boolean {
        val result = callService.startCall(contact)
        if (result !is EMResult.Success) return false
        callResponse = result.data
        live = true
        connectRoom(result.data.access)
        startTimeout()
        return true
    }

    /** An incoming call rings: its details are loaded; a call already over closes the call screen. */
    suspend fun receiveCall(uuid: String): Boolean {
        val ringing = canStartCall(false, uuid)
        CallStateEmitter(this, if (ringing) CallState.CALL_RINGING else CallState.CALL_ENDED).emitState()
        return ringing
    }

    /** Accepts an incoming call: joins its room and tells the caller over the websocket. */
    suspend fun answerCall(uuid: String): Boolean {
        if (!canStartCall(true, uuid)) return false
        websocket.sendCallState(CallStateUpdateMessage(uuid, CallStateUpdate.OPEN_CALL.value))
        return true
    }

    /** Loads the call; false once it has ended. With [connect], joins its room as well. */
    suspend fun canStartCall(connect: Boolean, uuid: String): Boolean {
        val result = callService.getCallDetails(uuid)
        if (result !is EMResult.Success || result.data.details.closeDate != null) return false
        callResponse = result.data
        live = true
        if (connect) connectRoom(result.data.access)
        return true
    }

    suspend fun connectRoom(access: CallAccess) {
        // The caller joined the room when placing the call, so a callee finds it there.
        val me = sessionStorage.lifecycleStore.value?.id
        val caller = callResponse?.details?.createdBy?.id?.takeIf { it != me }
        val joined = MediaRoom()
        joined.connect(access.endpoint, access.token, listOfNotNull(caller?.toString()))
        room = joined
        observerJob?.cancel()
        observerJob = scope.launch { CallStateObserver(this@CallManager).observe() }
    }

    /** Declines or cancels the call with this uuid on the backend. */
    suspend fun closeCall(uuid: String) {
        callService.endCall(uuid)
        reset()
    }

    /** Hangs up: the peer and the backend are told, then everything is reset. */
    suspend fun endCall() {
        if (live) {
            sendLeave()
            callResponse?.let { callService.endCall(it.details.uuid) }
        }
        reset()
    }

    /** Leaves the room and tells the peer over the websocket that this side closed the call. */
    suspend fun sendLeave() {
        room?.sendLeave()
        CloseCallSender(this).send()
    }

    fun startTimeout() {
        timeoutJob?.cancel()
        timeoutJob = scope.launch { CallTimeoutChecker(this, this@CallManager).check() }
    }

    fun cancelTimeout() {
        timeoutJob?.cancel()
        timeoutJob = null
    }

    fun stopRingtone() {
        val player = ringtonePlayer ?: return
        ringtonePlayer = null
        if (player.isPlaying) player.stop()
        player.release()
    }

    /** Ends the call locally; the call screen gets CALL_ENDED once per call. */
    fun reset() {
        cancelTimeout()
        stopRingtone()
        room?.disconnect()
        room = null
        observerJob?.cancel()
        observerJob = null
        if (live) {
            live = false
            signalChannel.tryEmit(CallState.CALL_ENDED)
        }
    }

    override fun onConnected() {}

    override fun onMessage(message: Message) {}

    override fun onCallStateUpdate(update: CallStateUpdateMessage) {
        scope.launch {
            CallStateUpdateSender(this@CallManager, update).send()
            val details = callResponse?.details
            if (!live || details?.uuid != update.callUuid) return@launch
            when (CallStateUpdate fromRaw update.update) {
                // The callee answered: it joins the room.
                CallStateUpdate.OPEN_CALL ->
                    details.otherParticipants.firstOrNull()?.let { room?.participantJoined(it.id.toString()) }
                CallStateUpdate.CLOSE_CALL -> room?.disconnect() ?: reset()
                else -> {}
            }
        }
    }

    override fun onCallMessage(message: CallMessage) {
        scope.launch { CallMessageSender(this@CallManager, message).send() }
    }
}

/** After 30 s without an answer the backend is told the call ended, so the callee stops ringing. */
suspend fun notifyTimeout(callManager: CallManager) {
    callManager.callResponse?.let { callManager.callService.endCall(it.details.uuid) }
}
