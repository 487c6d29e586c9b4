package app.contacts.group

import com.teldalio.teldalio.viewmodels.main.contacts.AddGroupMembersViewModel

/**
 * Syncs the contacts through the view model's repository.
 */
suspend fun refreshGroupMembers(model: AddGroupMembersViewModel) {
    // Only the repository sync runs here; members are not updated.
    model.contactSyncRepository.syncContacts()
}
