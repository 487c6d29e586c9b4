/*
 * Builds app-wide objects on demand from one Function0 class: the integer id picks, inside
 * invoke(), which object comes back, and the companion holds one shared instance per named id. Ids
 * 4 and 5 both go through createRepository(), which reads the same id again to choose between two
 * Realm schemas. Ids 9 and 23 both return the class list from createServices(). invoke() keeps no
 * result of its own, so each call runs its branch again. The logger branch is where state carries
 * over between calls, through fields in LoggingUtil.
 */
package app.callbacks

import android.os.Handler
import android.os.Looper
import bl.ScopeFactory
import com.teldalio.teldalio.models.cache.realm.RealmAddMessageReactionRequest
import com.teldalio.teldalio.models.cache.realm.RealmAddMessageRequest
import com.teldalio.teldalio.models.cache.realm.RealmConversation
import com.teldalio.teldalio.models.cache.realm.RealmConversationGroup
import com.teldalio.teldalio.models.cache.realm.RealmDeleteMessageRequest
import com.teldalio.teldalio.models.cache.realm.RealmDocument
import com.teldalio.teldalio.models.cache.realm.RealmEditMessageRequest
import com.teldalio.teldalio.models.cache.realm.RealmForwardMessageRequest
import com.teldalio.teldalio.models.cache.realm.RealmImage
import com.teldalio.teldalio.models.cache.realm.RealmMarkMessageAsReadRequest
import com.teldalio.teldalio.models.cache.realm.RealmMessage
import com.teldalio.teldalio.models.cache.realm.RealmMessageTranslation
import com.teldalio.teldalio.models.cache.realm.RealmMessagesForConversationResponse
import com.teldalio.teldalio.models.cache.realm.RealmMyConversationsResponse
import com.teldalio.teldalio.models.cache.realm.RealmReaction
import com.teldalio.teldalio.models.cache.realm.RealmRepyToMessageRequest
import com.teldalio.teldalio.models.cache.realm.RealmUser
import com.teldalio.teldalio.models.cache.realm.RealmVideo
import dh.RealmConfigBuilder
import ee.FirstListedType
import ee.FourthListedType
import ee.SecondListedType
import ee.ThirdListedType
import fh.RealmConfig
import h8.ClientFactory
import hm.LoggerFactory
import io.realm.kotlin.internal.interop.realmcJNI
import jm.CallerStack
import jm.LoggingUtil
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import audio.AudioDevicesCallback
import audio.NoOpFocusListener
import livekit.org.webrtc.Camera1Enumerator
import n7.CloseableUtils
import pl.ChannelBuilder
import pl.ChannelHolder
import tk.RegexWrapper
import tk.TextSplitter
import vf.VersionInfo
import xh.RuntimeSupport

// One class serves many lazily evaluated factories; the id selects what invoke() produces.
class ComponentFactory(@JvmField val id: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Each constant's argument is the id that invoke() switches on, so renumbering a constant
     * changes what it produces; several ids share a branch.
     */
    companion object {
        @JvmField val NO_OP_FIRST = ComponentFactory(0)
        @JvmField val NO_OP_SECOND = ComponentFactory(1)
        @JvmField val NO_OP_THIRD = ComponentFactory(2)
        @JvmField val NO_OP_FOURTH = ComponentFactory(3)
        /**
         * These two must keep ids 4 and 5: createRepository() tests id == 4 for the cache schema
         * and sends every other id to the request schema.
         */
        @JvmField val CACHE_REALM_CONFIG = ComponentFactory(4)
        @JvmField val REQUEST_REALM_CONFIG = ComponentFactory(5)
        @JvmField val DEFAULT_CLOSEABLE = ComponentFactory(6)
        @JvmField val MAIN_SCOPE = ComponentFactory(7)
        @JvmField val MAIN_HANDLER = ComponentFactory(8)
        @JvmField val LISTED_TYPES = ComponentFactory(9)
        @JvmField val CLIENT = ComponentFactory(10)
        /**
         * Id 11 has no constant here; invoke() still answers it with defaultChannelHolder(), the
         * only caller of that helper.
         */
        @JvmField val BYTE_CHANNEL = ComponentFactory(12)
        @JvmField val LINKED_MAP = ComponentFactory(13)
        @JvmField val ARRAY_LIST = ComponentFactory(14)
        @JvmField val ARRAY_LIST_ALT = ComponentFactory(15)
        @JvmField val JAVA_VERSION = ComponentFactory(16)
        @JvmField val CURRENT_TIME_MILLIS = ComponentFactory(17)
        @JvmField val CLOSED_BYTE_CHANNEL = ComponentFactory(18)
        @JvmField val ADD_SUPPRESSED_METHOD = ComponentFactory(19)
        @JvmField val LOGGER = ComponentFactory(20)
        @JvmField val AUDIO_DEVICES_CALLBACK = ComponentFactory(21)
        @JvmField val NO_OP_FOCUS_LISTENER = ComponentFactory(22)
        @JvmField val LISTED_TYPES_ALT = ComponentFactory(23)
        @JvmField val CAMERA_ENUMERATOR = ComponentFactory(24)
        @JvmField val OBJECT_ID_REGEX = ComponentFactory(25)
        @JvmField val UUID_REGEX = ComponentFactory(26)
        @JvmField val INVALID_CLASS_KEY = ComponentFactory(27)
        @JvmField val INVALID_PROPERTY_KEY = ComponentFactory(28)
        /**
         * Id 29 has no arm of its own and falls to else, as does any id outside the listed ones.
         */
        @JvmField val OBJECT_CLASS = ComponentFactory(29)
    }

    override fun invoke(): Any? = when (id) {
        // Ids 0 to 3 yield only Unit, so their factories do nothing.
        0, 1, 2, 3 -> Unit
        4 -> createRepository()
        5 -> createRepository()
        6 -> CloseableUtils.createDefault(0, null, 7)
        7 -> CloseableUtils.createScope(ScopeFactory.dispatcher)
        8 -> Handler(Looper.getMainLooper())
        9 -> createServices()
        10 -> ClientFactory.create()
        11 -> defaultChannelHolder()
        12 -> io.ktor.utils.io.d0_2(false)
        13 -> LinkedHashMap<Any?, Any?>()
        14 -> ArrayList<Any?>()
        15 -> ArrayList<Any?>()
        16 -> javaHighVersion()
        17 -> System.currentTimeMillis()
        // Builds the same kind of object as id 12, then closes it through RuntimeSupport before
        // returning it, so callers get it already closed.
        18 -> io.ktor.utils.io.d0_2(false).also { RuntimeSupport.closeChannel(it) }
        19 -> sl4jOrNull()
        20 -> {
            // The logger is named after c_2, not after whoever calls invoke(); the optional check
            // below compares that name with the real caller.
            val logger = LoggerFactory.getLogger(io.ktor.utils.io.jvm.javaio.c_2::class.java.name)
            if (LoggerFactory.detectLoggerNameMismatch) {
                // A CallerStack is attempted at most once: the attempted flag is set even when
                // construction throws SecurityException, so a refused attempt is not retried,
                // caller stays null and the check is skipped.
                var caller = LoggingUtil.securityManager
                if (caller == null) {
                    if (!LoggingUtil.securityManagerCreationAttempted) {
                        try {
                            caller = CallerStack()
                        } catch (e: SecurityException) {
                        }
                        LoggingUtil.securityManager = caller
                        LoggingUtil.securityManagerCreationAttempted = true
                    }
                }
                var callingClass: Class<*>? = null
                if (caller != null) {
                    val classContext = caller.classContext
                    val utilName = LoggingUtil::class.java.name
                    var idx = 0
                    // Finds the first frame whose class name equals LoggingUtil's; with no match,
                    // idx ends equal to the array size.
                    while (idx < classContext.size && utilName != classContext[idx].name) {
                        idx++
                    }
                    // The second test covers the first: with 5 frames and LoggingUtil at index 1
                    // the caller is frame 3, but with LoggingUtil at index 3, 3 + 2 = 5 is out of
                    // range and this throws instead of indexing past the end.
                    if (idx >= classContext.size || idx + 2 >= classContext.size) {
                        throw IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
                    }
                    // the class asking for the logger sits two frames above the helper
                    callingClass = classContext[idx + 2]
                }
                // Reported only when a caller was found and c_2 is neither that class nor a
                // subtype of it.
                if (callingClass != null &&
                    !callingClass.isAssignableFrom(io.ktor.utils.io.jvm.javaio.c_2::class.java)
                ) {
                    LoggingUtil.report(
                        "Detected logger name mismatch. Given name: \"%s\"; computed name: \"%s\".".format(
                            logger.name,
                            callingClass.name
                        )
                    )
                    LoggingUtil.report("See http://www.slf4j.org/codes.html#loggerNameMismatch for an explanation")
                }
            }
            logger
        }
        21 -> AudioDevicesCallback()
        22 -> NoOpFocusListener()
        23 -> createServices()
        24 -> Camera1Enumerator(true)
        25 -> RegexWrapper("[0-9a-fA-F]{24}")
        // Five capture groups of 8, 4, 4, 4 and 12 hex digits joined by hyphens, so each block can
        // be read on its own after a match.
        26 -> RegexWrapper("([0-9a-fA-F]{8})-([0-9a-fA-F]{4})-([0-9a-fA-F]{4})-([0-9a-fA-F]{4})-([0-9a-fA-F]{12})")
        // Ids 27 and 28 read the native invalid class and property key values through realmcJNI on
        // every call and wrap them in c_2 and p_2.
        27 -> io.realm.kotlin.internal.interop.c_2(realmcJNI.RLM_INVALID_CLASS_KEY_get())
        28 -> io.realm.kotlin.internal.interop.p_2(realmcJNI.RLM_INVALID_PROPERTY_KEY_get())
        else -> Any::class.java
    }

    /**
     * Public and keyed on this instance's id: 4 yields the 11 cached model classes, and any other
     * id, not only 5, yields the 7 message request classes.
     */
    fun createRepository(): RealmConfig = when (id) {
        4 -> RealmConfigBuilder(
            com.bumptech.glide.d_2.I0(
                arrayOf<KClass<*>>(
                    RealmUser::class,
                    RealmMyConversationsResponse::class,
                    RealmConversation::class,
                    RealmMessage::class,
                    RealmMessageTranslation::class,
                    RealmReaction::class,
                    RealmImage::class,
                    RealmVideo::class,
                    RealmDocument::class,
                    RealmMessagesForConversationResponse::class,
                    RealmConversationGroup::class
                )
            )
        ).build()

        else -> RealmConfigBuilder(
            com.bumptech.glide.d_2.I0(
                arrayOf<KClass<*>>(
                    RealmAddMessageRequest::class,
                    RealmDeleteMessageRequest::class,
                    RealmAddMessageReactionRequest::class,
                    RealmMarkMessageAsReadRequest::class,
                    RealmEditMessageRequest::class,
                    RealmRepyToMessageRequest::class,
                    RealmForwardMessageRequest::class
                )
            )
        ).build()
    }

    /**
     * Returns the same four classes in the same order whatever the id; ids 9 and 23 reach it
     * through invoke().
     */
    fun createServices(): List<Any?> = LoggingUtil.listOfClasses(
        arrayOf<Class<*>>(
            FirstListedType::class.java,
            SecondListedType::class.java,
            ThirdListedType::class.java,
            FourthListedType::class.java
        )
    )

    private fun defaultChannelHolder(): ChannelHolder = ChannelHolder(ChannelBuilder())

    /**
     * Splits java.version at '-' or '_': two parts give the first part and the second as an Int
     * ("1.8.0_292" gives "1.8.0" and 292); any other count keeps the whole string with -1; a
     * throw, such as toInt() on a non-numeric part, falls back to VersionInfo.DEFAULT.
     */
    private fun javaHighVersion(): VersionInfo {
        val property: String = System.getProperty("java.version")
        return try {
            val parts = TextSplitter.split(property, charArrayOf('-', '_'))
            if (parts.size == 2) {
                VersionInfo(parts[0], parts[1].toInt())
            } else {
                VersionInfo(property, -1)
            }
        } catch (e: Throwable) {
            VersionInfo.DEFAULT
        }
    }

    /**
     * Looks up Throwable.addSuppressed(Throwable) by reflection and returns the Method, or null
     * when the lookup throws.
     */
    private fun sl4jOrNull(): Any? = try {
        Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
    } catch (e: Throwable) {
        null
    }
}
