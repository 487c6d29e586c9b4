package app.callbacks

import app.listeners.ResultCollector
import app.util.FlowUtils
import com.teldalio.teldalio.fragments.main.ChatFragment

class ChatContactCollector(private val fragment: ChatFragment) {
    suspend fun collect() {
        // Events go to ResultCollector with kind 3 until the collection is cancelled.
        FlowUtils.toFlow(fragment.viewModel3.value.events).collect(
            ResultCollector(fragment, 3)
        )
    }
}
