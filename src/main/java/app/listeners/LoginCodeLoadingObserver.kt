/*
 * Suspends while collecting verifyEvents, handing each value to LoginCodeStateCollector kind 1,
 * which navigates, toasts a resent code or shows an error dialog.
 */
package app.listeners

import com.teldalio.teldalio.fragments.authentication.LoginCodeFragment
import kotlinx.coroutines.CoroutineScope

class LoginCodeLoadingObserver(private val fragment: LoginCodeFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LoginCodeFragment.DEFAULT_INDEX
        fragment.viewModel.verifyEvents.collect(LoginCodeStateCollector(fragment, 1))
    }
}
