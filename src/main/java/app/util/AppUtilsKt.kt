/*
 * Top-level helpers compiled into the AppUtils facade, in loose groups: packet and buffer reads
 * over ktor chunk chains, websocket close and writer coroutines, ten-limb field arithmetic on
 * point coordinates, view and drawable helpers, and copying of referral metadata into a
 * ReferralClient's prefs. The functions keep no mutable state of their own. Shared pieces are the
 * noRecyclePool used by convertDrawable, the utilsClass key given to CrashShield, and the Helpers
 * field routines, whose first argument receives the result. The point routines overwrite the
 * arrays of the ResultSender passed as partial in a fixed order, so partial must not share arrays
 * with the input points.
 */
@file:JvmName("AppUtils")

package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.google.common.collect.k2_2
import io.ktor.utils.io.d0_2
import io.ktor.utils.io.e0_2
import io.ktor.utils.io.l0_2
import io.ktor.utils.io.w0_2
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketSession
import java.io.EOFException
import java.nio.ByteBuffer
import java.util.concurrent.locks.Lock
import kotlin.coroutines.coroutineContext
import app.callbacks.ComponentFactory
import org.json.JSONException
import org.json.JSONObject
import t5.NoRecyclePool
import tk.TextMatch
import ue.JsonKey
import wk.DeferredTask
import wk.DisposableRef
import wk.EmptyState
import wk.IncompleteBox
import wk.IncompleteState
import wk.Scope
import wk.Task
import wk.TaskImpl
import wk.TaskSupport
import xh.KtHelpers
import app.datastore.ProviderLambda
import zk.StateFlowCell
import b5.ResultSender
import app.tasks.Token

@JvmField
val sentinel = cm.Sentinel()

/**
 * Shared ResultSender built from ten-element limb arrays, the same shape the field routines below
 * use. In its PointXyz, x is all zero and y and z have only index 0 set to 1, and its t array
 * likewise has only index 0 set to 1.
 */
@JvmField
val zeroField = ResultSender(
    ia.PointXyz(
        longArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
        LongArray(10).also { it[0] = 1 },
        LongArray(10).also { it[0] = 1 }
    ), LongArray(10).also { it[0] = 1 }, 21)

@JvmField
val keyBytes = byteArrayOf(-19, -45, -11, 92, 26, 99, 18, 88, -42, -100, -9, -94, -34, -7, -34, 20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 16)

@JvmField
val bytePool = mg.BoundedPool(4)

/**
 * convertDrawable uses this pool instead of the caller's BitmapCache when the bitmap did not come
 * from that cache, which is the case for a BitmapDrawable's own bitmap or the null result for an
 * Animatable.
 */
@JvmField
val noRecyclePool = NoRecyclePool()

@JvmField
val STATE_COMPLETING_ALREADY = Token("COMPLETING_ALREADY", 8, 0)
@JvmField
val STATE_COMPLETING_WAITING_CHILDREN = Token("COMPLETING_WAITING_CHILDREN", 8, 0)
@JvmField
val STATE_COMPLETING_RETRY = Token("COMPLETING_RETRY", 8, 0)
@JvmField
val STATE_TOO_LATE_TO_CANCEL = Token("TOO_LATE_TO_CANCEL", 8, 0)
@JvmField
val STATE_SEALED = Token("SEALED", 8, 0)
@JvmField
val FALSE_MARKER = EmptyState(false)
@JvmField
val TRUE_MARKER = EmptyState(true)
@JvmField
val STATE_NONE = Token("NONE", 8, 0)
@JvmField
val STATE_PENDING = Token("PENDING", 8, 0)

// The facade class of this file, used as the crash-shield key.
private val utilsClass: Class<*> = object {}.javaClass.enclosingClass

/**
 * A missing head is treated like Chunk.EMPTY, and both give the shared ReadPacket.EMPTY. Otherwise
 * the packet gets the chain returned by copyAll, its total size from remainingAll, and the
 * builder's pool.
 */
inline fun fromChunk(chunk: gg.PacketBuilder): gg.ReadPacket {
    val head = chunk.head ?: hg.Chunk.EMPTY
    return if (head === hg.Chunk.EMPTY) {
        gg.ReadPacket.EMPTY
    } else {
        val copy = KtHelpers.copyAll(head)
        val pool: ig.ChunkPool = chunk.pool
        gg.ReadPacket(copy, KtHelpers.remainingAll(copy), pool)
    }
}

/**
 * Drains chunks into dst until dst is full or prepareRead returns null, and returns the byte
 * count. Chunks that are used up are released. A chunk larger than the space left is read only
 * partly, and headPosition is moved so the next read resumes there. Example: dst has 10 bytes free
 * and the chunks hold 4 and 8 bytes; all 4 are read and that chunk is released, then 6 of the 8
 * are read, giving 10.
 */
inline fun gg.ReadPacket.readAvailable(dst: ByteBuffer): Int {
    var count = 0
    while (dst.hasRemaining()) {
        val buffer = prepareRead() ?: return count
        val remaining = dst.remaining()
        val size = buffer.writePosition - buffer.readPosition
        if (remaining < size) {
            Helpers.readInto(buffer, dst, remaining)
            headPosition = buffer.readPosition
            return count + remaining
        }
        Helpers.readInto(buffer, dst, size)
        releaseChunk(buffer)
        count += size
    }
    return count
}

/**
 * Same draining as readAvailable, except that running out before dst is full throws. Bytes already
 * read stay consumed from the packet and written into dst.
 */
fun gg.ReadPacket.readFully(dst: ByteBuffer) {
    readAvailable(dst)
    if (dst.hasRemaining()) {
        throw EOFException("Not enough data in packet to fill buffer: ${dst.remaining()} more bytes required")
    }
}

fun readReason(frame: Frame.Close): CloseReason? {
    val data = frame.data
    // A payload shorter than two bytes has no room for a code, so an empty Close frame yields
    // null.
    if (data.size < 2) {
        return null
    }
    val builder = gg.PacketBuilder()
    val packet: gg.ReadPacket
    // The builder is closed here only on failure; after build() its chunks belong to packet.
    try {
        Helpers.writeFully(builder, data)
        packet = builder.build()
    } catch (e: Throwable) {
        builder.close()
        throw e
    }
    // The first two bytes are read as the code, and the rest of the payload is read as the
    // message.
    val code = jm.PacketReads.readShort(packet)
    val message = gg.TextReads.readText(packet)
    return CloseReason(code, message)
}

fun clearRef(context: Context, map: HashMap<*, *>) {
    val client = ue.ReferralClient.getInstance()
    val prefs = ue.PrefStore.getInstance(context)
    // Runs only while neither preinstall key has a stored value; once either is set, nothing is
    // written. utm_campaign feeds preinstall_campaign and utm_medium feeds preinstall_partner,
    // each only when non-empty. Map values are cast, so they must be strings or absent.
    if (TextUtils.isEmpty(prefs.getString("preinstall_partner")) && TextUtils.isEmpty(prefs.getString("preinstall_campaign"))) {
        //UTM Campaign
        JsonKey.RandomizedBundleToken
        if (!TextUtils.isEmpty(map["utm_campaign"] as CharSequence?)) {
            val utmCampaign = map["utm_campaign"] as String?
            val store = client.prefs
            try {
                // A putOpt failure is only logged, so the medium copy below still runs.
                store.installMetadata.putOpt("preinstall_campaign", utmCampaign)
            } catch (e: JSONException) {
                b5.ErrorLogger.logError(e.message)
            }
        }

        //UTM Medium
        JsonKey.RandomizedBundleToken
        if (!TextUtils.isEmpty(map["utm_medium"] as CharSequence?)) {
            val utmMedium = map["utm_medium"] as String?
            val store = client.prefs
            try {
                store.installMetadata.putOpt("preinstall_partner", utmMedium)
            } catch (e: JSONException) {
                b5.ErrorLogger.logError(e.message)
            }
        }
    }
}

/**
 * Moves range.start forward past the leading run of characters for which j0 returns true.
 * range.end never changes, and an empty range or one whose first character fails the test is left
 * as it is.
 */
fun skipSpaces(text: mf.CharBuilder, range: mf.MutableRange) {
    var index = range.start
    val end = range.end
    if (index < end && com.bumptech.glide.d_2.j0(text[index])) {
        index++
        while (index < end && com.bumptech.glide.d_2.j0(text[index])) {
            index++
        }
        range.start = index
    }
}

fun ByteArray.resetByte(): ByteArray {
    // The receiver must hold at least 32 bytes. This expands them into 256 bits with the low bit
    // of each byte first, so bit i comes from byte i/8 at position i%8.
    val targetArray = ByteArray(256)
    for (i in 0 until 256) {
        targetArray[i] = (1 and ((this[i shr 3].toInt() and 0xff) shr (i and 7))).toByte()
    }
    for (currentPos in 0 until 256) {
        if (targetArray[currentPos].toInt() != 0) {
            // Each set position takes in set bits up to six places above it, forming one signed
            // digit that stays within -15..15. When a bit is merged, its position is cleared.
            for (shift in 1..6) {
                var next = currentPos + shift
                if (next >= 256) {
                    break
                }
                val nextValue = targetArray[next].toInt()
                if (nextValue != 0) {
                    val current = targetArray[currentPos].toInt()
                    // When adding the higher bit would pass 15, it is subtracted instead and a
                    // carry of one runs upward through the run of ones. When even that would fall
                    // below -15, this position stops scanning. Example: bits 0 and 4 set (value
                    // 17): 1+16 passes 15, so position 0 becomes -15, position 4 is cleared and
                    // position 5 is set, and -15+32 gives 17.
                    if ((nextValue shl shift) + current > 15) {
                        if (current - (nextValue shl shift) >= -15) {
                            targetArray[currentPos] = (current - (nextValue shl shift)).toByte()
                            // Propagate the carry to the right
                            while (next < 256) {
                                if (targetArray[next].toInt() == 0) {
                                    targetArray[next] = 1
                                    break
                                }
                                targetArray[next] = 0
                                next++
                            }
                            continue
                        }
                        break
                    }
                    targetArray[currentPos] = (current + (nextValue shl shift)).toByte()
                    targetArray[next] = 0
                }
            }
        }
    }
    return targetArray
}

/**
 * Steps, with the first argument receiving each result: x=Y+X and y=Y-X from extended, y*=yMinusX,
 * z=x*yPlusX, t=T*t2d, then multByZ writes x from extended's Z. Next t0=2x, and finally x=z-y,
 * y=z+y, z=t0+t, t=t0-t. If partial shared extended's arrays, X would be overwritten before the y
 * step reads it.
 */
fun addCached(partial: ResultSender, extended: b5.ExtendedPoint, cached: ia.CachedPoint) {
    val t0 = LongArray(10)
    val partialXyz = partial.xyz as ia.PointXyz
    val extendedXyz = extended.xyz as ia.PointXyz
    Helpers.fieldSum(partialXyz.x as LongArray, extendedXyz.y as LongArray, extendedXyz.x as LongArray)
    Helpers.fieldSub(partialXyz.y as LongArray, extendedXyz.y as LongArray, extendedXyz.x as LongArray)
    Helpers.fieldMult(partialXyz.y as LongArray, partialXyz.y as LongArray, cached.yMinusX)
    Helpers.fieldMult(partialXyz.z as LongArray, partialXyz.x as LongArray, cached.yPlusX)
    Helpers.fieldMult(partial.t as LongArray, extended.t as LongArray, cached.t2d)
    cached.multByZ(partialXyz.x as LongArray, extendedXyz.z as LongArray)
    Helpers.fieldSum(t0, partialXyz.x as LongArray, partialXyz.x as LongArray)
    Helpers.fieldSub(partialXyz.x as LongArray, partialXyz.z as LongArray, partialXyz.y as LongArray)
    Helpers.fieldSum(partialXyz.y as LongArray, partialXyz.z as LongArray, partialXyz.y as LongArray)
    Helpers.fieldSum(partialXyz.z as LongArray, t0, partial.t as LongArray)
    val t = partial.t as LongArray
    Helpers.fieldSub(t, t0, t)
}

/**
 * Only an IncompleteBox is unwrapped, to its state. A box whose state is null is returned
 * unchanged, and every other value, null included, passes through.
 */
inline fun Any?.unwrap(): Any? {
    if (this !is IncompleteBox) return this
    val inner: IncompleteState? = state
    return inner ?: this
}

inline fun View.wrapWith(target: Any?): qd.ViewDelegate {
    return qd.ViewDelegate(target, ProviderLambda(this, 11))
}

fun appendBuffer(chunk: hg.Chunk, src: gg.IoBuffer, maxSize: Int): Int {
    // Copies up to maxSize unread bytes of src into chunk at writePosition, then discards them
    // from src and commits them in chunk. If the room before limit is too small, the space between
    // limit and capacity may be used, and limit is raised to capacity when the write crosses it.
    // Example: capacity 100, limit 92, writePosition 90 and 5 bytes give tail 2 and 10 free bytes,
    // so limit becomes 100. Less free room than size throws.
    val size = Math.min(src.writePosition - src.readPosition, maxSize)
    val limit = chunk.limit
    val writePosition = chunk.writePosition
    val tail = limit - writePosition
    if (tail <= size) {
        val capacity = chunk.capacity
        if (capacity - limit + tail < size) {
            throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
        }
        if (writePosition + size - limit > 0) {
            chunk.limit = capacity
        }
    }
    eg.MemoryOps.copy(src.memory, chunk.memory, src.readPosition, size, writePosition)
    src.discard(size)
    chunk.commitWritten(size)
    return size
}

/**
 * The caller supplies the channel and attachJob is false; the overload below creates a new d0_2
 * with autoFlush and passes true.
 */
fun writer(scope: Scope, coroutineContext: yh.ExecContext, channel: e0_2, block: Function2<*, *, *>): l0_2 {
    return launchChannel(scope, coroutineContext, channel, false, block)
}

fun writer(scope: Scope, coroutineContext: yh.ExecContext, autoFlush: Boolean, block: Function2<*, *, *>): l0_2 {
    return launchChannel(scope, coroutineContext, d0_2(autoFlush), true, block)
}

/**
 * Bit 1 of mask replaces coroutineContext with EmptyExecContext.INSTANCE, and bit 2 forces
 * autoFlush to false; with mask 3, both arguments are ignored.
 */
fun writerWithDefaults(scope: Scope, coroutineContext: yh.ExecContext, autoFlush: Boolean, block: Function2<*, *, *>, mask: Int): l0_2 {
    return writer(
        scope,
        if ((mask and 1) != 0) yh.EmptyExecContext.INSTANCE else coroutineContext,
        if ((mask and 2) != 0) false else autoFlush,
        block
    )
}

/**
 * Null is stored as l7.Markers.NULL, so the cell is never handed a Kotlin null.
 */
inline fun Any?.wrap(): StateFlowCell {
    return StateFlowCell(this ?: l7.Markers.NULL)
}

fun isNonZero(input: LongArray): Boolean {
    // Copies input into an array one slot longer before reducing, which leaves input untouched.
    // The result is non-zero when any of the first 32 contracted bytes is set.
    val copy = LongArray(input.size + 1)
    System.arraycopy(input, 0, copy, 0, input.size)
    Helpers.reduceCoefficients(copy)
    val bytes = Helpers.contract(copy)
    for (i in 0 until 32) {
        if (bytes[i].toInt() != 0) {
            return true
        }
    }
    return false
}

/**
 * Runs the request on a job that is a child of requestData.executionJob, in the engine's scope
 * context plus that job and a coroutine name, and suspends until the result is ready.
 */
suspend fun executeWithinCallContext(engine: bf.ClientEngine, requestData: hf.RequestData): Any? {
    val parentJob: Task = requestData.executionJob
    val callJob: TaskSupport = TaskImpl(parentJob)
    val callContext = engine.scopeContext().plus(callJob).plus(bf.CallNames.callCoroutine)
    // Cancel the call job when the caller's job is cancelled
    val userJob = coroutineContext.get(x7.Keys.taskKey) as Task?
    if (userJob != null) {
        // The caller's job gets a CancelCallHandler for callJob, and the handle this returns is
        // passed to a DisposeHandler that callJob runs on completion.
        val cleanupHandler: DisposableRef = KtHelpers.invokeOnCompletion(userJob, true, bf.CancelCallHandler(callJob, 0), 2)
        callJob.invokeOnCompletion(bf.DisposeHandler(cleanupHandler, 0))
    }
    val context = callContext as yh.ExecContext
    // CallContextElement carries the call context into the async block that runs ExecuteBlock.
    val deferred: DeferredTask = l7.Builders.async(
        engine,
        context.plus(bf.CallContextElement(context)),
        bf.ExecuteBlock(engine, requestData, null),
        2
    )
    return deferred.await()
}

/**
 * Mirror of addCached. yPlusX and yMinusX swap roles, and the last two steps become z=t0-t and
 * t=t0+t; partial must again not share arrays with extended.
 */
fun subCached(partial: ResultSender, extended: b5.ExtendedPoint, cached: ia.CachedPoint) {
    val t0 = LongArray(10)
    val partialXyz = partial.xyz as ia.PointXyz
    val extendedXyz = extended.xyz as ia.PointXyz
    Helpers.fieldSum(partialXyz.x as LongArray, extendedXyz.y as LongArray, extendedXyz.x as LongArray)
    Helpers.fieldSub(partialXyz.y as LongArray, extendedXyz.y as LongArray, extendedXyz.x as LongArray)
    Helpers.fieldMult(partialXyz.y as LongArray, partialXyz.y as LongArray, cached.yPlusX)
    Helpers.fieldMult(partialXyz.z as LongArray, partialXyz.x as LongArray, cached.yMinusX)
    Helpers.fieldMult(partial.t as LongArray, extended.t as LongArray, cached.t2d)
    cached.multByZ(partialXyz.x as LongArray, extendedXyz.z as LongArray)
    Helpers.fieldSum(t0, partialXyz.x as LongArray, partialXyz.x as LongArray)
    Helpers.fieldSub(partialXyz.x as LongArray, partialXyz.z as LongArray, partialXyz.y as LongArray)
    Helpers.fieldSum(partialXyz.y as LongArray, partialXyz.z as LongArray, partialXyz.y as LongArray)
    Helpers.fieldSub(partialXyz.z as LongArray, t0, partial.t as LongArray)
    val t = partial.t as LongArray
    Helpers.fieldSum(t, t0, t)
}

/**
 * Has no bounds checks: offsets plus byteCount past either array's end throw
 * ArrayIndexOutOfBoundsException, and a byteCount of 0 or less returns true.
 */
fun rangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) {
            return false
        }
    }
    return true
}

/**
 * Alpha 0 with VISIBLE gives 4; otherwise VISIBLE gives 2, INVISIBLE 4 and GONE 3, and any other
 * visibility throws. An invisible view and a fully transparent visible view therefore share 4.
 */
fun stateOf(view: View): Int {
    val transparent = view.alpha == 0.0f
    var state = 4
    if (!transparent || view.visibility != 0) {
        val visibility = view.visibility
        if (visibility != 0) {
            if (visibility != 4) {
                if (visibility != 8) {
                    throw IllegalArgumentException(app.dispatch.TextJoin.concat("Unknown visibility ", visibility))
                }
                state = 3
            }
        } else {
            state = 2
        }
    }
    return state
}

fun toHex(bytes: ByteArray): String {
    val sb = StringBuffer()
    for (b in bytes) {
        // Formatter treats a negative byte as unsigned, so -1 becomes ff and [10, -1] gives 0aff.
        // An empty array gives an empty string.
        val s = String.format("%02x", b)
        sb.append(s)
    }
    return sb.toString()
}

fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // OR-ing offset and byteCount is negative if either one is, which catches both in one test.
    // size - offset < byteCount avoids the overflow that offset + byteCount could hit. Example:
    // size 10, offset 8 and byteCount 3 throw, since only 2 bytes remain.
    if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

fun checkState(condition: Boolean, format: String, vararg args: Any?) {
    // The message is formatted only when the check fails.
    if (!condition) {
        throw IllegalStateException(String.format(format, *args))
    }
}

suspend fun close(session: WebSocketSession, reason: CloseReason) {
    try {
        session.send(Frame.Close(reason))
        // Flushing after send pushes the close frame out before returning.
        session.flush()
    } catch (e: Throwable) {
        // Closing is best-effort; failures are ignored.
    }
}

suspend fun close(session: WebSocketSession) {
    // Uses the NORMAL code with an empty message.
    close(session, CloseReason(CloseReason.Codes.NORMAL, ""))
}

/**
 * A BitmapDrawable gives its own bitmap, paired with noRecyclePool; an Animatable gives null. Any
 * other drawable is drawn into a bitmap taken from pool, and pool is then the holder's pool.
 */
fun convertDrawable(pool: n5.BitmapCache, drawable: Drawable, width: Int, height: Int): t5.BitmapHolder? {
    var targetWidth = width
    var targetHeight = height
    val current = drawable.current
    var isRecycleable = false
    val bitmap: Bitmap?
    if (current is BitmapDrawable) {
        bitmap = current.bitmap
    } else if (current !is Animatable) {
        // Int.MIN_VALUE asks for the original size, which needs an intrinsic size. A positive
        // intrinsic size always replaces the requested one: a 100x100 request for a 48x32 drawable
        // yields 48x32, while a width of 100 for a drawable without intrinsic width stays 100.
        if (targetWidth == Int.MIN_VALUE && current.intrinsicWidth <= 0) {
            if (Log.isLoggable("DrawableToBitmap", 5)) {
                Log.w("DrawableToBitmap", "Unable to draw " + current + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic width")
            }
            bitmap = null
        } else if (targetHeight != Int.MIN_VALUE || current.intrinsicHeight > 0) {
            if (current.intrinsicWidth > 0) {
                targetWidth = current.intrinsicWidth
            }
            if (current.intrinsicHeight > 0) {
                targetHeight = current.intrinsicHeight
            }
            // Drawing happens under the shared bitmapLock, and setBitmap(null) detaches the canvas
            // before the lock is released.
            val lock: Lock = t5.DrawLocks.bitmapLock
            lock.lock()
            val drawn = pool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
            bitmap = drawn
            try {
                val canvas = Canvas(drawn)
                current.setBounds(0, 0, targetWidth, targetHeight)
                current.draw(canvas)
                canvas.setBitmap(null)
            } finally {
                lock.unlock()
            }
        } else {
            if (Log.isLoggable("DrawableToBitmap", 5)) {
                Log.w("DrawableToBitmap", "Unable to draw " + current + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic height")
            }
            bitmap = null
        }
        // Set on every path except BitmapDrawable and Animatable, including the two that end with
        // a null bitmap.
        isRecycleable = true
    } else {
        bitmap = null
    }
    return t5.BitmapHolder.obtain(bitmap, if (!isRecycleable) noRecyclePool else pool)
}

fun createTimeout(scope: w0_2, name: String, timeoutMs: Long, onTimeout: Function1<*, *>): io.ktor.network.util.c_2 {
    // The clock comes from ComponentFactory, and the other arguments pass straight through.
    val clock = ComponentFactory.clock
    return io.ktor.network.util.c_2(timeoutMs, name, clock, onTimeout, scope)
}

/**
 * Steps: x=X², z=Y², t=2Z², y=X+Y and t0=y², then y=Y²+X², z=Y²-X², x=t0-y (leaving 2XY) and
 * t=t-z. point must not share partial's arrays, since point.x and point.y are read after x and z
 * are written.
 */
fun doubleXyz(partial: ResultSender, point: ia.PointXyz) {
    val t0 = LongArray(10)
    val partialXyz = partial.xyz as ia.PointXyz
    Helpers.fieldSquare(partialXyz.x as LongArray, point.x as LongArray)
    Helpers.fieldSquare(partialXyz.z as LongArray, point.y as LongArray)
    Helpers.fieldSquare(partial.t as LongArray, point.z as LongArray)
    val t = partial.t as LongArray
    Helpers.fieldSum(t, t, t)
    Helpers.fieldSum(partialXyz.y as LongArray, point.x as LongArray, point.y as LongArray)
    Helpers.fieldSquare(t0, partialXyz.y as LongArray)
    Helpers.fieldSum(partialXyz.y as LongArray, partialXyz.z as LongArray, partialXyz.x as LongArray)
    Helpers.fieldSub(partialXyz.z as LongArray, partialXyz.z as LongArray, partialXyz.x as LongArray)
    Helpers.fieldSub(partialXyz.x as LongArray, t0, partialXyz.y as LongArray)
    val t2 = partial.t as LongArray
    Helpers.fieldSub(t2, t2, partialXyz.z as LongArray)
}

/**
 * Returns the index of the first character from range.start for which j0 returns true, or
 * range.end if there is none. Unlike skipSpaces, this leaves range unchanged.
 */
fun findSpaceOrEnd(text: mf.CharBuilder, range: mf.MutableRange): Int {
    var index = range.start
    val end = range.end
    if (index < end && !com.bumptech.glide.d_2.j0(text[index])) {
        index++
        while (index < end && !com.bumptech.glide.d_2.j0(text[index])) {
            index++
        }
    }
    return index
}

/**
 * Only the apps entry is used, and within it only the object under this app's package name.
 * JSONObject.get throws when that entry is absent, and the outer catch logs it.
 */
fun readPreinstallJson(json: JSONObject, client: ue.ReferralClient, context: Context) {
    val keys = json.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        try {
            if (key == "apps" && json.get(key) is JSONObject
                && json.getJSONObject(key).get(ue.DeviceData.packageName(context)) != null) {
                val appJson = json.getJSONObject(key).getJSONObject(ue.DeviceData.packageName(context))
                val appKeys = appJson.keys()
                while (appKeys.hasNext()) {
                    val appKey = appKeys.next()
                    // The two preinstall keys go to install metadata only while their stored
                    // values are empty. When a value is already stored, the key falls through and
                    // lands in requestMetadata like any other key.
                    if (appKey == "preinstall_campaign"
                        && TextUtils.isEmpty(ue.PrefStore.getInstance(context).getString("preinstall_campaign"))) {
                        val value = appJson.get(appKey).toString()
                        val store = client.prefs
                        try {
                            store.installMetadata.putOpt("preinstall_campaign", value)
                        } catch (e: JSONException) {
                            b5.ErrorLogger.logError(e.message)
                        }
                        continue
                    }
                    if (appKey == "preinstall_partner"
                        && TextUtils.isEmpty(ue.PrefStore.getInstance(context).getString("preinstall_partner"))) {
                        val value = appJson.get(appKey).toString()
                        val store = client.prefs
                        try {
                            store.installMetadata.putOpt("preinstall_partner", value)
                        } catch (e: JSONException) {
                            b5.ErrorLogger.logError(e.message)
                        }
                        continue
                    }
                    val value: String? = appJson.get(appKey).toString()
                    val requestMetadata = client.prefs.requestMetadata
                    if (requestMetadata.has(appKey) && value == null) {
                        requestMetadata.remove(appKey)
                    }
                    // Failures are ignored, so the remaining keys are still copied.
                    try {
                        requestMetadata.put(appKey, value)
                    } catch (e: JSONException) {
                    }
                }
            }
        } catch (e: JSONException) {
            b5.ErrorLogger.logError(e.message)
        }
    }
}

/**
 * Reads a system property through reflection, and any failure leaves path null. A non-empty path
 * starts a new thread running TaskRunnable; a null client does nothing.
 */
fun checkPreinstallApps(client: ue.ReferralClient?, context: Context) {
    if (client != null) {
        var path: String? = null
        try {
            path = Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
                .invoke(null, "io.branch.preinstall.apps.path") as String?
        } catch (e: Exception) {
        }
        if (!TextUtils.isEmpty(path)) {
            Thread(k0.TaskRunnable(path, client, context, 8)).start()
        }
    }
}

fun findRootView(activity: Activity?): View? {
    // Returns null when CrashShield flags this file's class, for a null activity or missing
    // window, or when the lookup fails. Exceptions are swallowed, and other Throwables go to
    // CrashShield.handle.
    val crashing = e8.CrashShield.isCrashing(utilsClass)
    var view: View? = null
    if (crashing) {
        return null
    }
    if (activity == null) {
        return null
    }
    try {
        val window = activity.window ?: return null
        view = window.decorView.rootView
    } catch (e: Exception) {
    } catch (e: Throwable) {
        e8.CrashShield.handle(utilsClass, e)
    }
    return view
}

fun isEmulator(): Boolean {
    val fingerprint = Build.FINGERPRINT
    val result = false
    // True on the first match: a fingerprint prefix, one of three model strings, a manufacturer
    // string, brand and device both starting with generic, or the product string. False is reached
    // only after every check fails.
    if (!TextMatch.startsWith(fingerprint, "generic", false) && !TextMatch.startsWith(fingerprint, "unknown", false)) {
        val model = Build.MODEL
        if (!TextMatch.contains(model, "google_sdk", false) && !TextMatch.contains(model, "Emulator", false)
            && !TextMatch.contains(model, "Android SDK built for x86", false)) {
            val manufacturer = Build.MANUFACTURER
            if (!TextMatch.contains(manufacturer, "Genymotion", false)) {
                val brand = Build.BRAND
                if (TextMatch.startsWith(brand, "generic", false)) {
                    val device = Build.DEVICE
                    if (TextMatch.startsWith(device, "generic", false)) {
                        return true
                    }
                }
                if ("google_sdk" != Build.PRODUCT) {
                    return result
                }
            }
        }
    }
    return true
}

fun isFragmentGetContextFixDisabled(context: Context): Boolean {
    (u7.EntryPointAccess.get(context, ke.ContextFixEntryPoint::class.java) as ke.ContextFixEntryPoint as app.di.SingletonComponentImpl).javaClass
    com.google.common.collect.d1_2.c
    val flags = k2_2.b0
    checkState(flags.Z <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
    if (flags.isEmpty()) {
        return true
    }
    return (flags.n_4() as com.google.common.collect.a_2).next() as Boolean
}

fun isAv1OrVp9(codec: String?): Boolean {
    // A null codec gives false.
    return codec != null && (TextMatch.textContains("av1", codec) || TextMatch.textContains("vp9", codec))
}

fun isSecure(scheme: kf.Scheme): Boolean {
    // An exact, case-sensitive match; wss counts both as secure here and as a websocket below.
    val name = scheme.name
    return name == "https" || name == "wss"
}

fun isWebsocket(scheme: kf.Scheme): Boolean {
    val name = scheme.name
    return name == "ws" || name == "wss"
}

fun launchChannel(scope: Scope, context: yh.ExecContext, channel: e0_2, attachJob: Boolean, block: Function2<*, *, *>): l0_2 {
    // The scope's Dispatcher, if any, is passed to the launched block. CloseHandler is registered
    // with the channel on the job's completion, and job and channel are returned together.
    val dispatcher = scope.scopeContext().get(wk.Dispatcher.KEY) as wk.Dispatcher?
    val job: TaskSupport = l7.Builders.launch(scope, context, 0, io.ktor.utils.io.n0_2(attachJob, channel, block, dispatcher, null), 2)
    job.invokeOnCompletion(sf.CloseHandler(channel, 3))
    return l0_2(job, channel)
}

fun load3(offset: Int, bytes: ByteArray): Long {
    // Little-endian unsigned 24-bit read, so bytes 01 02 03 give 0x030201. Masking with 0xff keeps
    // sign extension out of the higher bits.
    val low = (bytes[offset].toLong() and 0xffL) or ((bytes[offset + 1].toInt() and 0xff).toLong() shl 8)
    return ((bytes[offset + 2].toInt() and 0xff).toLong() shl 16) or low
}

fun load4(offset: Int, bytes: ByteArray): Long {
    // Adds a fourth byte as bits 24 to 31, still unsigned: 01 02 03 ff gives 0xff030201.
    val low = load3(offset, bytes)
    return ((bytes[offset + 3].toInt() and 0xff).toLong() shl 24) or low
}
