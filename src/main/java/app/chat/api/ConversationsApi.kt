/*
 * Retrofit interface for conversations and their messages. It covers listing and opening
 * conversations, paging messages, sending, replying, editing, deleting, forwarding, marking read
 * and reacting, plus the quick-chat lifecycle and ratings. Message calls address a message by
 * conversation and message ids in the path, and several calls share one URL that only the HTTP
 * method tells apart. Sending and replying are multipart uploads that carry files alongside text
 * parts, while the rest use JSON bodies. Every call needs the caller's Authorization header and
 * returns a raw Response that must be checked for success.
 */
package app.chat.api

import com.teldalio.teldalio.models.api.AddMessageResponse
import com.teldalio.teldalio.models.api.AddReactionRequest
import com.teldalio.teldalio.models.api.CreateConversationRequest
import com.teldalio.teldalio.models.api.CreateConversationResponse
import com.teldalio.teldalio.models.api.EditMessageRequest
import com.teldalio.teldalio.models.api.FeedbackRequest
import com.teldalio.teldalio.models.api.FeedbackResponse
import com.teldalio.teldalio.models.api.ForwardMessageRequest
import com.teldalio.teldalio.models.api.MessagesForConversationResponse
import com.teldalio.teldalio.models.api.MyConversationsResponse
import com.teldalio.teldalio.models.api.quickchats.CloseQuickChatRequest
import com.teldalio.teldalio.models.api.quickchats.CreateQuickChatRequest
import com.teldalio.teldalio.models.api.quickchats.CreateQuickChatResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ConversationsApi {
    @GET("chat/conversations")
    suspend fun getConversations(
        @Header("Authorization") auth: String
    ): Response<MyConversationsResponse>

    @POST("chat/conversations/with_phone_number")
    suspend fun createConversation(
        @Body requestData: CreateConversationRequest,
        @Header("Authorization") auth: String
    ): Response<CreateConversationResponse>

    /**
     * The id here is a String, which Retrofit substitutes into the path URL-encoded.
     */
    @GET("chat/conversations/{conversation_id}")
    suspend fun getConversation(
        @Header("Authorization") auth: String,
        @Path("conversation_id") conversationId: String
    ): Response<CreateConversationResponse>

    /**
     * The page goes in the page query parameter. For example, conversation 12 and page 3 request
     * chat/conversations/12/messages?page=3 relative to the base URL.
     */
    @GET("chat/conversations/{conversation_id}/messages")
    suspend fun getMessages(
        @Header("Authorization") auth: String,
        @Path("conversation_id") conversationId: Int,
        @Query("page") page: Int
    ): Response<MessagesForConversationResponse>

    /**
     * filesPart is an unnamed part list, so each entry must already carry its own form-data name
     * and content type. An empty list adds no file parts, leaving only the message text and sent
     * date. The two named RequestBody parts are written as given, so the caller picks their media
     * type.
     */
    @Multipart
    @POST("chat/conversations/{conversation_id}/add_message")
    suspend fun addMessage(
        @Header("Authorization") auth: String,
        @Path("conversation_id") conversationId: Int,
        @Part filesPart: List<MultipartBody.Part>,
        @Part("original_message") message: RequestBody,
        @Part("device_sent_date") sentDate: RequestBody
    ): Response<AddMessageResponse>

    /**
     * Uses the same multipart layout as addMessage. The message being replied to is named by the
     * second path id.
     */
    @Multipart
    @POST("chat/conversations/{conversation_id}/messages/{reference_message_id}/add_reply")
    suspend fun addReply(
        @Header("Authorization") auth: String,
        @Path("conversation_id") conversationId: Int,
        @Path("reference_message_id") referenceMessageId: Int,
        @Part filesPart: List<MultipartBody.Part>,
        @Part("original_message") message: RequestBody,
        @Part("device_sent_date") sentDate: RequestBody
    ): Response<AddMessageResponse>

    /**
     * This path is also used by deleteMessage (DELETE) and addReaction (POST), and the HTTP method
     * alone picks the action. Changing a method annotation therefore changes which server
     * operation runs.
     */
    @PATCH("chat/conversations/{conversation_id}/messages/{message_id}")
    suspend fun editMessage(
        @Body request: EditMessageRequest,
        @Path("conversation_id") conversationId: Int,
        @Path("message_id") messageId: Int,
        @Header("Authorization") auth: String
    ): Response<AddMessageResponse>

    @DELETE("chat/conversations/{conversation_id}/messages/{message_id}")
    suspend fun deleteMessage(
        @Header("Authorization") auth: String,
        @Path("conversation_id") conversationId: Int,
        @Path("message_id") messageId: Int
    ): Response<AddMessageResponse>

    /**
     * No conversation id appears in the path. The message id alone names the source message, and
     * everything else travels in the request body.
     */
    @POST("chat/conversations/messages/{message_id}/forward_message")
    suspend fun forwardMessage(
        @Body request: ForwardMessageRequest,
        @Path("message_id") messageId: Int,
        @Header("Authorization") auth: String
    ): Response<Unit>

    /**
     * The trailing read segment keeps this POST apart from addReaction, which posts to the bare
     * message path.
     */
    @POST("chat/conversations/{conversation_id}/messages/{message_id}/read")
    suspend fun markMessageRead(
        @Header("Authorization") auth: String,
        @Path("conversation_id") conversationId: Int,
        @Path("message_id") messageId: Int
    ): Response<AddMessageResponse>

    @POST("chat/conversations/{conversation_id}/messages/{message_id}")
    suspend fun addReaction(
        @Body request: AddReactionRequest,
        @Header("Authorization") auth: String,
        @Path("conversation_id") conversationId: Int,
        @Path("message_id") messageId: Int
    ): Response<AddMessageResponse>

    @POST("chat/quick_chat/create")
    suspend fun createQuickChat(
        @Body request: CreateQuickChatRequest,
        @Header("Authorization") auth: String
    ): Response<CreateQuickChatResponse>

    /**
     * Closing replies with the same CreateQuickChatResponse type as creation, so one response
     * model serves both calls.
     */
    @POST("chat/quick_chat/close")
    suspend fun closeQuickChat(
        @Body request: CloseQuickChatRequest,
        @Header("Authorization") auth: String
    ): Response<CreateQuickChatResponse>

    @POST("chat/ratings/add_rating")
    suspend fun addRating(
        @Body request: FeedbackRequest,
        @Header("Authorization") auth: String
    ): Response<FeedbackResponse>
}
