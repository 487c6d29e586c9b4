/*
 * Wraps the users API for the signed-in account. Every call first reads the access token from
 * sessionStorage and returns an Error at once if it is missing; otherwise it calls the API and
 * maps the response into an EMResult. A 2xx response with a non-null body becomes Success, any
 * other response becomes an Error with a fixed message, and a thrown exception is returned as
 * Error instead of propagating. Calls that return a user trim its about and culturalBackground
 * fields before handing it back.
 */
package app.contacts

import app.cache.writes.SessionStorage
import app.chat.api.UsersApi
import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.models.api.LogoutRequest
import com.teldalio.teldalio.models.api.TranslationLanguagesResponse
import com.teldalio.teldalio.models.api.UpdateUserRequest
import com.teldalio.teldalio.models.api.WebsocketUrlResponse
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.utils.EMResult.Error
import com.teldalio.teldalio.utils.EMResult.Success
import kotlin.text.trim as a0
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class UserRepository(
    private val api: UsersApi,
    private val sessionStorage: SessionStorage
) {

    /**
     * The register response body is ignored; after a 2xx status a second request fetches the
     * current user, so the returned value and any error, such as "Token invalid" on 401, come from
     * getUser.
     */
    suspend fun createUser(userExtraInfo: UserExtraInfo): EMResult<User> {
        val accessToken = sessionStorage.getAccessToken() ?: return Error(CancelledException("Missing token"))
        return try {
            val response = api.register(userExtraInfo, accessToken)
            if (response.isSuccessful()) {
                getUser()
            } else {
                Error(CancelledException("Failed to create user"))
            }
        } catch (e: Exception) {
            Error(e)
        }
    }

    /**
     * Succeeds only when the status is 2xx and a body is present; the body's content is discarded
     * and Success carries Unit.
     */
    suspend fun deleteAccount(list: List<String>): EMResult<Unit?> {
        val accessToken =
            sessionStorage.getAccessToken() ?: return Error(CancelledException("Missing token"))
        try {
            val response = api.deleteUser(accessToken, list)
            return if (response.isSuccessful() && response.body() != null) {
                Success(Unit)
            } else {
                Error(CancelledException("Failed to delete account"))
            }
        } catch (e: Exception) {
            return Error(e)
        }
    }

    suspend fun getUser(): EMResult<User> {
        val accessToken = sessionStorage.getAccessToken() ?: return Error(CancelledException("Missing token"))
        return try {
            val response = api.getCurrentUser(accessToken)
            if (response.isSuccessful() && response.body() != null) {
                val user = response.body()!!.user
                // a0 is the imported trim, so leading and trailing whitespace is stripped while
                // null values stay null; the same step follows every call that returns a user.
                user.about = user.about?.a0()
                user.culturalBackground = user.culturalBackground?.a0()
                Success(user)
            } else {
                // A 2xx response with a null body also lands here: its code, e.g. 200, matches
                // neither branch and yields "Failed to get user", while 401 and 404 get their own
                // messages.
                when (response.raw().code) {
                    401 -> Error(CancelledException("Token invalid"))
                    404 -> Error(CancelledException("Not found"))
                    else -> Error(CancelledException("Failed to get user"))
                }
            }
        } catch (e: Exception) {
            Error(e)
        }
    }

    suspend fun getTranslationLanguages(): EMResult<TranslationLanguagesResponse> {
        val accessToken = sessionStorage.getAccessToken() ?: return Error(CancelledException("Missing token"))
        return try {
            val response = api.getTranslationLanguages(accessToken)
            if (response.isSuccessful() && response.body() != null) {
                // The whole response body is returned as received, with no field trimming.
                Success(response.body()!!)
            } else {
                Error(CancelledException("Failed to get translation languages"))
            }
        } catch (e: Exception) {
            Error(e)
        }
    }

    suspend fun getWebsocketUrl(): EMResult<WebsocketUrlResponse> {
        val accessToken = sessionStorage.getAccessToken() ?: return Error(CancelledException("Missing token"))
        return try {
            val response = api.getWebsocketUrl(accessToken)
            if (response.isSuccessful() && response.body() != null) {
                Success(response.body()!!)
            } else {
                Error(CancelledException("Failed to get websocket"))
            }
        } catch (e: Exception) {
            Error(e)
        }
    }

    /**
     * The optional fcmToken travels inside the LogoutRequest; as with deleteAccount, success also
     * needs a non-null response body.
     */
    suspend fun logout(fcmToken: String?): EMResult<Unit?> {
        val accessToken =
            sessionStorage.getAccessToken() ?: return Error(CancelledException("Missing token"))
        try {
            val response = api.signOut(LogoutRequest(fcmToken), accessToken)
            return if (response.isSuccessful() && response.body() != null) {
                Success(Unit)
            } else {
                Error(CancelledException("Failed to logout account"))
            }
        } catch (e: Exception) {
            return Error(e)
        }
    }

    suspend fun uploadProfileImage(imageData: ByteArray): EMResult<User> {
        val accessToken = sessionStorage.getAccessToken() ?: return Error(CancelledException("Missing token"))
        return try {
            val imagePart = MultipartBody.Part.createFormData(
                "image",
                "profile_image",
                imageData.toRequestBody("image/*".toMediaType())
            )
            val response = api.setProfilePicture(accessToken, imagePart)
            if (response.isSuccessful() && response.body() != null) {
                val user = response.body()!!.user
                user.about = user.about?.a0()
                user.culturalBackground = user.culturalBackground?.a0()
                Success(user)
            } else {
                Error(CancelledException("Failed to validate email"))
            }
        } catch (e: Exception) {
            Error(e)
        }
    }

    suspend fun updateUser(request: UpdateUserRequest): EMResult<User> {
        val accessToken = sessionStorage.getAccessToken() ?: return Error(CancelledException("Missing token"))
        // This mutates the caller's request object: a null about or culturalBackground becomes an
        // empty string before sending, and the change remains even if the request fails.
        if (request.about == null) request.about = ""
        if (request.culturalBackground == null) request.culturalBackground = ""
        return try {
            val response = api.updateUser(request, accessToken)
            if (response.isSuccessful() && response.body() != null) {
                val user = response.body()!!.user
                user.about = user.about?.a0()
                user.culturalBackground = user.culturalBackground?.a0()
                Success(user)
            } else {
                Error(CancelledException("Failed to update user"))
            }
        } catch (e: Exception) {
            Error(e)
        }
    }
}
