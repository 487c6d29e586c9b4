package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.utils.EMResult
import jobs.ForwardError
import kotlinx.coroutines.channels.Channel
import app.account.ContactSyncRepository
import app.account.MessageRepository
import app.cache.writes.LanguageStore
import app.cache.writes.SessionStorage

class ForwardMessageViewModel(application: Application,
                              context: Context,
                              private val conversationRepository: MessageRepository,
                              val contactsRepository: ContactSyncRepository,
                              languageStore: LanguageStore,
                              sessionStorage: SessionStorage,
            
) : AndroidViewModel(application) {

    /**
     * Both lists start empty rather than null.
     */
    var contacts: List<Contact> = listOf()
    var selectedContacts: List<Contact> = listOf()
    var message: Message? = null
    /**
     * Starts as an error holding ForwardError, so observers see an error state before any forward
     * runs.
     */
    val resultState = MutableLiveData<EMResult<*>>(EMResult.Error(ForwardError()))
    val sendEvents = Channel<Unit>()
}
