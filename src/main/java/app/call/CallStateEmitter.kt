/*
 * Emits a single CallState, fixed at construction, on the manager's signalChannel.
 */
package app.call

class CallStateEmitter(private val callManager: CallManager, private val state: CallState) {
    suspend fun emitState() {
        callManager.signalChannel.emit(state)
    }
}
