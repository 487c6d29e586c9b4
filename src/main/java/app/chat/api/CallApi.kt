/*
 * Declares Retrofit suspend endpoints for starting, listing, inspecting and ending calls. Each
 * method returns the raw Response, so HTTP errors arrive as unsuccessful responses rather than
 * exceptions, and the caller must pass the full Authorization header value on every call.
 */
package app.chat.api

import com.teldalio.teldalio.models.api.calls.CallDetailsRequest
import com.teldalio.teldalio.models.api.calls.CallResponse
import com.teldalio.teldalio.models.api.calls.CallsHistoryResponse
import com.teldalio.teldalio.models.api.calls.CreateCallRequest
import com.teldalio.teldalio.models.api.calls.EndCallRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface CallApi {
    @POST("chat/calls/create")
    suspend fun createCall(
        @Body requestData: CreateCallRequest,
        @Header("Authorization") auth: String
    ): Response<CallResponse>

    @GET("chat/calls")
    suspend fun getCallsHistory(
        @Header("Authorization") auth: String
    ): Response<CallsHistoryResponse>

    /**
     * Shares the chat/calls path with getCallsHistory. Only the POST method and the request body
     * separate fetching one call's details from listing the history.
     */
    @POST("chat/calls")
    suspend fun getCallDetails(
        @Body requestData: CallDetailsRequest,
        @Header("Authorization") auth: String
    ): Response<CallResponse>

    /**
     * Response<Unit> ignores any reply body, so the status code alone tells whether ending the
     * call succeeded.
     */
    @POST("chat/calls/end")
    suspend fun endCall(
        @Body requestData: EndCallRequest,
        @Header("Authorization") auth: String
    ): Response<Unit>
}
