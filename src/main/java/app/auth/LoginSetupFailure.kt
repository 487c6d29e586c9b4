/*
 * Emits an EMResult.Error that wraps a CancelledException on submitEvents, telling collectors that
 * user creation failed.
 */
package app.auth

import app.contacts.CancelledException
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel

internal suspend fun LoginSetupViewModel.publishFailure() {
    submitEvents.emit(EMResult.Error(CancelledException("Failed to create user")))
}
