package com.teldalio.teldalio.viewmodels.main.account

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.account.ContactSyncRepository
import app.cache.writes.SessionStorage
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.utils.isOnline
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Built by the app's DI (SwitchingProvider) with the dependencies below.
 */
class BlockUsersViewModel(application: Application,
                          private val context: Context,
                          private val contactsRepository: ContactSyncRepository,
                          private val sessionStorage: SessionStorage
) : AndroidViewModel(application) {

    class State(val user: LiveData<User>, val contacts: MutableStateFlow<List<Contact>>)

    class ErrorMessage(val noInternet: Boolean, val message: String)

    // Contact equality is by phone number only, so each load is wrapped in a list that equals only
    // itself; otherwise a changed blocked flag, or an unchanged list, would not reach collectors.
    private class Snapshot(items: List<Contact>) : List<Contact> by items

    // The session user (for its block-unknown flag) and the contacts, blocked ones flagged.
    val state = State(sessionStorage.lifecycleStore, MutableStateFlow(emptyList()))
    @JvmField val blockedUsers = state.contacts.asLiveData()
    val searchQuery = MutableStateFlow<String?>(null)
    val contactUpdated = MutableSharedFlow<Unit>()
    val errorMessage = MutableSharedFlow<ErrorMessage>()

    /** The blocked contacts, then the on-app contacts that are not blocked. */
    fun loadUsers() {
        viewModelScope.launch {
            val service = contactsRepository.contactsService
            val blocked = service.getBlockedContacts()
            val contacts = service.getContacts()
            if (blocked is EMResult.Success && contacts is EMResult.Success) {
                val blockedList = blocked.data.onEach { it.blocked = true }
                val others = contacts.data.onAppContacts.filter { it !in blockedList }.onEach { it.blocked = false }
                state.contacts.value = Snapshot(blockedList + others)
            } else {
                reportError((blocked as? EMResult.Error ?: contacts as EMResult.Error).exception)
            }
        }
    }

    /**
     * Blocks an unblocked contact and unblocks a blocked one. Success is signalled on
     * contactUpdated; a failure is reported on errorMessage and then onFailure runs.
     */
    fun setContact(contact: Contact, onFailure: () -> Unit) {
        viewModelScope.launch {
            val service = contactsRepository.contactsService
            finish(if (contact.blocked) service.unblockContact(contact) else service.blockContact(contact), onFailure)
        }
    }

    /** Saves the block-unknown-users setting, with the same outcome signals as setContact. */
    fun updateUnknownUserState(blocked: Boolean, onFailure: () -> Unit) {
        viewModelScope.launch { finish(contactsRepository.setBlockUnknownUsers(blocked), onFailure) }
    }

    private suspend fun finish(result: EMResult<*>, onFailure: () -> Unit) {
        if (result is EMResult.Error) {
            reportError(result.exception)
            onFailure()
        } else {
            contactUpdated.emit(Unit)
        }
    }

    private suspend fun reportError(exception: Exception) {
        errorMessage.emit(ErrorMessage(!context.isOnline(), exception.message ?: "Something went wrong"))
    }
}
