/*
 * Retrofit interface for the contact list: fetching it, uploading device contacts, matching them
 * against the platform, and blocking or unblocking users. Every method is a suspend function that
 * takes the Authorization header value as given and returns the raw Response. Callers must
 * therefore check isSuccessful and handle a null body themselves.
 */
package app.chat.api

import com.teldalio.teldalio.models.api.ContactsResponse
import com.teldalio.teldalio.models.api.OnPlatformContactsRequest
import com.teldalio.teldalio.models.api.OnPlatformContactsResponse
import com.teldalio.teldalio.models.api.UploadContactsRequest
import com.teldalio.teldalio.models.api.UploadContactsResponse
import com.teldalio.teldalio.models.api.UserResponse
import com.teldalio.teldalio.models.api.contacts.BlockUnknownContactsRequest
import com.teldalio.teldalio.models.api.contacts.BlockUserRequest
import com.teldalio.teldalio.models.api.contacts.BlockedContactsRequest
import com.teldalio.teldalio.models.api.contacts.UnblockUserRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface ContactsApi {
    @GET("chat/contacts")
    suspend fun getContacts(
        @Header("Authorization") auth: String
    ): Response<ContactsResponse>

    @POST("chat/contacts/upload_contacts")
    suspend fun uploadContacts(
        @Body requestData: UploadContactsRequest,
        @Header("Authorization") auth: String
    ): Response<UploadContactsResponse>

    /**
     * Uses POST so the request object can be serialized as a JSON body. The GET endpoints in this
     * interface send no body at all.
     */
    @POST("chat/contacts/on_platform")
    suspend fun getOnPlatformContacts(
        @Body requestData: OnPlatformContactsRequest,
        @Header("Authorization") auth: String
    ): Response<OnPlatformContactsResponse>

    /**
     * Like blockUser, this returns Unit, so any reply body is dropped and only the HTTP status
     * reports whether the change took effect.
     */
    @POST("chat/contacts/unblock")
    suspend fun unblockUser(
        @Body requestData: UnblockUserRequest,
        @Header("Authorization") auth: String
    ): Response<Unit>

    @POST("chat/contacts/block")
    suspend fun blockUser(
        @Body requestData: BlockUserRequest,
        @Header("Authorization") auth: String
    ): Response<Unit>

    @GET("chat/contacts/blocked_contacts")
    suspend fun getBlockedContacts(
        @Header("Authorization") auth: String
    ): Response<BlockedContactsRequest>

    /**
     * Unlike the block and unblock calls, this one parses its reply as a UserResponse, so the
     * caller gets a body to read rather than just a status.
     */
    @POST("chat/contacts/block_unknown_contacts")
    suspend fun blockUnknownContacts(
        @Body requestData: BlockUnknownContactsRequest,
        @Header("Authorization") auth: String
    ): Response<UserResponse>
}
