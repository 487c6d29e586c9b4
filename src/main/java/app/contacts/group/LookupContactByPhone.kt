/*
 * Looks up one phone number among platform contacts, publishes the matches to contactResult, then
 * emits the raw result as an event.
 */
package app.contacts.group

import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.viewmodels.main.contacts.FindContactByPhoneNumberViewModel

suspend fun lookupContactByPhone(phoneNumber: String, viewModel: FindContactByPhoneNumberViewModel) {
    val contact = Contact(phoneNumber = phoneNumber)
    val result = viewModel.contactSyncRepository.contactsService.getPlatformContacts(listOf(contact))
    if (result is EMResult.Success) {
        // Only the first match is marked selected; an error clears contactResult to an empty list,
        // and any other result type leaves it unchanged.
        result.data.firstOrNull()?.let { contact ->
            contact.selected = true
        }
        viewModel.contactResult.value = result.data
    } else if (result is EMResult.Error) {
        viewModel.contactResult.value = emptyList()
    }

    viewModel.events.emit(result)
}
