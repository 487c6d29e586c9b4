/*
 * Resets the speaking and listening flags, then ends both the voice session and the call.
 */
package app.calls.speech

import android.os.Handler
import android.os.Looper
import com.teldalio.teldalio.viewmodels.main.calls.CallViewModel

internal class ResetCallState(private val viewModel: CallViewModel) {

    suspend fun reset() {
        viewModel.isSpeaking = false

        val voiceSession = viewModel.voiceSession
        voiceSession.isListening = true

        // The session end is only queued to the main looper, so callManager.endCall may run before
        // it.
        Handler(Looper.getMainLooper()).post(voiceSession::endCall)
        viewModel.callManager.endCall()
    }
}
