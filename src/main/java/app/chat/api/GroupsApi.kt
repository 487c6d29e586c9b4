/*
 * Retrofit interface for creating and updating group chats and for changing their members. Create
 * and update are multipart, so an optional picture can travel with the text fields. Adding and
 * removing members send one shared JSON request type and get back the group response.
 */
package app.chat.api

import com.teldalio.teldalio.models.api.ChangeGroupMembersRequest
import com.teldalio.teldalio.models.api.CreateGroupResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface GroupsApi {
    /**
     * Retrofit skips a null filePart, so a group can be created from the name and participants
     * alone. participants_ids is a single RequestBody, so the caller must encode the whole id list
     * into it.
     */
    @Multipart
    @POST("chat/groups/create")
    suspend fun createGroup(
        @Header("Authorization") auth: String,
        @Part filePart: MultipartBody.Part?,
        @Part("name") name: RequestBody,
        @Part("participants_ids") participants: RequestBody
    ): Response<CreateGroupResponse>

    @POST("chat/groups/add_members")
    suspend fun addMembers(
        @Body requestData: ChangeGroupMembersRequest,
        @Header("Authorization") auth: String
    ): Response<CreateGroupResponse>

    @POST("chat/groups/remove_members")
    suspend fun removeMembers(
        @Body requestData: ChangeGroupMembersRequest,
        @Header("Authorization") auth: String
    ): Response<CreateGroupResponse>

    /**
     * Like createGroup, a null filePart leaves the picture out. The group is identified by the id
     * text part, not by the URL.
     */
    @Multipart
    @POST("chat/groups/update")
    suspend fun updateGroup(
        @Header("Authorization") auth: String,
        @Part filePart: MultipartBody.Part?,
        @Part("name") name: RequestBody,
        @Part("id") id: RequestBody
    ): Response<CreateGroupResponse>
}
