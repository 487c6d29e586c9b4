/*
 * Suspend function object returning handler.viewFinder.getMeasurementApiStatus(), possibly null,
 * when invoked.
 */
package app.deeplink

import kotlinx.coroutines.CoroutineScope

class FetchSessionLambda(
    private val handler: NavOptionsBuilder
) : suspend (CoroutineScope) -> Int? {
    override suspend fun invoke(scope: CoroutineScope): Int? {
        return handler.viewFinder.getMeasurementApiStatus()
    }
}
