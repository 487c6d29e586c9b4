package app.callbacks

import app.flows.FlowUtils
import kotlinx.coroutines.CoroutineScope

class AccountSyncLambda(private val owner: ConversationFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while collecting; each value reaches the handler with kind 3.
        FlowUtils.observe(owner.viewModel.isAccountSynchronizationEnded).collect(ConversationEventHandler(owner, 3))
    }
}
