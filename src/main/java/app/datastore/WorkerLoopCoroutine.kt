package app.datastore

import app.actor.ForwardedMessageBinding
import app.closeable.CloseableUtils
import app.coroutines.CoroutineScope

// Consumes queued messages one by one until the remaining count drops to zero.
class WorkerLoopCoroutine(private val actor: ForwardedMessageBinding) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(launchScope: CoroutineScope) {
    // The loop may start only with at least one message counted.
    if (actor.remainingMessages.get() <= 0) throw IllegalStateException("Check failed.".toString())
    while (true) {
      // Cancellation of the actor's scope is checked before each receive.
      CloseableUtils.ensureActive(actor.scope)
      actor.consumeMessage(actor.messageQueue.receive())
      // The count drops only after a message is consumed, so the loop ends right after the last
      // one.
      if (actor.remainingMessages.decrementAndGet() == 0) break
    }
  }
}
