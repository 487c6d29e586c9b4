/*
 * Calls the contacts endpoints of ContactsApi with the session's access token and turns each
 * response into an EMResult. Every method follows the same path. It reads the token from
 * SessionStorage and returns an ApiError at once if the token is null, so no request is made. It
 * then makes exactly one API call inside a try/catch. A successful status with a non-null body
 * gives Success. Any other response gives an ApiError with a fixed message and 0. Any thrown
 * exception comes back as the Error itself instead of propagating. The token must be stored
 * beforehand, for example through AuthManager.saveAccessToken.
 */
package app.contacts

import app.cache.writes.SessionStorage
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.models.api.ContactsResponse
import com.teldalio.teldalio.models.api.OnPlatformContactsRequest
import com.teldalio.teldalio.models.api.UploadContactsRequest
import com.teldalio.teldalio.models.api.contacts.BlockUnknownContactsRequest
import com.teldalio.teldalio.models.api.contacts.BlockUserRequest
import com.teldalio.teldalio.models.api.contacts.UnblockUserRequest
import com.teldalio.teldalio.utils.EMResult
import app.chat.api.ContactsApi

class ContactsService(
    private val contactsApi: ContactsApi,
    private val sessionStorage: SessionStorage,
) {
    /**
     * Sends the contact's name, or an empty string when it is null, along with the phone number.
     * The response body is only checked for presence, so Success never carries false.
     */
    suspend fun blockContact(contact: Contact): EMResult<Boolean> {
        val accessToken = (sessionStorage.getAccessToken() ?: return EMResult.Error(ApiError("Missing token", 0)))
        try {
            val response = contactsApi.blockUser(BlockUserRequest(contact.name ?: "", contact.phoneNumber), accessToken)
            return if (response.isSuccessful && response.body() != null) EMResult.Success(true)
            else EMResult.Error(ApiError("Failed to block contact", 0))
        } catch (e: Exception) {
            return EMResult.Error(e)
        }
    }

    /**
     * The flag is sent as given. The result is the User from the response body, which lets the
     * caller replace its copy of the user rather than assume the change.
     */
    suspend fun blockUnknownContacts(value: Boolean): EMResult<User> {
        val accessToken = (sessionStorage.getAccessToken() ?: return EMResult.Error(ApiError("Missing token", 0)))
        try {
            val response = contactsApi.blockUnknownContacts(BlockUnknownContactsRequest(value), accessToken)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    return EMResult.Success(body.user)
                }
            }
            return EMResult.Error(ApiError("Failed to change block", 0))
        } catch (e: Exception) {
            return EMResult.Error(e)
        }
    }

    /**
     * Returns the contacts list from the response body. Its contents come from the server, not
     * from any local state.
     */
    suspend fun getBlockedContacts(): EMResult<List<Contact>> {
        val accessToken = (sessionStorage.getAccessToken() ?: return EMResult.Error(ApiError("Missing token", 0)))
        try {
            val response = contactsApi.getBlockedContacts(accessToken)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    return EMResult.Success(body.contacts)
                }
            }
            return EMResult.Error(ApiError("Failed get contacts", 0))
        } catch (e: Exception) {
            return EMResult.Error(e)
        }
    }

    /**
     * Passes the whole ContactsResponse through so callers can use any field of it.
     */
    suspend fun getContacts(): EMResult<ContactsResponse> {
        val accessToken = (sessionStorage.getAccessToken() ?: return EMResult.Error(ApiError("Missing token", 0)))
        try {
            val response = contactsApi.getContacts(accessToken)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    return EMResult.Success(body)
                }
            }
            return EMResult.Error(ApiError("Failed get contacts", 0))
        } catch (e: Exception) {
            return EMResult.Error(e)
        }
    }

    /**
     * Only phone numbers are sent, so names and other fields of the input are dropped. The
     * returned list is built from the response, not from the input. An empty input still makes a
     * request with an empty list.
     */
    suspend fun getPlatformContacts(contacts: List<Contact>): EMResult<List<Contact>> {
        val accessToken = (sessionStorage.getAccessToken() ?: return EMResult.Error(ApiError("Missing token", 0)))
        try {
            val response = contactsApi.getOnPlatformContacts(OnPlatformContactsRequest(contacts.map { it.phoneNumber }), accessToken)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    return EMResult.Success(body.contacts)
                }
            }
            return EMResult.Error(ApiError("Failed get contacts", 0))
        } catch (e: Exception) {
            return EMResult.Error(e)
        }
    }

    /**
     * Unlike blockContact, only the phone number is sent. A blocked contact is therefore matched
     * by number alone.
     */
    suspend fun unblockContact(contact: Contact): EMResult<Boolean> {
        val accessToken = (sessionStorage.getAccessToken() ?: return EMResult.Error(ApiError("Missing token", 0)))
        try {
            val response = contactsApi.unblockUser(UnblockUserRequest(contact.phoneNumber), accessToken)
            return if (response.isSuccessful && response.body() != null) EMResult.Success(true)
            else EMResult.Error(ApiError("Failed to unblock contact", 0))
        } catch (e: Exception) {
            return EMResult.Error(e)
        }
    }

    /**
     * Uploads the full Contact objects, not just their numbers. A successful response with any
     * non-null body counts as success.
     */
    suspend fun uploadContacts(contacts: List<Contact>): EMResult<Boolean> {
        val accessToken = (sessionStorage.getAccessToken() ?: return EMResult.Error(ApiError("Missing token", 0)))
        try {
            val response = contactsApi.uploadContacts(UploadContactsRequest(contacts), accessToken)
            return if (response.isSuccessful && response.body() != null) EMResult.Success(true)
            else EMResult.Error(ApiError("Failed to upload contacts", 0))
        } catch (e: Exception) {
            return EMResult.Error(e)
        }
    }
}
