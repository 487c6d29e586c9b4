package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.models.Conversation
import kotlinx.coroutines.channels.Channel
import app.contacts.GroupService
import app.cache.writes.SessionStorage

class EditGroupViewModel(application: Application,
                         val context: Context,
                         private val groupRepository: GroupService,
                         private val sessionStorage: SessionStorage,
            
) : AndroidViewModel(application) {

    /**
     * Starts as an empty list, never null, so observers get a value immediately.
     */
    val participants = MutableLiveData<List<Contact>>(mutableListOf())
    var conversation:Conversation? = null
    var groupName:String? = null
    var groupImageUri: Uri? = null
    val saveEvents = Channel<Unit>()
    val errorEvents = Channel<Unit>()
    val loadEvents = Channel<Unit>()
    val navigationEvents = Channel<Unit>()

    fun loadParticipants() {
        val participantsList = mutableListOf<Contact>()

        // Current user first, then the other participants without duplicates
        val currentUser = sessionStorage.lifecycleStore.value
        currentUser?.toContact()?.let { participantsList.add(it) }
        conversation?.otherParticipants?.map { it.toContact() }?.let {
            // If the current user is also among the other participants, this removes it from the
            // front. Example: current A, others [B, A] gives [B, A]. Duplicates within the other
            // participants are kept.
            participantsList.removeAll(it)
            participantsList.addAll(it)
        }

        // Plain LiveData value assignment, so this must run on the main thread.
        participants.value = participantsList
    }

}
