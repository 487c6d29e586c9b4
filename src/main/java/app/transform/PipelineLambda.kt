/*
 * Holds suspend bodies for Ktor client pipeline interceptors and for flow helpers. On the request
 * side, one adds a default Accept header and turns raw bodies into OutgoingContent, and another
 * wraps outgoing content for upload progress. On the response side, one wraps content for download
 * progress and another turns a byte channel into an InputStream. An interceptor that changes the
 * subject calls proceedWith. One that returns early leaves the subject as it was. The flow helpers
 * log and replace an error, merge Source flows, or emit pairs as a list.
 */
package app.transform

import android.util.Log
import io.ktor.client.call.DelegatedCall
import io.ktor.client.call.HttpClientCall
import io.ktor.client.content.ObservableContent
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import app.content.TextContent
import io.ktor.http.contentLength
import io.ktor.http.contentType
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import java.io.InputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.Source
import sources.CombinedFlow
import sources.SourceFlowBlock
import store.HandlerResult
import util.ViewFinder

object PipelineLambda {

    /**
     * Swallows the error: after logging, downstream receives HandlerResult(true) instead of the
     * exception.
     */
    suspend fun logSessionError(g: FlowCollector<Any?>, e: Throwable) {
        Log.e("FirebaseSessionsRepo", "Error reading stored session data.", e)
        g.emit(HandlerResult(true))
    }

    // Wraps outgoing request content so upload progress reaches the registered listener.
    suspend fun transformOutgoing(c: PipelineContext<Any, HttpRequestBuilder>, d: Any?) {
        val request = c.context
        // Without this request attribute, returns before proceedWith, so the body passes on
        // unchanged.
        val transformer = request.attributes.getOrNull(ef.c_2.a) ?: return
        // A subject that isn't OutgoingContent throws ClassCastException.
        val outgoingContent = d as OutgoingContent
        val result = ObservableContent(outgoingContent, request.executionContext, transformer)
        c.proceedWith(result)
    }

    // Replaces the response content with one that reports download progress.
    suspend fun transformEvent(c: PipelineContext<HttpResponse, Unit>, d: HttpResponse) {
        val clientEvent = d.call
        val transformer =
            clientEvent.request.attributes.getOrNull(ef.c_2.b)
                ?: return
        // contentLength() is null when the response lacks a Content-Length header, and it is
        // passed on as is.
        val cause = ViewFinder.observable(d.content, d.coroutineContext, d.contentLength(), transformer)
        // The wrapped call's response replaces the original as the pipeline subject.
        val result = DelegatedCall(clientEvent.client, cause, clientEvent).response
        c.proceedWith(result)
    }

    suspend fun transformBody(c: PipelineContext<Any, HttpRequestBuilder>, d: Any) {
        val request = c.context
        // An Accept header set by the caller is kept.
        if (request.headers["Accept"] == null) {
            request.headers.append("Accept", "*/*")
        }
        val contentType: ContentType? = request.contentType()
        // For example, a String sent with no Content-Type becomes text/plain TextContent, while an
        // unlisted type yields null.
        val content: OutgoingContent? = when (d) {
            is String -> TextContent(d, contentType ?: ContentType.Text.Plain)
            is ByteArray -> ef.g_2(contentType, d)
            is ByteReadChannel -> ef.h_2(c, contentType, d)
            is OutgoingContent -> d
            is InputStream -> ef.h_2(request, contentType, d)
            else -> null
        }

        // Content-Type is dropped from the headers because the content object carries it. Null
        // content, or content with no type, leaves the subject untouched.
        if (content?.contentType != null) {
            request.headers.remove("Content-Type")
            ef.k_2.a.f("Transformed with default transformers request body for ${request.url} from ${d::class}")
            c.proceedWith(content)
        }
    }

    // Turns a byte channel body into an InputStream when an InputStream is expected.
    suspend fun transformStream(c: PipelineContext<HttpResponseContainer, HttpClientCall>, d: HttpResponseContainer) {
        val m = d.expectedType
        val body = d.response
        // Both checks must pass: a ByteReadChannel body and an expected type of exactly
        // InputStream.
        if (body !is ByteReadChannel) {
            return
        }
        if (m.type != InputStream::class) {
            return
        }

        // The Job is null if the call context has none, and it is passed on as is.
        val context = c.context.coroutineContext[Job]
        val channel = io.ktor.utils.io.jvm.javaio.h_2(body, context)
        c.proceedWith(HttpResponseContainer(m, ef.l_2(channel, c)))
    }

    suspend fun mergeMapValues(c: FlowCollector<Any?>, m: Map<*, *>) {
        // With an empty map, an empty CombinedFlow in mode 1 is collected. Otherwise each value,
        // cast to Source, becomes a kind-1 MappedFlow over its source flow, and these are combined
        // in mode 0. For example, two entries give an array of two flows.
        val result = if (m.isEmpty()) {
            CombinedFlow(emptyList<Any?>(), 1)
        } else {
            CombinedFlow(
                (
                        m.values.map { value ->
                            val source = value as Source
                            MappedFlow(ViewFinder.createFlow(SourceFlowBlock(source)), source, 1)
                        }.toList<Flow<*>>()
                        ).toTypedArray(),
                0
            )
        }
        result.collect(c)
    }

    suspend fun collectAll(c: FlowCollector<Any?>, d: Any?) {
        // d must be an array of Pair, or the cast throws. It is emitted once as a List in array
        // order.
        val flows = (d as Array<Pair<*, *>>).toList()
        c.emit(flows)
    }
}
