package app.contacts

/**
 * The two channels of the app's websocket (ActionCable style). A channel is named in frames by its
 * identifier, itself a JSON string such as {"channel":"MessagesChannel"}.
 */
enum class ChannelType(val channel: String) {
    MESSAGES_CHANNEL("MessagesChannel"),
    CALL_CHANNEL("CallChannel");

    fun identifier(): String = "{\"channel\":\"$channel\"}"

    fun channelName(): String = identifier()
}
