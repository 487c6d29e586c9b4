/*
 * Holds a new group's draft, which is its name and members, and creates the group. createGroup
 * subscribes to events first and then calls createGroupWithPhoto. The first result that arrives on
 * events picks the success or error callback. isLoading is set at the start and cleared after the
 * callback.
 */
package com.teldalio.teldalio.viewmodels.main.contacts

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.contacts.GroupService
import app.contacts.group.createGroupWithPhoto
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.models.api.CreateGroupResponse
import com.teldalio.teldalio.utils.EMResult
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Built by the app's DI (SwitchingProvider) with the dependencies below.
 */
class NewGroupViewModel(application: Application,
                        val context: Context,
                        private val groupRepository: GroupService
) : AndroidViewModel(application) {
    val groupService get() = groupRepository
    var groupName: String? = null
    val members = MutableStateFlow<List<Contact>>(emptyList())
    val isLoading = MutableStateFlow(false)
    // Results of createGroupWithPhoto, collected by CreateGroupResultCollector.
    val events = MutableSharedFlow<EMResult<CreateGroupResponse>>()
    val createGroupResult get() = events

    fun addMembers(contacts: List<Contact>) {
        // Appending and then applying distinctBy keeps the first contact with each id, so a
        // contact picked again keeps its place and is not doubled. For example, [a, b] plus [b, c]
        // gives [a, b, c].
        members.value = (members.value + contacts).distinctBy { it.id }
    }

    fun removeMember(contact: Contact) {
        // The list minus operator drops the first element equal to contact by equals, not by id.
        members.value = members.value - contact
    }

    fun createGroup(onSuccess: () -> Unit, onError: (Throwable) -> Unit, photoUri: Uri? = null) {
        isLoading.value = true
        viewModelScope.launch {
            // UNDISPATCHED runs the async block up to its suspension in first() straight away, so
            // the collector is on events before createGroupWithPhoto runs. A SharedFlow without
            // replay drops a value emitted while nobody is collecting.
            val result = async(start = CoroutineStart.UNDISPATCHED) { events.first() }
            // A null groupName is passed as an empty string.
            createGroupWithPhoto(photoUri, this@NewGroupViewModel, groupName ?: "", members.value)
            when (val value = result.await()) {
                is EMResult.Success -> onSuccess()
                is EMResult.Error -> onError(value.exception)
            }
            // This line runs only after await has returned a result and its callback has run.
            isLoading.value = false
        }
    }
}
