/*
 * Coroutine body that collects the owner's non-null profileSyncStatus values and passes each to a
 * ConversationEventHandler of kind 4.
 */
package app.callbacks

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.CoroutineScope

class ProfileSyncLambda(private val owner: ConversationFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.viewModel.profileSyncStatus.filterNotNull().collect(ConversationEventHandler(owner, 4))
    }
}
