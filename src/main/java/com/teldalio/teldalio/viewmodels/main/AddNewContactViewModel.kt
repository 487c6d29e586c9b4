/*
 * Holds contactsRepository privately and exposes saveEvents, a rendezvous channel whose send waits
 * for a receiver.
 */
package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.channels.Channel
import app.account.ContactSyncRepository
import com.teldalio.teldalio.utils.EMResult

class AddNewContactViewModel(application: Application,
                             private val contactsRepository: ContactSyncRepository,) : AndroidViewModel(application) {
    val saveEvents = Channel<EMResult<*>>()

}
