/*
 * Implements several small callbacks behind one Function1 and dispatches on kind. The kinds cover
 * closing and draining an actor's message queue, mapping a navigation back stack entry, attaching
 * a fragment view lifecycle observer, rebuilding an HTTP request with a new Authorization header,
 * reading a channel into a buffer, and filling an add-track request. Results go back through Ref
 * holders or the return value, since the lambda itself returns only Unit or an entry. Kinds
 * without a branch in the first invoke fall through to the Throwable overload.
 */
package app.datastore

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.actor.ForwardedMessageBinding
import app.channels.ChannelResults
import app.channels.Holder
import app.channels.Markers
import app.context.CallContext
import app.entries.AttachedObserver
import app.handlers.CoroutineIntrinsics
import app.http.Request
import app.httpsupport.HttpUtil
import app.io.ReadableByteChannel
import app.media.TrackInfo
import app.navigation.NavBackStackEntry
import app.dispatch2.NavDestination
import app.navigation.NavOptions
import app.navigation.Navigator
import app.observer.ObserverState
import app.pipe.Pipe
import app.pipeline.DefaultPipeline
import app.publish.Track
import livekit.messages.AddTrackRequestBuilder
import app.rtc.TrackSource
import app.timeout.Timeouts
import app.trace.Trace
import app.tracks.Sources
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.Semaphore
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import livekit.LivekitModels
import livekit.LivekitRtc

// One lambda class for several call sites; kind selects the body, first/second/third are the captured values.
@Suppress("UNCHECKED_CAST")
class TaskLambda(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
  override fun invoke(p0: Any?): Any? {
    when (kind) {
      0 -> {
        this.invoke(p0 as Throwable?)
        return Unit
      }
      1 -> {
        val entry = p0 as NavBackStackEntry
        // Entries whose destination is not a NavDestination map to null, so the caller gets
        // nothing for them.
        val lifecycleaware_components = entry.destination as? NavDestination ?: return null
        val navigator = first as Navigator<NavDestination>
        val bundle = entry.arguments
        val navoptions = second as NavOptions?
        Trace.verify(third)
        val lifecycledestination = navigator.navigate(lifecycleaware_components, bundle, navoptions)
        // A null from navigate means the navigator took no destination, so the entry is dropped.
        if (lifecycledestination == null) return null
        // If navigation landed on the same destination, the original entry is reused and no new
        // back stack entry is made.
        if (lifecycledestination == lifecycleaware_components) {
          return entry
        }

        // A different destination gets a fresh entry from the navigator state, with arguments
        // derived from the old entry's arguments.
        return navigator.state.createBackStackEntry(lifecycledestination, lifecycledestination.getArgs(entry.arguments))
      }
      2 -> {
        val owner = p0 as androidx.lifecycle.z_2?
        val viewinjectorviewmodel = first as ObserverState
        val pending = viewinjectorviewmodel.pendingEntries
        val fragment = second as Fragment
        // An observer is attached only when no pending entry already carries this fragment's tag
        // and the owner is non-null, so the same fragment is not observed twice.
        if (!pending.any(observers@ fun(it: AttachedObserver): Boolean {
            return it.tag == fragment.tag
          }) && owner != null) {
          val lifecycle = fragment.viewLifecycleOwner.lifecycle
          // The comparison is at least zero for CREATED and every later state, so a view lifecycle
          // that is not yet created or is already destroyed gets no observer.
          if (lifecycle.currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
            val factory = viewinjectorviewmodel.observerFactory
            val event = third as NavBackStackEntry
            lifecycle.addObserver(factory.invoke(event) as LifecycleObserver)
          }
        }
        return Unit
      }
      3 -> {
        val string = p0 as String?
        if (string != null) {
          val objectref = second as Ref.ObjectRef<Any?>
          val realcall = third as DefaultPipeline
          val defaultpipeline = realcall.request
          LinkedHashMap<Any?, Any?>()
          val method = defaultpipeline.method
          val requestbody = defaultpipeline.body
          val tags = defaultpipeline.tags
          val mutableTags = if (tags.isEmpty()) LinkedHashMap() else tags.toMutableMap()
          val builder = defaultpipeline.headers.newBuilder()
          // Removing before adding leaves exactly one Authorization header rather than appending a
          // second one.
          builder.removeHeader("Authorization")
          builder.addHeader("Authorization", string)
          val httpurl = defaultpipeline.url
          if (httpurl != null) {
            val headers = builder.build()
            HttpUtil.EMPTY_BYTES
            // Tags are copied into a new map before being wrapped, so later edits to mutableTags
            // do not reach the built request; no tags gives an empty map.
            val emptyMap = if (mutableTags.isEmpty()) {
              emptyMap()
            } 
            else {
              Collections.unmodifiableMap(LinkedHashMap(mutableTags))
            }

            // The rebuilt request is handed back through the shared ref; a null token leaves the
            // ref as it was.
            objectref.element = Request(httpurl, method, headers, requestbody, emptyMap)
          } 
          else {
            throw IllegalStateException("url == null".toString())
          }
        }

        (first as Semaphore).release()
        return Unit
      }
      4 -> {
        val buffer = p0 as ByteBuffer
        val intref = first as Ref.IntRef
        try {
          // The number of bytes read is passed back through the IntRef for the caller to inspect.
          intref.element = (second as ReadableByteChannel).read(buffer)
        } 
        catch (e: Throwable) {
          val realpipe = third as Pipe
          // Only socket timeouts are converted, using the pipe; every other failure is rethrown
          // unchanged.
          throw if (e is SocketTimeoutException) Timeouts.convert(realpipe, e) else e
        }
        return Unit
      }
      6 -> {
        val builder = p0 as AddTrackRequestBuilder
        val trackinfo = first as TrackInfo
        var size = trackinfo.dimensions()
        builder.setWidth(size.width)
        size = trackinfo.dimensions()
        builder.setHeight(size.height)
        val ref = second as Ref.ObjectRef<Any?>
        val sourceType = (ref.element as Track).source
        // A nonzero source type is mapped directly; zero falls back to the track options, giving
        // SCREEN_SHARE when the track is a screen share and CAMERA otherwise.
        val source = if (sourceType != 0) Sources.toTrackSource(sourceType) else if (trackinfo.options().isScreenShare) TrackSource.SCREEN_SHARE else TrackSource.CAMERA
        builder.setSource(source)
        builder.addAllLayers(third as List<LivekitModels.VideoLayer>)
        val codecBuilder = LivekitRtc.SimulcastCodec.newBuilder()
        codecBuilder.setCodec((ref.element as Track).videoCodec)
        // The primary codec is tied to the media track by its id.
        codecBuilder.setCid(trackinfo.mediaTrack.id())
        val codec = codecBuilder.build()
        builder.addSimulcastCodecs(codec)
        val track = ref.element as Track
        val backup = track.backupCodec
        // A backup codec is added, with an empty cid, only when it is set and differs from the
        // primary, so primary A with backup A yields one codec and primary A with backup B yields
        // two.
        if (backup?.codec != null) {
          if (track.videoCodec != backup?.codec) {
            val backupBuilder = LivekitRtc.SimulcastCodec.newBuilder()
            backupBuilder.setCodec((ref.element as Track).backupCodec!!.codec)
            backupBuilder.setCid("")
            val codec2 = backupBuilder.build()
            builder.addSimulcastCodecs(codec2)
          }
        }

        return Unit
      }
    }
    // Every kind without a branch above, such as 5 or 7, is handled by the Throwable overload.
    this.invoke(p0 as Throwable?)
    return Unit
  }

  fun invoke(e: Throwable?) {
    when (kind) {
      0 -> {
        (first as (Throwable?) -> Any?).invoke(e)
        val actor = second as ForwardedMessageBinding
        // Closing the queue with the cause first means the drain loop below sees only messages
        // that were already queued.
        actor.messageQueue.close(e)
        // Drain the queue, handing each remaining message and the cause to the callback.
        while (true) {
          val message = ChannelResults.valueOrNull(actor.messageQueue.tryReceive()) ?: break
          (third as (Any?, Throwable?) -> Any?).invoke(message, e)
        }
      }
      7 -> {
        if (first !== Markers.SENTINEL) {
          val handler = (second as Holder).handler
          Trace.verify(third)
          throw NullPointerException()
        }
      }
      else -> {
        val function = first as Function1<*, *>
        val context = third as CallContext
        val exception = kotlin.jvm.internal.k_2.c(function, second, null)
        // A non-null result is reported through handleException under the captured call context,
        // not thrown to the caller.
        if (exception != null) {
          CoroutineIntrinsics.handleException(context, exception)
        }
      }
    }
  }
}
