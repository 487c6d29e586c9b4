package events

/**
 * The "event" extra of the broadcasts MainScreenFragment sends to
 * NotificationsHandlingBroadcastReceiver.
 */
enum class NotificationEvent(val eventName: String) {
    UPDATE_NOTIFICATION_TEXT("current_open_chat_changed"),
    TOGGLE_SOUND("call_in_progress"),
}
