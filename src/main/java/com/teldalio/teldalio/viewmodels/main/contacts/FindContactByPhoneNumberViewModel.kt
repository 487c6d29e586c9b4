package com.teldalio.teldalio.viewmodels.main.contacts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.ContactSyncRepository
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.utils.EMResult
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Built by the app's DI (SwitchingProvider) with the dependencies below.
 */
class FindContactByPhoneNumberViewModel(application: Application,
                                        val contactSyncRepository: ContactSyncRepository
) : AndroidViewModel(application) {
    // The contacts found for the searched number (lookupContactByPhone); the first is preselected.
    val contactResult = MutableLiveData<List<Contact>>()
    val contacts: LiveData<List<Contact>> get() = contactResult
    // Every lookup result, read by the screen as searchResult.
    val events = MutableSharedFlow<EMResult<*>>()
    val searchResult get() = events
}
