/*
 * Fetches device contacts, matches them against platform contacts and merges the matches into the
 * view model's members list.
 */
package app.contacts.group

import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.utils.ContactsUtils
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.viewmodels.main.contacts.AddGroupMembersViewModel
import timber.log.Timber

suspend fun syncContactsIntoGroup(model: AddGroupMembersViewModel) {
    val contacts = ContactsUtils.instance.getContacts()

    Timber.d(contacts.toString())

    // fetch matching contacts
    val result: EMResult<List<Contact>> = model.contactSyncRepository.contactsService.getPlatformContacts(contacts)

    if (result is EMResult.Success) {
        // merge the matched contacts into the current members
        val allContacts: MutableList<Contact> = model.members.value?.toMutableList() ?: mutableListOf()

        // minus drops matches already present by equality, so members are not duplicated; excluded
        // contacts are then removed from the merged list, including ones that were already
        // members, and a failed match changes nothing.
        val newContacts = result.data.minus(allContacts)

        allContacts.addAll(newContacts)
        allContacts.removeAll(model.excluded)

        model.members.value = allContacts
    }
}
