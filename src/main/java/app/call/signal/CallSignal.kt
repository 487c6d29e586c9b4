package app.call.signal

/**
 * What the media room tells the call engine; CallStateCollector turns each into a CallState.
 */
sealed class CallSignal {
    object Accepted : CallSignal()
    object Declined : CallSignal()
    object Connected : CallSignal()
    object Reconnecting : CallSignal()
    object Answered : CallSignal()
    object Dropped : CallSignal()
    object Ended : CallSignal()
}
