/*
 * Collects the view model's saveEvents channel into an unblock-mode collector (type 1); observe
 * suspends until the channel closes or its coroutine is cancelled.
 */
package app.callbacks

import kotlinx.coroutines.flow.receiveAsFlow
import com.teldalio.teldalio.fragments.main.UserDetailsFragment

class UnblockedStateObserver(
    private val fragment: UserDetailsFragment
) {
    suspend fun observe() {
        val events = fragment.viewModelLazy.value.saveEvents
        events.receiveAsFlow().collect(
            ContactStatusResultCollector(
                fragment = fragment,
                type = 1
            )
        )
    }
}
