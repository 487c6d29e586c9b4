/*
 * Starts the account deletion job with the chosen reasons and exposes its results to the delete
 * dialog.
 */
package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.viewmodel.jobs.DeleteAccountJob
import com.teldalio.teldalio.utils.EMResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.account.UserSessionRepository
import app.contacts.AuthManager
import app.cache.writes.LocalCache
import app.cache.writes.SessionStorage

class DeleteAccountViewModel(application: Application,
                             val firebaseService: AuthManager,
                             val repository: UserSessionRepository,
                             val sessionStorage: SessionStorage,
                             val localCache: LocalCache
                
) : AndroidViewModel(application) {

    /**
     * Results of DeleteAccountJob, read by the delete dialog as deleteResult.
     */
    val deleteEvents = MutableSharedFlow<EMResult<*>>()
    val deleteResult get() = deleteEvents

    fun deleteAccount(reasons: List<String>) {
        // this@DeleteAccountViewModel is needed because inside launch, this is the coroutine
        // scope. Each call starts a new job, which is cancelled if the view model is cleared.
        viewModelScope.launch { DeleteAccountJob(this@DeleteAccountViewModel, reasons).run() }
    }
}
