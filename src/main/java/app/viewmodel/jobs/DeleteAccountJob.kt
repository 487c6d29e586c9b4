package app.viewmodel.jobs

import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.viewmodels.main.DeleteAccountViewModel
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.auth.FirebaseAuth

// On success deletes the Firebase user, signs out and clears the local session.
class DeleteAccountJob(
    private val viewModel: DeleteAccountViewModel,
    private val ids: List<String>,
) {
    suspend fun run() {
        // Only a Success leads to deletion and sign-out. An Error is re-emitted with the same
        // exception, and any other result emits nothing.
        val result = viewModel.repository.syncContacts(ids)
        if (result is EMResult.Success) {
            val currentUser = viewModel.firebaseService.auth.f
            // With no signed-in user, the Firebase delete is skipped, but sign-out and local
            // clearing still run.
            if (currentUser != null) {
                val instance = FirebaseAuth.getInstance(ka.h_2.e((currentUser as ra.f_2).c))
                Preconditions.checkNotNull(currentUser)
                val callback = qa.q0_2(instance, currentUser)
                instance.e.zza(currentUser, callback)
            }
            val auth = viewModel.firebaseService.auth
            auth.k()
            // Stop the pending token refresh.
            val tokenRefresh = auth.w
            if (tokenRefresh != null) {
                tokenRefresh.a.c.removeCallbacks(tokenRefresh.a.d)
            }
            val storage = viewModel.sessionStorage
            storage.saveAccessToken(null)
            storage.lifecycleStore.value = null
            storage.accessToken = null
            storage.cachedItems = null
            viewModel.localCache.clear()
            val success = EMResult.Success(true)
            viewModel.deleteEvents.emit(success)
        } else if (result is EMResult.Error) {
            val error = EMResult.Error(result.exception)
            viewModel.deleteEvents.emit(error)
        }
    }
}
