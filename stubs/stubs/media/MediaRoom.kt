// Stands in for LiveKit's Room (io.livekit.android.room.Room, made by LiveKit.create(context) and
// joined with room.connect(url, token)), the call's media connection. The SDK is served, but its
// WebRTC natives load only on a device, so no audio flows here. What the app's call logic reads
// from a room is kept: connected or not, the local microphone's enabled flag, the remote
// participants (as the LiveKit protocol's ParticipantInfo), a leave request, and the room's
// events, told as the app's CallSignal values. No LiveKit server is reached: the remote
// participants are the ones the app's backend reports (told in by the call engine).
package stubs.media

import app.call.signal.CallSignal
import kotlinx.coroutines.flow.MutableSharedFlow
import livekit.LivekitModels
import livekit.LivekitRtc

class MediaRoom {
    class SignalSource {
        val signals = MutableSharedFlow<CallSignal>(replay = 16)
    }

    var url: String? = null
        private set
    var token: String? = null
        private set
    var isConnected = false
        private set
    var isMicrophoneEnabled = false
    var signalSource: SignalSource? = null
        private set
    /** The last leave request sent to the (absent) server. */
    var leaveRequest: LivekitRtc.LeaveRequest? = null
        private set
    private val remote = mutableListOf<LivekitModels.ParticipantInfo>()

    fun participants(): List<LivekitModels.ParticipantInfo> = synchronized(remote) { remote.toList() }

    /** Joins; [present] are the identities the backend reports as already in the room. */
    suspend fun connect(url: String, token: String, present: Collection<String> = emptyList()) {
        this.url = url
        this.token = token
        val source = SignalSource().also { signalSource = it }
        synchronized(remote) { present.forEach { remote.add(participant(it)) } }
        isConnected = true
        isMicrophoneEnabled = true
        source.signals.emit(CallSignal.Accepted)
    }

    fun participantJoined(identity: String) {
        if (!isConnected) return
        synchronized(remote) {
            if (remote.any { it.identity == identity }) return
            remote.add(participant(identity))
        }
        signalSource?.signals?.tryEmit(CallSignal.Connected)
    }

    fun sendLeave() {
        leaveRequest = LivekitRtc.LeaveRequest.newBuilder()
            .setReason(LivekitModels.DisconnectReason.CLIENT_INITIATED)
            .setAction(LivekitRtc.LeaveRequest.Action.DISCONNECT)
            .build()
    }

    fun disconnect() {
        if (!isConnected) return
        isConnected = false
        isMicrophoneEnabled = false
        synchronized(remote) { remote.clear() }
        signalSource?.signals?.tryEmit(CallSignal.Ended)
    }

    private fun participant(identity: String) = LivekitModels.ParticipantInfo.newBuilder()
        .setIdentity(identity)
        .setSid("PA_$identity")
        .setState(LivekitModels.ParticipantInfo.State.ACTIVE)
        .build()
}
