/*
 * Reads the device contacts, sends them to the contacts service for matching, and publishes the
 * merged list to conversationState.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.utils.ContactsUtils
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.viewmodels.main.NewConversationViewModel
import java.util.Objects
import timber.log.Timber

class ContactsLoader(
    private val viewModel: NewConversationViewModel
) {
    suspend operator fun invoke() {
        val localContacts = ContactsUtils.instance.getContacts()
        Timber.d(Objects.toString(localContacts))
        when (val contacts =
            viewModel.contactsRepository.contactsService.getPlatformContacts(localContacts)) {
            is EMResult.Success -> {
                // Contacts returned by the sync are changed in place to new false.
                val onlineContacts = contacts.data.map {
                    it.new = false
                    it
                }
                val contactsUpdated =
                    onlineContacts.toMutableList()
                // minus drops local contacts equal to a returned one, so each matched contact
                // appears once, ahead of the unmatched local ones; for example, local A, B, C with
                // only B returned gives B, A, C.
                contactsUpdated.addAll(localContacts.minus(contacts.data))
                viewModel.conversationState.value = contactsUpdated
            }
            is EMResult.Error -> {
                // On Error, conversationState becomes empty rather than falling back to the local
                // contacts; other results leave it unchanged.
                viewModel.conversationState.value = emptyList()
            }
            else -> {

            }
        }
    }
}
