/*
 * Forwards each phone-number search result of the view model to a ResultCollector made for the
 * fragment with case 11.
 */
package app.contacts.navigation

import app.listeners.ResultCollector
import kotlinx.coroutines.flow.asSharedFlow
import com.teldalio.teldalio.fragments.main.contacts.FindContactByPhoneNumberFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the phone number search results into a [ResultCollector].
 */
public class PhoneSearchResultCollector(
    private val fragment: FindContactByPhoneNumberFragment
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        val downstream: ResultCollector = ResultCollector(this.fragment, 11)
        // A shared flow never completes, so this returns only when the coroutine is cancelled.
        this.fragment.viewModel.searchResult.asSharedFlow().collect(downstream)
    }
}
