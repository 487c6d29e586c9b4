package app.call

import androidx.annotation.StringRes
import com.teldalio.teldalio.R

/**
 * The call screen's states, emitted on CallManager.signalChannel. The call screen hides its top bar
 * while ringing or connecting, shows it once connected, and closes on CALL_ENDED; [statusText] is
 * its status line.
 */
enum class CallState(@StringRes val statusText: Int) {
    CALL_RINGING(R.string.call_status_ringing),
    CALL_ANSWERED_CONNECTING(R.string.call_status_connecting),
    CALL_ANSWERED_CONNECTED(R.string.call_status_connected),
    CALL_ANSWERED_DISCONNECTED(R.string.call_status_disconnected),
    CALL_ANSWERED_RECONNECTING(R.string.call_status_reconnecting),
    CALL_ENDED(R.string.call_status_ended)
}
