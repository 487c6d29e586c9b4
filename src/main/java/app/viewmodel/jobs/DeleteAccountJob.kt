/*
 * Calls the repository's syncContacts with the given ids and reports on deleteEvents; only a
 * success leads to account teardown. An error is re-wrapped with the same exception and emitted,
 * and any other result emits nothing.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.viewmodels.main.DeleteAccountViewModel

// On success deletes the Firebase user, signs out and clears the local session.
class DeleteAccountJob(
    private val viewModel: DeleteAccountViewModel,
    private val ids: List<String>,
) {
    suspend fun run() {
        val result = viewModel.repository.syncContacts(ids)
        if (result is EMResult.Success) {
            val currentUser = viewModel.firebaseService.auth.currentUser
            // With no current Firebase user the delete is skipped, but sign-out and clearing still
            // run.
            if (currentUser != null) {
                currentUser.delete()
            }
            val auth = viewModel.firebaseService.auth
            auth.signOut()
            val storage = viewModel.sessionStorage
            storage.saveAccessToken(null)
            storage.lifecycleStore.value = null
            storage.accessToken = null
            storage.cachedItems = null
            viewModel.localCache.reset()
            val success = EMResult.Success(true)
            viewModel.deleteEvents.emit(success)
        } else if (result is EMResult.Error) {
            val error = EMResult.Error(result.exception)
            viewModel.deleteEvents.emit(error)
        }
    }
}
