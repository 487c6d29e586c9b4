/*
 * Suspend function object that captures a Uri and, when invoked, passes it to
 * handler.viewFinder.registerTrigger.
 */
package app.deeplink

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class UriLambda(
    private val handler: NavOptionsBuilder,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.viewFinder.registerTrigger(uri)
    }
}
