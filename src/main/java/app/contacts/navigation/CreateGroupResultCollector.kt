/*
 * A suspending block that subscribes to the new-group view model's creation results and passes
 * each one to a CreateGroupResultHandler bound to the same fragment.
 */
package app.contacts.navigation

import kotlinx.coroutines.flow.asSharedFlow
import com.teldalio.teldalio.fragments.main.contacts.NewGroupFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the group creation result and hands it to [CreateGroupResultHandler].
 */
public class CreateGroupResultCollector(
    private val fragment: NewGroupFragment
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        val downstream: CreateGroupResultHandler = CreateGroupResultHandler(this.fragment)
        // A shared flow never completes, so this collect returns only when the calling coroutine
        // is cancelled.
        this.fragment.viewModel.createGroupResult.asSharedFlow()
                .collect(downstream)
    }
}
