package com.teldalio.teldalio.viewmodels.main.contacts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.account.ContactSyncRepository
import com.teldalio.teldalio.models.Contact

/**
 * Built by the app's DI (SwitchingProvider) with the dependencies below.
 */
class AddGroupMembersViewModel(application: Application,
                               val contactSyncRepository: ContactSyncRepository
) : AndroidViewModel(application) {
    // The platform contacts offered (syncContactsIntoGroup); the picked ones have selected set.
    val members = MutableLiveData<List<Contact>>()
    val contacts get() = members
    // The group's current members, left out of the offer.
    var excluded: List<Contact> = emptyList()
}
