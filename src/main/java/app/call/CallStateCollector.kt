/*
 * Translates each incoming CallSignal into a CallState emitted on the manager's signalChannel, and
 * drives the manager's ringtone and timeout alongside it. Accepted and Answered choose connecting
 * or connected by whether the room has any participants. Declined and Dropped start the timeout,
 * while Connected, Answered and Reconnecting cancel it. Ended stops the ringtone and resets the
 * manager.
 */
package app.call

import android.media.MediaPlayer
import app.call.signal.CallSignal
import com.teldalio.teldalio.MainApplication
import com.teldalio.teldalio.R
import kotlinx.coroutines.flow.FlowCollector

class CallStateCollector(private val manager: CallManager) : FlowCollector<CallSignal> {
    override suspend fun emit(value: CallSignal) {
        when (value) {
            is CallSignal.Accepted -> {
                // This is true only when a room exists and reports an empty participant list; a
                // null room or null list falls through to the connected branch.
                if (manager.room?.participants()?.isEmpty() == true) {
                    manager.signalChannel.emit(CallState.CALL_ANSWERED_CONNECTING)
                    val caller = manager.callResponse?.details?.createdBy?.id
                    val current = MainApplication.instance?.sessionStorage?.lifecycleStore?.value?.id
                    // Either id may be null, and two nulls compare equal, so the ringtone also
                    // plays when neither id is known.
                    if (caller == current) {
                        // Play ringtone
                        val previous = manager.ringtonePlayer
                        // An existing player that is still playing is stopped and released first,
                        // so two looping players never run at once.
                        if (previous != null && previous.isPlaying) {
                            previous.stop()
                            previous.release()
                        }
                        val player = MediaPlayer.create(manager.context, R.raw.ring).apply {
                            isLooping = true
                            start()
                        }
                        // Kept on the manager so a later Accepted signal can stop and release this
                        // player before starting another.
                        manager.ringtonePlayer = player
                    }
                } else {
                    manager.signalChannel.emit(CallState.CALL_ANSWERED_CONNECTED)
                    manager.cancelTimeout()
                    manager.stopRingtone()
                }
            }
            is CallSignal.Declined -> {
                manager.signalChannel.emit(CallState.CALL_ANSWERED_DISCONNECTED)
                manager.stopRingtone()
                manager.startTimeout()
            }
            is CallSignal.Connected -> {
                manager.signalChannel.emit(CallState.CALL_ANSWERED_CONNECTED)
                manager.cancelTimeout()
                manager.stopRingtone()
            }
            is CallSignal.Reconnecting -> {
                manager.signalChannel.emit(CallState.CALL_ANSWERED_RECONNECTING)
                manager.cancelTimeout()
            }
            is CallSignal.Answered -> {
                if (manager.room?.participants()?.isEmpty() == true) {
                    manager.signalChannel.emit(CallState.CALL_ANSWERED_CONNECTING)
                } else {
                    manager.signalChannel.emit(CallState.CALL_ANSWERED_CONNECTED)
                }
                manager.cancelTimeout()
            }
            is CallSignal.Dropped -> {
                manager.signalChannel.emit(CallState.CALL_ANSWERED_DISCONNECTED)
                manager.stopRingtone()
                manager.startTimeout()
            }
            is CallSignal.Ended -> {
                manager.stopRingtone()
                manager.reset()
            }
        }
    }
}
