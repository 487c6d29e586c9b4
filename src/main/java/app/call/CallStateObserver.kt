/*
 * Feeds the room's signals into a CallStateCollector, returning at once if the room or its signal
 * source is null.
 */
package app.call

class CallStateObserver(private val callManager: CallManager) {

    suspend fun observe() {
        // Observe the room's signal flow
        val room = callManager.room ?: return
        val signalFlow = room.signalSource?.signals ?: return

        signalFlow.collect(CallStateCollector(callManager))
    }
}
