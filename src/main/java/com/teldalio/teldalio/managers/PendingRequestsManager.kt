/*
 * Replays offline actions that were stored as Realm records. flush enqueues a single unique job
 * that needs a connected network. When that job runs, the worker reads seven record types from the
 * cache's secondary realm and replays each through the conversation service in turn. Each success
 * is passed to the cache's writeRequest. The job reports success when nothing was pending or at
 * least one replay worked, and asks WorkManager to retry when none did.
 */
package com.teldalio.teldalio.managers

import android.content.Context
import androidx.core.net.toUri
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.cache.writes.LocalCache as MessageRepository
import com.teldalio.teldalio.models.cache.realm.RealmAddMessageReactionRequest
import com.teldalio.teldalio.models.cache.realm.RealmAddMessageRequest
import com.teldalio.teldalio.models.cache.realm.RealmDeleteMessageRequest
import com.teldalio.teldalio.models.cache.realm.RealmEditMessageRequest
import com.teldalio.teldalio.models.cache.realm.RealmForwardMessageRequest
import com.teldalio.teldalio.models.cache.realm.RealmMarkMessageAsReadRequest
import com.teldalio.teldalio.models.cache.realm.RealmRepyToMessageRequest
import com.teldalio.teldalio.models.cache.realm.toInstant
import com.teldalio.teldalio.utils.EMResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import timber.log.Timber
import io.realm.kotlin.types.RealmObject as PendingRequest
import app.contacts.MessageRepository as ConversationService

/**
 * Replays the requests queued in the local cache while offline: flush schedules the worker, which
 * runs once the network is back.
 */
class PendingRequestsManager(val context: Context, val localCache: MessageRepository) {

    /**
     * Every call uses the same unique name. With APPEND_OR_REPLACE, a new request is chained after
     * unfinished work of that name, or starts a fresh chain if the existing one failed or was
     * cancelled.
     */
    fun flush() {
        val request = OneTimeWorkRequestBuilder<PendingRequestsWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork("pending_requests", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    @HiltWorker
    class PendingRequestsWorker @AssistedInject constructor(
        @Assisted appContext: Context,
        @Assisted workerParams: WorkerParameters,
        private val localCache: MessageRepository,
        private val conversationService: ConversationService
    ) : CoroutineWorker(appContext, workerParams) {

        /**
         * Requests are replayed one at a time, and each suspend call finishes before the next
         * begins.
         */
        override suspend fun doWork(): Result {
            // Every query below reads from this realm, not from the cache's other storage.
            val realm = localCache.secondaryRealm
            // The list holds a common supertype so that all seven request classes fit in one list.
            // Its fill order fixes the replay order: adds, deletes, reactions, read marks, edits,
            // replies, then forwards. A delete queued before an add is therefore still replayed
            // after every add.
            val pendingRequests: MutableList<PendingRequest> = ArrayList()
            // TRUEPREDICATE matches every stored object of the class, so no record is filtered
            // out.
            pendingRequests.addAll(
                realm.query(RealmAddMessageRequest::class, "TRUEPREDICATE").find()
            )
            pendingRequests.addAll(
                realm.query(RealmDeleteMessageRequest::class, "TRUEPREDICATE").find()
            )
            pendingRequests.addAll(
                realm.query(RealmAddMessageReactionRequest::class, "TRUEPREDICATE").find()
            )
            pendingRequests.addAll(
                realm.query(RealmMarkMessageAsReadRequest::class, "TRUEPREDICATE").find()
            )
            pendingRequests.addAll(
                realm.query(RealmEditMessageRequest::class, "TRUEPREDICATE").find()
            )
            pendingRequests.addAll(
                realm.query(RealmRepyToMessageRequest::class, "TRUEPREDICATE").find()
            )
            pendingRequests.addAll(
                realm.query(RealmForwardMessageRequest::class, "TRUEPREDICATE").find()
            )

            // With nothing queued, the job counts as done and is not retried.
            if (pendingRequests.isEmpty()) {
                return Result.success()
            }

            // One success is enough. With three pending requests of which only one succeeds, the
            // worker returns success and is not retried for the other two. Those two are never
            // passed to writeRequest.
            var success = false
            pendingRequests.forEach { pendingRequest ->
                when (pendingRequest) {
                    is RealmAddMessageRequest -> {
                        Timber.d(pendingRequest.message)
                        // A null image stays null through ?.toUri(). The stored sentDate is passed
                        // as the scheduled time.
                        val result = conversationService.sendMessage(
                            conversationId = pendingRequest.conversationId,
                            text = pendingRequest.message,
                            photoUri = pendingRequest.image?.toUri(),
                            scheduledTime = pendingRequest.sentDate.toInstant()
                        )
                        // Any result other than EMResult.Success leaves the record untouched for a
                        // later run.
                        if (result is EMResult.Success) {
                            localCache.writeRequest(pendingRequest)
                            Timber.d(pendingRequest.message)
                            success = true
                        }
                    }

                    is RealmRepyToMessageRequest -> {
                        Timber.d(pendingRequest.message)
                        // The replied-to message is identified by referenceMessageId, which is
                        // passed as the message argument.
                        val result = conversationService.replyToMessage(
                            pendingRequest.conversationId,
                            message = pendingRequest.referenceMessageId,
                            text = pendingRequest.message,
                            photoUri = pendingRequest.image?.toUri(),
                            scheduledTime = pendingRequest.sentDate.toInstant()
                        )
                        if (result is EMResult.Success) {
                            localCache.writeRequest(pendingRequest)
                            Timber.d(pendingRequest.message)
                            success = true
                        }
                    }

                    is RealmDeleteMessageRequest -> {
                        // Only the conversation and message ids are needed to replay a delete.
                        val result = conversationService.deleteMessage(
                            pendingRequest.conversationId,
                            pendingRequest.messageId
                        )
                        if (result is EMResult.Success) {
                            localCache.writeRequest(pendingRequest)
                            success = true
                        }
                    }

                    is RealmAddMessageReactionRequest -> {
                        // The reaction comes first, then the conversation and message ids.
                        val result = conversationService.addReaction(
                            pendingRequest.reaction,
                            pendingRequest.conversationId,
                            pendingRequest.messageId
                        )
                        if (result is EMResult.Success) {
                            localCache.writeRequest(pendingRequest)
                            success = true
                        }
                    }

                    is RealmMarkMessageAsReadRequest -> {
                        val result = conversationService.markAsRead(
                            pendingRequest.conversationId,
                            pendingRequest.messageId
                        )
                        if (result is EMResult.Success) {
                            localCache.writeRequest(pendingRequest)
                            success = true
                        }
                    }

                    is RealmEditMessageRequest -> {
                        // The edited text comes first, then the ids of the conversation and
                        // message being changed.
                        val result = conversationService.editMessage(
                            pendingRequest.message,
                            pendingRequest.conversationId,
                            pendingRequest.messageId
                        )
                        if (result is EMResult.Success) {
                            localCache.writeRequest(pendingRequest)
                            success = true
                        }
                    }

                    is RealmForwardMessageRequest -> {
                        // The Realm lists of target conversations and contacts are copied into
                        // mutable lists before the call. The deleted flag and the original
                        // sentDate go along with them.
                        val result = conversationService.forwardMessage(
                            pendingRequest.messageId,
                            pendingRequest.conversations.toMutableList(),
                            pendingRequest.contacts.toMutableList(),
                            pendingRequest.deleted,
                            pendingRequest.sentDate.toInstant()
                        )
                        if (result is EMResult.Success) {
                            localCache.writeRequest(pendingRequest)
                            success = true
                        }
                    }
                }
            }
            // Retry later when none of the pending requests went through
            return if (success) Result.success() else Result.retry()
        }
    }
}
