package app.account

import android.content.Context
import app.cache.writes.SessionStorage
import app.contacts.BlockException
import app.contacts.ContactsService
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.utils.ContactsUtils
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.utils.isContactsAccessAllowed

/**
 * A facade class responsible for managing contact synchronization and user permissions related to contact blocking.
 *
 * @property context The application context.
 * @property contactsService The service responsible for handling contact-related operations.
 * @property sessionStorage The storage for managing user session data.
 *
 */
class ContactSyncRepository internal constructor(
    private val context: Context,
    val contactsService: ContactsService,
    private val sessionStorage: SessionStorage
) {

    /**
     * Enables or disables the blocking of unknown users.
     *
     * @param isEnabled A boolean indicating whether unknown users should be blocked.
     * @return An [EMResult] containing true if the operation is successful, or an error if it fails.
     */
    suspend fun setBlockUnknownUsers(isEnabled: Boolean): EMResult<Boolean> {
        // On success the returned user replaces the session user, and the caller gets only its
        // blockUnknownUsers flag.
        val result = contactsService.blockUnknownContacts(isEnabled)
        return when (result) {
            is EMResult.Success -> {
                val user = result.data
                sessionStorage.lifecycleStore.value = user
                EMResult.Success(result.data.blockUnknownUsers)
            }
            is EMResult.Error -> EMResult.Error(BlockException("Failed to change block"))
        }
    }

    /**
     * Synchronizes the user's contacts if they have granted permission.
     *
     * @return An [EMResult] indicating whether the sync was successful. Returns an error if uploading contacts fails.
     */
    suspend fun syncContacts(): EMResult<*> {

        // Without contacts permission this counts as a successful sync and nothing is uploaded.
        if (!context.isContactsAccessAllowed()) {
            return  EMResult.Success(true)
        }

        val contacts: List<Contact> = ContactsUtils.instance.getContacts()
        // Both lists are sorted by name so that device order does not matter. While no cache
        // exists, the size check fails and the upload always runs.
        val cachedContacts = sessionStorage.cachedItems?.sortedBy { it.name }
        val currentContacts = contacts.sortedBy { it.name }

        // Only name and phone number are compared, so changes to other contact fields do not
        // trigger an upload.
        if (cachedContacts?.size == currentContacts.size &&
            cachedContacts.indices.all { cachedContacts[it].name == currentContacts[it].name &&
                    cachedContacts[it].phoneNumber == currentContacts[it].phoneNumber}
        ) {
            return EMResult.Success(true) // no change detected, skip update
        }

        // The cache is replaced only after the upload succeeds.
        val uploadResult = contactsService.uploadContacts(contacts)
        if (uploadResult is EMResult.Success<*>) {
            sessionStorage.cachedItems = contacts
        }
        return uploadResult
    }

}
