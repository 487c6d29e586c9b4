/*
 * Keeps the session storage public and the language store private for the conversations list
 * screen.
 */
package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.cache.writes.LanguageStore
import app.cache.writes.SessionStorage

class ConversationsListViewModel(
    application: Application,
    val sessionStorage: SessionStorage,
    private val settingsRepository: LanguageStore
) : AndroidViewModel(application) {

}
