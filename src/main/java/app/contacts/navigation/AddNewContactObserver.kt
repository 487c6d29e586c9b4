/*
 * Feeds every save event of the add-contact view model into a ResultCollector made for the
 * fragment with case 10.
 */
package app.contacts.navigation

import app.listeners.ResultCollector
import kotlinx.coroutines.flow.receiveAsFlow
import com.teldalio.teldalio.fragments.main.contacts.AddNewContactFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the save events of the add-contact view model.
 */
public class AddNewContactObserver(
    private val fragment: AddNewContactFragment
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        val downstream: ResultCollector = ResultCollector(this.fragment, 10)
        // receiveAsFlow consumes the channel, so each event reaches only one active collector;
        // collect suspends until the channel closes or the coroutine is cancelled.
        this.fragment.viewModel.saveEvents.receiveAsFlow().collect(downstream)
    }
}
