/*
 * Retrofit interface for the signed-in user's account. It covers registration, reading and
 * updating the profile, uploading a picture, signing out, deleting the account, and fetching the
 * websocket URL and translation languages. Every method takes the Authorization header value from
 * the caller and returns the raw Response, so success and a null body must be checked before use.
 * Most profile calls reply with UserResponse.
 */
package app.chat.api

import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.models.api.DeleteUserResponse
import com.teldalio.teldalio.models.api.LogoutRequest
import com.teldalio.teldalio.models.api.TranslationLanguagesResponse
import com.teldalio.teldalio.models.api.UpdateUserRequest
import com.teldalio.teldalio.models.api.UserResponse
import com.teldalio.teldalio.models.api.WebsocketUrlResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UsersApi {
    /**
     * Sends UserExtraInfo as the JSON body and parses the reply directly as User, unlike the
     * UserResponse returned by the other profile calls.
     */
    @POST("identity/users/register")
    suspend fun register(
        @Body requestData: UserExtraInfo,
        @Header("Authorization") auth: String
    ): Response<User>

    @GET("identity/users/current")
    suspend fun getCurrentUser(
        @Header("Authorization") auth: String
    ): Response<UserResponse>

    @PATCH("identity/users/update")
    suspend fun updateUser(
        @Body requestData: UpdateUserRequest,
        @Header("Authorization") auth: String
    ): Response<UserResponse>

    /**
     * The part is declared without a name, so the MultipartBody.Part must already carry its
     * form-data name and media type.
     */
    @Multipart
    @POST("identity/users/set_profile_picture")
    suspend fun setProfilePicture(
        @Header("Authorization") auth: String,
        @Part filePart: MultipartBody.Part
    ): Response<UserResponse>

    @POST("identity/users/sign_out")
    suspend fun signOut(
        @Body requestData: LogoutRequest,
        @Header("Authorization") auth: String
    ): Response<Unit>

    /**
     * This DELETE sends no body, so the reasons go in the query. Each element becomes a repeated
     * parameter, so two reasons yield reasons=a&reasons=b, and an empty list adds none.
     */
    @DELETE("identity/users/delete")
    suspend fun deleteUser(
        @Header("Authorization") auth: String,
        @Query("reasons") reasons: List<String>
    ): Response<DeleteUserResponse>

    @GET("identity/websocket/connection_url")
    suspend fun getWebsocketUrl(
        @Header("Authorization") auth: String
    ): Response<WebsocketUrlResponse>

    @GET("identity/users/translation_languages")
    suspend fun getTranslationLanguages(
        @Header("Authorization") auth: String
    ): Response<TranslationLanguagesResponse>
}
