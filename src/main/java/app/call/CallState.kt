package app.call

/**
 * The call screen's states, emitted on CallManager.signalChannel. The call screen hides its top bar
 * while ringing or connecting, shows it once connected, and closes on CALL_ENDED.
 */
enum class CallState {
    CALL_RINGING,
    CALL_ANSWERED_CONNECTING,
    CALL_ANSWERED_CONNECTED,
    CALL_ANSWERED_DISCONNECTED,
    CALL_ANSWERED_RECONNECTING,
    CALL_ENDED
}
