/*
 * Suspends while collecting errorEvents into LoginCodeStateCollector kind 2, which reads each
 * value as a CodeValidationState and updates navigation or the code inputs.
 */
package app.listeners

import com.teldalio.teldalio.fragments.authentication.LoginCodeFragment
import kotlinx.coroutines.CoroutineScope

class LoginCodeStatusObserver(private val fragment: LoginCodeFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LoginCodeFragment.DEFAULT_INDEX
        fragment.viewModel.errorEvents.collect(LoginCodeStateCollector(fragment, 2))
    }
}
