/*
 * Coroutine body that collects the owner's non-null chatUpdateFailed values and hands each to a
 * ConversationEventHandler built with kind 3.
 */
package app.callbacks

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.CoroutineScope

class AccountSyncLambda(private val owner: ConversationFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.viewModel.chatUpdateFailed.filterNotNull().collect(ConversationEventHandler(owner, 3))
    }
}
