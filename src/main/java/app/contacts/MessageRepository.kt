/*
 * Wraps authenticated calls to a conversations HTTP API and turns each outcome into an EMResult
 * instead of letting it throw. Each request method first reads an access token from sessionStorage
 * and returns an Error without touching the network when none is stored, then calls the matching
 * api method, wraps a successful response with a non-null body in Success, and maps every other
 * response to an Error. Exceptions thrown inside the try block are caught and returned as Error
 * values. sendMessage and replyToMessage first run buildAttachmentParts, which reads a content Uri
 * into multipart parts, compressing videos and adding a thumbnail, before uploading. No state is
 * kept between calls beyond the injected dependencies.
 */
package app.contacts

import android.content.Context
import android.net.Uri
import app.cache.writes.SessionStorage
import app.chat.api.ConversationsApi
import com.teldalio.teldalio.models.api.AddMessageResponse
import com.teldalio.teldalio.models.api.AddReactionRequest
import com.teldalio.teldalio.models.api.CreateConversationRequest
import com.teldalio.teldalio.models.api.CreateConversationResponse
import com.teldalio.teldalio.models.api.EditMessageRequest
import com.teldalio.teldalio.models.api.ErrorMessage
import com.teldalio.teldalio.models.api.FeedbackRequest
import com.teldalio.teldalio.models.api.FeedbackResponse
import com.teldalio.teldalio.models.api.FileTooBigErrorMessage
import com.teldalio.teldalio.models.api.ForwardMessageRequest
import com.teldalio.teldalio.models.api.MessagesForConversationResponse
import com.teldalio.teldalio.models.api.MyConversationsResponse
import com.teldalio.teldalio.models.api.quickchats.CloseQuickChatRequest
import com.teldalio.teldalio.models.api.quickchats.CreateQuickChatRequest
import com.teldalio.teldalio.models.api.quickchats.CreateQuickChatResponse
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.utils.MediaType
import com.teldalio.teldalio.utils.VideoCompressor
import com.teldalio.teldalio.utils.generateVideoThumbnail
import com.teldalio.teldalio.utils.getFileName
import com.teldalio.teldalio.utils.getMediaType
import com.teldalio.teldalio.utils.getMimeType
import com.teldalio.teldalio.utils.toBackendFormat
import com.teldalio.teldalio.utils.toByteArray
import com.google.gson.GsonBuilder
import java.io.IOException
import java.time.Instant
import timber.log.Timber
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Context is used for content-resolver reads and media helpers in buildAttachmentParts,
 * sessionStorage supplies the token passed as auth on every call, and videoCompressor is used only
 * for video attachments.
 */
class MessageRepository(
    private val context: Context,
    private val api: ConversationsApi,
    private val sessionStorage: SessionStorage,
    private val videoCompressor: VideoCompressor,
) {
    /**
     * The rating is sent as given, with no range check here. A success response with an empty body
     * is reported as a failure, not as Success(null), even though the result type allows null.
     */
    suspend fun sendFeedback(messageId: Int, rating: Int): EMResult<FeedbackResponse?> {
        val token = sessionStorage.getAccessToken()
            ?: return EMResult.Error(ApiError("Missing token"))

        return try {
            val response = api.addRating(
                request = FeedbackRequest(messageId, rating),
                auth = token
            )
            // Both conditions are needed: a 2xx status can still carry no body, and checking for
            // null first is what keeps the !! on the next line from throwing.
            if (response.isSuccessful && response.body() != null) {
                EMResult.Success(response.body()!!)
            } else {
                EMResult.Error(ApiError("Failed to send the rating"))
            }
        } catch (e: Exception) {
            EMResult.Error(e)
        }
    }

    /**
     * The reaction string goes into the request body, while the conversation and message ids are
     * passed as separate call arguments.
     */
    suspend fun addReaction(
        reaction: String,
        conversationId: Int,
        msgId: Int
    ): EMResult<AddMessageResponse?> {
        val token = sessionStorage.getAccessToken()
            ?: return EMResult.Error(ApiError("Missing token"))

        return try {
            val response = api.addReaction(
                request = AddReactionRequest(reaction),
                auth = token,
                conversationId = conversationId,
                messageId = msgId
            )
            if (response.isSuccessful && response.body() != null) {
                EMResult.Success(response.body()!!)
            } else {
                EMResult.Error(ApiError("Failed to add reaction"))
            }
        } catch (e: Exception) {
            EMResult.Error(e)
        }
    }

    /**
     * Unlike the other calls, a 422 response is decoded so the server's own message can be shown
     * to the user.
     */
    suspend fun createConversation(name: String): EMResult<CreateConversationResponse?> {
        val token = sessionStorage.getAccessToken()
            ?: return EMResult.Error(ApiError("Missing token"))

        return try {
            val response = api.createConversation(
                requestData = CreateConversationRequest(name),
                auth = token
            )
            if (response.isSuccessful && response.body() != null) {
                EMResult.Success(response.body()!!)
            } else if (response.code() == 422 && response.errorBody() != null) {
                try {
                    val gson = GsonBuilder().create()
                    // The error body stream can be read only once, so it is read a single time
                    // here and handed straight to Gson.
                    val message = gson.fromJson(
                        response.errorBody()!!.string(),
                        ErrorMessage::class.java
                    )
                    // MessageException carries the server text, letting callers tell a validation
                    // failure apart from a generic ApiError.
                    EMResult.Error(MessageException(message.message))
                } catch (e1: IOException) {
                    e1.printStackTrace()
                    EMResult.Error(ApiError("Failed to get conversation messages"))
                }
            } else {
                EMResult.Error(ApiError("Failed to get conversation messages"))
            }
        } catch (e: Exception) {
            EMResult.Error(e)
        }
    }

    /**
     * Given a null Uri, this returns an empty list, so the message is sent with text only.
     * Otherwise the list holds at most two parts: the file under a form field named by its media
     * kind, and for videos a thumbnail as well.
     */
    suspend fun buildAttachmentParts(
        photoUri: Uri?
    ): MutableList<MultipartBody.Part> {
        var file: ByteArray? = null
        var thumbnailData: ByteArray? = null
        // This default field name is kept for UNKNOWN and null media types, so unrecognised
        // content is uploaded as a document.
        var type = "document"
        var mimeType: String? = null
        val parts = mutableListOf<MultipartBody.Part>()


        // The name and MIME type can each be null. A null name leaves the part without a filename,
        // and a null MIME type leaves the request body without a content type.
        var fileName = photoUri?.let { context.getFileName(photoUri) }
        photoUri?.let {
            mimeType = context.getMimeType(it)
        }

        photoUri?.let { originalUri ->
            when (context.getMediaType(originalUri)) {
                MediaType.VIDEO -> {
                    type = "video"

                    // The thumbnail is made from the original Uri, not the compressed one. If
                    // generation fails and returns null, only the file part is sent.
                    val thumbnail = context.generateVideoThumbnail(originalUri)
                    thumbnailData = thumbnail?.toByteArray()

                    // The compressed video is uploaded instead of the original
                    val compressedUri = videoCompressor.compressVideo(originalUri)
                    file = compressedUri.let {
                        context
                            .contentResolver
                            .openInputStream(it)
                            ?.use { stream -> stream.readBytes() }
                    }
                }

                MediaType.IMAGE -> {
                    type = "image"
                    file = context
                        .contentResolver
                        .openInputStream(originalUri)
                        ?.use { stream -> stream.readBytes() }
                }

                MediaType.FILE -> {
                    type = "document"
                    file = context
                        .contentResolver
                        .openInputStream(originalUri)
                        ?.use { stream -> stream.readBytes() }
                }

                // UNKNOWN and null are read the same way as documents but keep the default field
                // name set above.
                MediaType.UNKNOWN -> {
                    file = context
                        .contentResolver
                        .openInputStream(originalUri)
                        ?.use { stream -> stream.readBytes() }
                }

                null -> {
                    file = context
                        .contentResolver
                        .openInputStream(originalUri)
                        ?.use { stream -> stream.readBytes() }
                }
            }
        }

        // The part is only added when bytes were actually read. For a video whose stream could not
        // be opened, the thumbnail may still be added on its own.
        file?.let {
            parts.add(
                MultipartBody.Part.createFormData(
                    type,
                    fileName,
                    file!!.toRequestBody(mimeType?.toMediaTypeOrNull())
                )
            )
        }


        // Only the VIDEO branch sets thumbnailData, so images and documents never produce this
        // part. The part always uses a fixed JPEG name and type.
        thumbnailData?.let { thumbnailData ->
            parts.add(
                MultipartBody.Part.createFormData(
                    "video_thumbnail",
                    "video_thumbnail.jpeg",
                    thumbnailData.toRequestBody("image/jpeg".toMediaTypeOrNull())
                )
            )
        }
        return parts
    }

    /**
     * This returns the same response type as createQuickChat. The id to close is sent in the
     * request body, not as an argument of its own.
     */
    suspend fun closeQuickChat(quickChatId: Int): EMResult<CreateQuickChatResponse?> {
        val token = sessionStorage.getAccessToken()
            ?: return EMResult.Error(ApiError("Missing token"))

        return try {
            val response = api.closeQuickChat(
                request = CloseQuickChatRequest(quickChatId),
                auth = token
            )
            if (response.isSuccessful && response.body() != null) {
                EMResult.Success(response.body()!!)
            } else {
                EMResult.Error(ApiError("Failed to close quick chat"))
            }
        } catch (e: Exception) {
            EMResult.Error(e)
        }
    }

    /**
     * This follows the same token, call and wrap steps as closeQuickChat, with only the request
     * type and error text changed.
     */
    suspend fun createQuickChat(name: String): EMResult<CreateQuickChatResponse?> {
        val token = sessionStorage.getAccessToken()
            ?: return EMResult.Error(ApiError("Missing token"))

        return try {
            val response = api.createQuickChat(
                request = CreateQuickChatRequest(name),
                auth = token
            )
            if (response.isSuccessful && response.body() != null) {
                EMResult.Success(response.body()!!)
            } else {
                EMResult.Error(ApiError("Failed to create quick chat"))
            }
        } catch (e: Exception) {
            EMResult.Error(e)
        }
    }

    /**
     * Only the two ids are sent, with no request body. The result type matches the one used for
     * adding messages.
     */
    suspend fun deleteMessage(
        conversationId: Int,
        msgId: Int
    ): EMResult<AddMessageResponse?> {
        val token = sessionStorage.getAccessToken()
            ?: return EMResult.Error(ApiError("Missing token"))

        return try {
            val response = api.deleteMessage(
                auth = token,
                conversationId = conversationId,
                messageId = msgId
            )
            if (response.isSuccessful && response.body() != null) {
                EMResult.Success(response.body()!!)
            } else {
                EMResult.Error(ApiError("Failed to delete message"))
            }
        } catch (e: Exception) {
            EMResult.Error(e)
        }
    }

    /**
     * The new text replaces the message content as given. An empty string is passed through
     * without any check.
     */
    suspend fun editMessage(
        text: String,
        conversationId: Int,
        msgId: Int
    ): EMResult<AddMessageResponse?> {
        val token = sessionStorage.getAccessToken()
            ?: return EMResult.Error(ApiError("Missing token"))

        return try {
            val response = api.editMessage(
                request = EditMessageRequest(text),
                conversationId = conversationId,
                messageId = msgId,
                auth = token
            )
            if (response.isSuccessful && response.body() != null) {
                EMResult.Success(response.body()!!)
            } else {
                EMResult.Error(ApiError("Failed to edit the message"))
            }
        } catch (e: Exception) {
            EMResult.Error(e)
        }
    }

    /**
     * The group and user id lists are passed to the request unchanged. An empty list is not
     * rejected here, so whether that is valid depends on the server.
     */
    suspend fun forwardMessage(
        msgId: Int,
        groupIds: MutableList<Int>,
        userIds: MutableList<String>,
        notify: Boolean,
        scheduledTime: Instant,
    ): EMResult<Unit?> {
        val token = sessionStorage.getAccessToken()
            ?: return EMResult.Error(ApiError("Missing token"))

        return try {
            val response = api.forwardMessage(
                request = ForwardMessageRequest(
                    conversations = groupIds,
                    contacts = userIds,
                    deleted = notify,
                    deviceSentDate = scheduledTime
                ),
                messageId = msgId,
                auth = token
            )
            if (response.isSuccessful && response.body() != null) {
                EMResult.Success(response.body()!!)
            } else {
                EMResult.Error(ApiError("Failed to forward the message"))
            }
        } catch (e: Exception) {
            EMResult.Error(e)
        }
    }

    /**
     * The conversation id is taken as a String here, while the other calls use Int ids.
     */
    suspend fun getConversation(
        conversationId: String
    ): EMResult<CreateConversationResponse?> {
        val token = sessionStorage.getAccessToken()
            ?: return EMResult.Error(ApiError("Missing token"))

        return try {
            val response = api.getConversation(
                conversationId = conversationId,
                auth = token
            )
            if (response.isSuccessful && response.body() != null) {
                EMResult.Success(response.body()!!)
            } else {
                EMResult.Error(ApiError("Failed to get conversation"))
            }
        } catch (e: Exception) {
            EMResult.Error(e)
        }
    }

    /**
     * This has the same shape as deleteMessage, with only the two ids sent and no body.
     */
    suspend fun markAsRead(
        conversationId: Int,
        msgId: Int
    ): EMResult<AddMessageResponse?> {
        val token = sessionStorage.getAccessToken()
            ?: return EMResult.Error(ApiError("Missing token"))

        return try {
            val response = api.markMessageRead(
                auth = token,
                conversationId = conversationId,
                messageId = msgId
            )
            if (response.isSuccessful && response.body() != null) {
                EMResult.Success(response.body()!!)
            } else {
                EMResult.Error(ApiError("Failed to mark as read"))
            }
        } catch (e: Exception) {
            EMResult.Error(e)
        }
    }

    /**
     * paginationToken is passed straight through as the page value. The log line runs before the
     * token check, so it is written even when the call returns early.
     */
    suspend fun getConversationMessages(
        conversationId: Int,
        paginationToken: Int
    ): EMResult<MessagesForConversationResponse?> {
        Timber.d("getConversationMessages $conversationId $paginationToken")
        val token = sessionStorage.getAccessToken()
            ?: return EMResult.Error(ApiError("Missing token"))

        return try {
            val response = api.getMessages(
                auth = token,
                conversationId = conversationId,
                page = paginationToken,
            )
            if (response.isSuccessful && response.body() != null) {
                EMResult.Success(response.body()!!)
            } else {
                EMResult.Error(ApiError("Failed to get conversation messages"))
            }
        } catch (e: Exception) {
            EMResult.Error(e)
        }
    }

    /**
     * This takes no arguments besides the stored token. It returns the whole response object and
     * does no paging or filtering here.
     */
    suspend fun getConversations(): EMResult<MyConversationsResponse?> {
        val token = sessionStorage.getAccessToken()
            ?: return EMResult.Error(ApiError("Missing token"))

        return try {
            val response = api.getConversations(auth = token)
            if (response.isSuccessful && response.body() != null) {
                EMResult.Success(response.body()!!)
            } else {
                EMResult.Error(ApiError("Failed to get conversations"))
            }
        } catch (e: Exception) {
            EMResult.Error(e)
        }
    }

    suspend fun sendMessage(
        conversationId: Int,
        text: String?,
        photoUri: Uri?,
        scheduledTime: Instant,
    ): EMResult<AddMessageResponse?> {
        val token = sessionStorage.getAccessToken()
            ?: return EMResult.Error(ApiError("Missing token"))

        // Building the parts happens inside the try block, so a failure while compressing or
        // reading the file becomes an Error result rather than a crash.
        return try {
            val parts = buildAttachmentParts(photoUri)
            val response = api.addMessage(
                auth = token,
                conversationId = conversationId,
                filesPart = parts,
                message = (text ?: "").toRequestBody("text/plain".toMediaTypeOrNull()),
                sentDate = scheduledTime.toBackendFormat()
                    .toRequestBody("text/plain".toMediaTypeOrNull())
            )
            if (response.isSuccessful && response.body() != null) {
                EMResult.Success(response.body()!!)
            } else if (response.raw().code == 413) {
                val gson = GsonBuilder().create()
                val message = gson.fromJson(
                    response.errorBody()!!.string(),
                    FileTooBigErrorMessage::class.java
                )
                // ConversationsException carries maxSize, so the UI can report the limit instead
                // of a generic failure.
                EMResult.Error(ConversationsException(message.maxSize))
            } else {
                EMResult.Error(ApiError("Failed to post the message"))
            }
        } catch (e: Exception) {
            EMResult.Error(e)
        }
    }

    /**
     * The message parameter is the id of the message being replied to, passed as
     * referenceMessageId. Parts and text are built the same way as in sendMessage.
     */
    suspend fun replyToMessage(
        conversationId: Int,
        message: Int,
        text: String?,
        photoUri: Uri?,
        scheduledTime: Instant,
    ): EMResult<AddMessageResponse?> {
        val token = sessionStorage.getAccessToken()
            ?: return EMResult.Error(ApiError("Missing token"))

        return try {
            val parts = buildAttachmentParts(photoUri)
            val response = api.addReply(
                auth = token,
                conversationId = conversationId,
                referenceMessageId = message,
                filesPart = parts,
                message = (text ?: "").toRequestBody("text/plain".toMediaTypeOrNull()),
                sentDate = scheduledTime.toBackendFormat()
                    .toRequestBody("text/plain".toMediaTypeOrNull())
            )
            // Unlike sendMessage, there is no 413 case here, so an upload that is too large
            // becomes the generic reply error.
            if (response.isSuccessful && response.body() != null) {
                EMResult.Success(response.body()!!)
            } else {
                EMResult.Error(ApiError("Failed to reply to the message"))
            }
        } catch (e: Exception) {
            EMResult.Error(e)
        }
    }
}
