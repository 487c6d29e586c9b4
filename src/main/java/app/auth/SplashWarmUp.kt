/*
 * Starts contact synchronisation through contactsRepository and suspends until syncContacts
 * returns.
 */
package app.auth

import com.teldalio.teldalio.viewmodels.authentication.SplashScreenViewModel

internal suspend fun SplashScreenViewModel.warmUp() {
    contactsRepository.syncContacts()
}
