package app.listeners

import com.teldalio.teldalio.fragments.authentication.LoginCulturalBackgroundFragment
import kotlinx.coroutines.CoroutineScope

// Collects the cultural background screen's results into a ResultCollector of kind 0.
class CulturalBackgroundCollectLambda(val fragment: LoginCulturalBackgroundFragment) {
    suspend operator fun invoke(emission: CoroutineScope) {
        // Kind 0 matches this fragment as target and expects EMResult values.
        fragment.viewModel.submitEvents.collect(ResultCollector(fragment, 0))
    }
}
