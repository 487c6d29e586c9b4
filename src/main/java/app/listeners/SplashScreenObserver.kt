/*
 * Suspends while collecting the splash screen view model's startState, passing each emitted value
 * to ResultCollector kind 2 for the fragment.
 */
package app.listeners

import com.teldalio.teldalio.fragments.authentication.SplashScreenFragment
import com.teldalio.teldalio.viewmodels.authentication.SplashScreenViewModel
import kotlinx.coroutines.CoroutineScope

class SplashScreenObserver(private val fragment: SplashScreenFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SplashScreenFragment.DEFAULT_STATE
        val viewModel = fragment.viewModel
        viewModel.startState.collect(ResultCollector(fragment, 2))
    }
}
