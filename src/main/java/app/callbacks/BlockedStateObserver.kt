/*
 * Collects the view model's nameEvents channel into a block-mode collector; observe suspends until
 * the channel closes or its coroutine is cancelled.
 */
package app.callbacks

import kotlinx.coroutines.flow.receiveAsFlow
import com.teldalio.teldalio.fragments.main.UserDetailsFragment

class BlockedStateObserver(
    private val fragment: UserDetailsFragment
) {
    suspend fun observe() {
        val events = fragment.viewModelLazy.value.nameEvents
        events.receiveAsFlow().collect(
            ContactStatusResultCollector(
                fragment = fragment,
                type = 0
            )
        )
    }
}
