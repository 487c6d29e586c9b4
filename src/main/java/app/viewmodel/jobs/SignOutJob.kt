package app.viewmodel.jobs

import com.teldalio.teldalio.viewmodels.main.UserProfileViewModel

// Switches the account with a fresh token, then signs out and clears the local session.
class SignOutJob(
    private val viewModel: UserProfileViewModel,
) {
    suspend fun run() {
        val repository = viewModel.repository
        // The token fetch and account switch run before auth.signOut(), while the current session is
        // still in place.
        val token = viewModel.firebaseService.fcmToken()
        repository.switchAccount(token)
        val auth = viewModel.firebaseService.auth
        auth.signOut()
        // Local state is cleared the same way as after account deletion.
        val storage = viewModel.userSource
        storage.saveAccessToken(null)
        storage.lifecycleStore.value = null
        storage.accessToken = null
        storage.cachedItems = null
        viewModel.localCache.reset()
        viewModel.signOutEvents.emit(true)
    }
}
