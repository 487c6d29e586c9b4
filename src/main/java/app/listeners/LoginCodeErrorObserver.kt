/*
 * Suspends while collecting the view model's loadingEvents, passing each value to
 * LoginCodeStateCollector kind 0, which reads it as a VerificationState.
 */
package app.listeners

import com.teldalio.teldalio.fragments.authentication.LoginCodeFragment
import kotlinx.coroutines.CoroutineScope

class LoginCodeErrorObserver(private val fragment: LoginCodeFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LoginCodeFragment.DEFAULT_INDEX
        fragment.viewModel.loadingEvents.collect(LoginCodeStateCollector(fragment, 0))
    }
}
