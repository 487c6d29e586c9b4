/*
 * After a 30-second delay, if the scope is still active, it launches notifyTimeout on the IO
 * dispatcher without waiting for it, then sends leave and resets the manager.
 */
package app.call

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CallTimeoutChecker(private val scope: CoroutineScope, private val callManager: CallManager) {
    suspend fun check() {
        delay(30_000)
        if (scope.isActive) {
            GlobalScope.launch(Dispatchers.IO) {
                notifyTimeout(callManager)
            }
            callManager.sendLeave()
            callManager.reset()
        }
    }
}
