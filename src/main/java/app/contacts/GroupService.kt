/*
 * Wraps the group endpoints of GroupsApi for creating a group, adding or removing members, and
 * changing a group's name and image. Every method first reads the access token from
 * SessionStorage, then builds its request: multipart text and image parts for create and update,
 * or a ChangeGroupMembersRequest for membership changes. Each response is folded into an EMResult.
 * Success carries the decoded body only when the HTTP call succeeded and the body is non-null, and
 * everything else becomes Error. The class keeps no state besides its two injected collaborators.
 */
package app.contacts

import app.cache.writes.SessionStorage
import app.chat.api.GroupsApi
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.models.api.ChangeGroupMembersRequest
import com.teldalio.teldalio.models.api.CreateGroupResponse
import com.teldalio.teldalio.utils.EMResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class GroupService (private val groupsApi: GroupsApi, private val sessionStorage: SessionStorage) {
    suspend fun createGroup(name: String, image: ByteArray?, contacts: List<Contact>): EMResult<CreateGroupResponse> {
        // Without a token the method returns an Error at once, before any request is built or
        // sent.
        val token = sessionStorage.getAccessToken() ?: return EMResult.Error(ApiError("Missing token", 0))
        return try{
            // A null image yields a null part, so the request carries only the name and
            // participants.
            val part = image ?.let {
                MultipartBody.Part.createFormData(
                    name = "image",
                    filename = "image",
                    body = it.toRequestBody("image/*".toMediaType())
                )
            }

            val uuidList = contacts.map { c -> c.id }
            // Ids a1 and b2 become the text [a1,b2], which is sent as a plain-text form field
            // rather than a JSON body.
            val uuidJson = uuidList.joinToString(prefix = "[", postfix = "]", separator = ",")
            val response = groupsApi.createGroup(
                auth = token,
                filePart = part,
                name = name.toRequestBody("text/plain".toMediaType()),
                participants = uuidJson.toRequestBody("text/plain".toMediaType())
            )
            if(response.isSuccessful){
                // A successful status with an empty body falls through to the Error below.
                response.body()?.let { group ->
                    return EMResult.Success(group)
                }
            }
            EMResult.Error(ApiError("Failed to create group", 2))
        }catch (ex: Exception){
            EMResult.Error(ex)
        }
    }
    suspend fun addMembers(groupId: String, contacts: List<Contact>): EMResult<CreateGroupResponse> {
        val token = sessionStorage.getAccessToken() ?: return EMResult.Error(ApiError("Missing token", 0))
        return try{
            // Contacts whose id is null are dropped, so the request may list fewer members than
            // were passed.
            val list = contacts.mapNotNull { c -> c.id }
            val members = ChangeGroupMembersRequest(groupId, list)
            val response = groupsApi.addMembers(requestData = members, auth = token)
            if(response.isSuccessful){
                response.body()?.let { group ->
                    return EMResult.Success(group)
                }
            }
            EMResult.Error(ApiError("Failed to add members", 2))
        }catch (ex: Exception){
            EMResult.Error(ex)
        }
    }
    suspend fun removeMembers(groupId: String, contacts: List<Contact>): EMResult<CreateGroupResponse> {
        val token = sessionStorage.getAccessToken() ?: return EMResult.Error(ApiError("Missing token", 0))
        return try{
            val list = contacts.mapNotNull { c -> c.id }
            val members = ChangeGroupMembersRequest(groupId, list)
            val response = groupsApi.removeMembers(requestData = members, auth = token)
            if(response.isSuccessful){
                response.body()?.let { group ->
                    return EMResult.Success(group)
                }
            }
            EMResult.Error(ApiError("Failed to add members", 2))
        }catch (ex: Exception){
            EMResult.Error(ex)
        }
    }
    suspend fun updateGroup(groupId: String, name: String, image: ByteArray?): EMResult<CreateGroupResponse> {
        val token = sessionStorage.getAccessToken() ?: return EMResult.Error(ApiError("Missing token", 0))
        return try{
            val part = image ?.let {
                MultipartBody.Part.createFormData(
                    name = "image",
                    filename = "image",
                    body = it.toRequestBody("image/*".toMediaType())
                )
            }

            // The group id travels as a plain-text multipart field alongside the name and the
            // optional image.
            val response = groupsApi.updateGroup(
                auth = token,
                filePart = part,
                name = name.toRequestBody("text/plain".toMediaType()),
                id = groupId.toRequestBody("text/plain".toMediaType())
            )
            if(response.isSuccessful){
                response.body()?.let { group ->
                    return EMResult.Success(group)
                }
            }
            EMResult.Error(ApiError("Failed to update group", 2))
        }catch (ex: Exception){
            EMResult.Error(ex)
        }
    }
}
