package app.contacts

/**
 * The "call_action" extra of the call notification's intents. MessagingService and
 * NotificationsHandlingBroadcastReceiver send the receiver's actions; the notification's tap and
 * answer intents reach MainActivity, where a tap opens the still unanswered call.
 */
enum class CallState {
    CALLING,
    TIMEOUT,
    DECLINE,
    BUSY,
    END,
    ANSWER,
    MISSED,
    IN_PROGRESS;

    companion object {
        /** The receiver's actions; null for any other. */
        fun parseState(action: String?): CallState? = when (action) {
            "calling" -> CALLING
            "timeout" -> TIMEOUT
            "decline" -> DECLINE
            "busy" -> BUSY
            "call_ended_by_participant" -> END
            "answer" -> ANSWER
            else -> null
        }

        /** MainActivity's actions; null for any other. */
        fun fromString(action: String?): CallState? = when (action) {
            "tap" -> MISSED
            "answer" -> IN_PROGRESS
            else -> null
        }
    }
}
