package app.callbacks

import app.listeners.ResultCollector
import com.teldalio.teldalio.fragments.main.ForwardMessageFragment

internal class ForwardMessageCollector(private val fragment: ForwardMessageFragment) {

	suspend fun collectForwards() {
        // sendEvents never completes, so this suspends until the caller is cancelled. Every
        // result goes to ResultCollector with kind 5.
        fragment.viewModel.sendEvents.collect(ResultCollector(fragment, 5))
    }
}
