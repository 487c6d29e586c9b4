/*
 * Suspend function object that captures a Uri and an InputEvent and, when invoked, passes both to
 * handler.viewFinder.registerSource.
 */
package app.deeplink

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope

class UriEventLambda(
    private val handler: NavOptionsBuilder,
    private val uri: Uri,
    private val event: InputEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.viewFinder.registerSource(uri, event)
    }
}
