/*
 * Casts the fragment's viewModel value to LoginViewModel, throwing if it is another type. It then
 * suspends collecting statusEvents, passing each value to ResultCollector kind 1.
 */
package app.listeners

import com.teldalio.teldalio.fragments.authentication.LoginPhoneFragment
import com.teldalio.teldalio.viewmodels.authentication.LoginViewModel
import kotlinx.coroutines.CoroutineScope

class LoginPhoneObserver(private val fragment: LoginPhoneFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LoginPhoneFragment.DEFAULT_STATE
        val viewModel = fragment.viewModel.value as LoginViewModel
        viewModel.statusEvents.collect(ResultCollector(fragment, 1))
    }
}
