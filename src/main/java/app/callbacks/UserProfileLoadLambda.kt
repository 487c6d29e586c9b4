/*
 * Coroutine body that feeds each userFlow value of the fragment's view model to a KIND_USER
 * ProfileCollector, which handles update results.
 */
package app.callbacks

import com.teldalio.teldalio.fragments.main.UserProfileFragment
import kotlinx.coroutines.CoroutineScope

class UserProfileLoadLambda(private val fragment: UserProfileFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.userFlow.collect(ProfileCollector(ProfileCollector.KIND_USER, fragment, scope))
    }
}
