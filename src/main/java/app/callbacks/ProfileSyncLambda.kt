package app.callbacks

import app.flows.FlowUtils
import kotlinx.coroutines.CoroutineScope

class ProfileSyncLambda(private val owner: ConversationFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Same as the account sync, but the handler gets kind 4.
        FlowUtils.observe(owner.viewModel.isProfileSynchronizationEnded).collect(ConversationEventHandler(owner, 4))
    }
}
