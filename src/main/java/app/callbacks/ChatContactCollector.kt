/*
 * Drains the chat view model's event channel, passing each event once to ResultCollector kind 3
 * until the coroutine is cancelled.
 */
package app.callbacks

import app.listeners.ResultCollector
import kotlinx.coroutines.flow.receiveAsFlow
import com.teldalio.teldalio.fragments.main.ChatFragment

class ChatContactCollector(private val fragment: ChatFragment) {
    suspend fun collect() {
        fragment.viewModel3.value.events.receiveAsFlow().collect(
            ResultCollector(fragment, 3)
        )
    }
}
