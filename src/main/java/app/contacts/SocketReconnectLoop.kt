/*
 * Runs one websocket connection attempt as a suspend function over a CoroutineScope. It asks the
 * manager's context provider for a URL. On success, it resets the retry counter and runs
 * CallSocketSubscriber as the session block until the session ends. On failure, it closes the HTTP
 * client, may start another connect after a delay, and cancels its scope.
 */
package app.contacts

import com.teldalio.teldalio.utils.EMResult
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.webSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import com.teldalio.teldalio.models.api.WebsocketUrlResponse
import timber.log.Timber
import java.util.concurrent.CancellationException

class SocketReconnectLoop(
    private val manager: CallSocketClient,
    private val client: HttpClient,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = manager.contextProvider.getWebsocketUrl()
        if (result is EMResult.Success<WebsocketUrlResponse>) {
            manager.reconnectAttempts = 0
            try {
                val url = result.data.url
                // Suspends for the life of the session. Errors thrown here are only logged and do
                // not lead to a reconnect from this loop.
                client.webSocket(url, block = CallSocketSubscriber(manager, client))
            } catch (e: Exception) {
                Timber.e(e)
            }
        } else if (result is EMResult.Error) {
            Timber.e(result.exception)
            client.close()
            // Up to maxAttempts fetch failures in a row are retried; a cancellation is not.
            if (result.exception !is CancellationException && ++manager.reconnectAttempts <= manager.maxAttempts) {
                // Wait a second before starting a new connection
                delay(1000L)
                // The counter is incremented before the comparison and is reset only by a
                // successful URL fetch. With maxAttempts = 3, consecutive failures 1 to 3
                // reconnect, and the 4th gives 4 > 3 and stops.
                manager.connect()
            }
            // Cancels this attempt's scope, whether or not a retry was started.
            scope.cancel(null)
        }
    }
}
