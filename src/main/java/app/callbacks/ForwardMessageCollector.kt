package app.callbacks

import androidx.lifecycle.asFlow
import app.listeners.ResultCollector
import com.teldalio.teldalio.fragments.main.ForwardMessageFragment

internal class ForwardMessageCollector(private val fragment: ForwardMessageFragment) {

	suspend fun collectForwards() {
        // LiveData.asFlow never completes, so this suspends until the caller is cancelled. Every
        // result goes to ResultCollector with kind 5.
        fragment.viewModel.forwardDestinationsResult.asFlow().collect(ResultCollector(fragment, 5))
    }
}
