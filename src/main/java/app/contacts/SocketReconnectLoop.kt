package app.contacts

import com.teldalio.teldalio.utils.EMResult
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.webSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import om.LogHolder
import java.util.concurrent.CancellationException

/**
 * Runs one connection attempt inside the given scope, and cancels that scope whenever the URL
 * fetch fails.
 */
class SocketReconnectLoop(
    private val manager: CallSocketClient,
    private val client: HttpClient,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = manager.owner.fetchUrl()
        if (result is EMResult.Success) {
            // A fetched URL clears the counter, so only back-to-back fetch failures add up.
            manager.pendingCount = 0
            try {
                val url = result.data.url
                client.webSocket(url, block = CallSocketSubscriber(manager, client))
            } catch (e: Exception) {
                LogHolder.logger.log()
            }
        } else if (result is EMResult.Error) {
            LogHolder.logger.log()
            client.close()
            // Because of the short-circuit, a cancellation never advances the counter.
            if (result.exception !is CancellationException && ++manager.pendingCount >= manager.maxAttempts) {
                // Wait a second before starting a new connection
                delay(1000L)
                manager.connect()
            }
            // Runs on every error path, even after a new connection was started.
            scope.cancel(null)
        }
    }
}
