package com.teldalio.teldalio.viewmodels.main.account

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.account.ContactSyncRepository
import app.cache.writes.SessionStorage

/**
 * Built by the app's DI (SwitchingProvider) with the dependencies below.
 */
class BlockUsersViewModel(application: Application,
                          private val context: Context,
                          private val contactsRepository: ContactSyncRepository,
                          private val sessionStorage: SessionStorage
) : AndroidViewModel(application)
