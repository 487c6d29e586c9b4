/*
 * Holds the group being edited and its participant list, and runs the group jobs against this view
 * model: UploadGroupPhotoJob to save, AddContactToGroupJob to add, AddCurrentUserToGroupJob to
 * join. loadParticipants lists the members only once conversation is set.
 */
package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.models.Conversation
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.viewmodel.jobs.AddContactToGroupJob
import app.viewmodel.jobs.AddCurrentUserToGroupJob
import app.viewmodel.jobs.UploadGroupPhotoJob
import com.teldalio.teldalio.utils.EMResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.contacts.GroupService
import app.cache.writes.SessionStorage

class EditGroupViewModel(application: Application,
                         val context: Context,
                         val groupRepository: GroupService,
                         val sessionStorage: SessionStorage,
            
) : AndroidViewModel(application) {

    /**
     * Starts as an empty list. members (as a flow) and groupData expose this same LiveData.
     */
    val participants = MutableLiveData<List<Contact>>(mutableListOf())
    var conversation:Conversation? = null
    var groupName:String? = null
    var groupImageUri: Uri? = null
    // Results of the group jobs: save (UploadGroupPhotoJob), add contact (AddContactToGroupJob),
    // join (AddCurrentUserToGroupJob).
    val saveEvents = MutableSharedFlow<EMResult<*>>()
    val errorEvents = MutableSharedFlow<EMResult<*>>()
    val loadEvents = MutableSharedFlow<EMResult<*>>()
    val navigationEvents = MutableSharedFlow<EMResult<*>>()
    val members get() = participants.asFlow()
    val groupData get() = participants
    val addMembersResult get() = errorEvents

    fun loadGroup() = loadParticipants()

    fun createNewGroup() {
        // The name is chosen in order: groupName, then the conversation's group name, then an
        // empty string. With groupName null and no group, the job gets "".
        viewModelScope.launch { UploadGroupPhotoJob(groupImageUri, this@EditGroupViewModel, groupName ?: conversation?.group?.name ?: "").run() }
    }

    fun activateUserClicked() {
        viewModelScope.launch { AddCurrentUserToGroupJob(this@EditGroupViewModel).run() }
    }

    /**
     * Suspends the caller until the job returns, whereas inviteMember runs the same job in
     * viewModelScope.
     */
    suspend fun removeMember(contact: Contact) = AddContactToGroupJob(contact = contact, viewModel = this).run()

    fun inviteMember(contact: Contact) {
        viewModelScope.launch { AddContactToGroupJob(contact = contact, viewModel = this@EditGroupViewModel).run() }
    }

    fun loadParticipants() {
        val participantsList = mutableListOf<Contact>()

        // Current user first, then the other participants without duplicates
        val currentUser = sessionStorage.lifecycleStore.value
        // With no stored user the list holds only the other participants, and with no conversation
        // it holds only the user.
        currentUser?.toContact()?.let { participantsList.add(it) }
        conversation?.otherParticipants?.map { it.toContact() }?.let {
            // Drops the current user when an equal contact is among the others, so the user ends
            // up at that contact's place. For example, user A with others [B, A] gives [A], then
            // [], then [B, A].
            participantsList.removeAll(it)
            participantsList.addAll(it)
        }

        // Like any LiveData setValue, this must be called on the main thread.
        participants.value = participantsList
    }

}
