/*
 * Wraps four CallApi endpoints so each one returns an EMResult instead of throwing. Every method
 * first reads the access token from SessionStorage. If there is no token, it returns an error
 * without sending a request. Otherwise it sends the token with the request. A successful response
 * with a body becomes Success, a failed or empty response becomes an ApiError, and a thrown
 * exception becomes an Error that carries it.
 */
package app.contacts

import app.cache.writes.SessionStorage
import app.chat.api.CallApi
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.models.api.calls.CallDetailsRequest
import com.teldalio.teldalio.models.api.calls.CallResponse
import com.teldalio.teldalio.models.api.calls.CallsHistoryResponse
import com.teldalio.teldalio.models.api.calls.CreateCallRequest
import com.teldalio.teldalio.models.api.calls.EndCallRequest
import com.teldalio.teldalio.utils.EMResult

class CallService(
    private val api: CallApi,
    private val sessionStorage: SessionStorage
) {
    suspend fun startCall(contact: Contact): EMResult<CallResponse> {
        val token = sessionStorage.getAccessToken()
            ?: return EMResult.Error(ApiError("Missing token"))

        return try {
            // A missing or non-numeric contact id is sent as 0: "17" gives 17, while null or "abc"
            // gives 0.
            val calleeId = contact.id?.toIntOrNull() ?: 0

            val response = api.createCall(
                CreateCallRequest(calleeId),
                token
            )

            // The body is read only for successful responses, so an error status and a successful
            // response with no body both go to the same error branch below.
            val body = if (response.isSuccessful) response.body() else null

            if (response.isSuccessful && body != null) {
                EMResult.Success(body)
            } else {
                EMResult.Error(ApiError("Failed start the call"))
            }
        } catch (e: Exception) {
            // Failures thrown by the api call are returned as the error value instead of reaching
            // the caller.
            EMResult.Error(e)
        }
    }

    /**
     * Uses the same token check and response handling as startCall, with the call id wrapped in an
     * EndCallRequest.
     */
    suspend fun endCall(callId: String): EMResult<Unit> {
        val token = sessionStorage.getAccessToken()
            ?: return EMResult.Error(ApiError("Missing token"))

        return try {
            val response = api.endCall(
                EndCallRequest(
                    callId
                ),
                token
            )

            val body = if (response.isSuccessful) response.body() else null

            if (response.isSuccessful && body != null) {
                EMResult.Success(body)
            } else {
                EMResult.Error(ApiError("Failed end the call"))
            }
        } catch (e: Exception) {
            EMResult.Error(e)
        }
    }

    suspend fun getCallDetails(callId: String): EMResult<CallResponse> {
        val token = sessionStorage.getAccessToken()
            ?: return EMResult.Error(ApiError("Missing token"))

        return try {
            val response = api.getCallDetails(
                CallDetailsRequest(callId),
                token
            )

            val body = if (response.isSuccessful) response.body() else null

            if (response.isSuccessful && body != null) {
                EMResult.Success(body)
            } else {
                EMResult.Error(ApiError("Failed to get call details"))
            }
        } catch (e: Exception) {
            EMResult.Error(e)
        }
    }

    /**
     * Unlike the other methods, this request carries only the token and no request body.
     */
    suspend fun getCallsHistory(): EMResult<CallsHistoryResponse> {
        val token = sessionStorage.getAccessToken()
            ?: return EMResult.Error(ApiError("Missing token"))

        return try {
            val response = api.getCallsHistory(token)

            val body = if (response.isSuccessful) response.body() else null

            if (response.isSuccessful && body != null) {
                EMResult.Success(body)
            } else {
                EMResult.Error(ApiError("Failed to get calls"))
            }
        } catch (e: Exception) {
            EMResult.Error(e)
        }
    }
}
