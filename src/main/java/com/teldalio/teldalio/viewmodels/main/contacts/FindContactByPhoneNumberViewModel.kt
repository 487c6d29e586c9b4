package com.teldalio.teldalio.viewmodels.main.contacts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.account.ContactSyncRepository

/**
 * Built by the app's DI (SwitchingProvider) with the dependencies below.
 */
class FindContactByPhoneNumberViewModel(application: Application,
                                        private val contactsRepository: ContactSyncRepository
) : AndroidViewModel(application)
