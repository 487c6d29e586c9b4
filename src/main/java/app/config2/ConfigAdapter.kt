/*
 * Each instance plays one of several roles chosen by the integer kind, and value holds the untyped
 * payload that role needs. Constructors set kind and value. Each method casts value to the type
 * its own role expects, so calling a method on an instance built for another kind throws
 * ClassCastException. The roles cover Glide-style loader and fetcher factories, task continuations
 * for App Check and reCAPTCHA tokens, forwarding analytics events to breadcrumbs, a regex cache,
 * stream-to-file writing and lookups in branch.json. The companion keeps one lazily created
 * instance that holds branch.json.
 */
package app.config2

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.f4_2
import binding.LoginFormBaseBinding
import breadcrumbs.BreadcrumbHandler
import breadcrumbs.PlatformContactsCont
import cache.BoundedCache
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.auth.internal.GenericIdpActivity
import com.google.firebase.components.ComponentDiscoveryService
import com.google.gson.internal.bind.TreeTypeAdapter
import com.tonyodev.fetch2.Download
import compat.ColorCompat
import core.ViewCompat
import crypto.CipherFactory
import crypto.CipherSource
import downloads.DownloadRecord
import downloads.GroupStore
import encoder.ApiError
import encoder.DataEncoder
import encoder.KeyNames
import events.EventReceiver
import factory.InstanceFactory
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import javax.crypto.NoSuchPaddingException
import loader.AssetFetcherFactory
import loader.AssetLoader
import loader.ByteConverter
import loader.LoaderRegistry
import app.uri.loader.ModelLoader
import app.uri.loader.ModelLoaderFactory
import loader.OpenerLoader
import loader.UriFetcherFactory
import loader.UriLoader
import org.json.JSONException
import org.json.JSONObject
import phone.NumberDesc
import recaptcha.GetContactsCont
import regex.UnblockContactCont
import breadcrumb.BreadcrumbRegistrar
import app.dispatch.StringBuilders
import urlloader.UrlLoader
import wrapper.Wrapper

/**
 * Multi-purpose adapter; [kind] selects which of the implemented roles applies and what [value] holds.
 */
class ConfigAdapter : InstanceFactory, ModelLoaderFactory, AssetFetcherFactory, ByteConverter, DataEncoder,
    UriFetcherFactory, Wrapper, CipherSource, Continuation<Any?, Any?>, EventReceiver, BreadcrumbRegistrar,
    SuccessContinuation<Void?, Boolean>
{
    /**
     * Set only by the constructors; then and build branch on it.
     */
    @JvmField
    var kind: Int

    /**
     * Role payload cast by each method. It stays null for kind 17, and for kind 26 when
     * branch.json is missing or cannot be parsed.
     */
    @JvmField
    var value: Any? = null

    companion object
    {
        @JvmField
        var instance: ConfigAdapter? = null

        /**
         * Returns the shared instance that holds the contents of branch.json.
         */
        @JvmStatic
        fun getInstance(context: Context): ConfigAdapter
        {
            // Only the first call uses its context; later calls return the existing instance
            // whatever context they pass.
            if (instance == null)
            {
                // Kind 26 selects the branch.json loading path of the Context constructor.
                instance = ConfigAdapter(context, 26)
            }
            return instance!!
        }

        // Builds {"name":…,"parameters":{…}} from the bundle, e.g. name "buy" with key "item" set
        // to "x" gives {"name":"buy","parameters":{"item":"x"}}. A null name or null bundle value
        // is left out, because JSONObject.put with null removes the mapping.
        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(bundle: Bundle, name: String?): String
        {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet())
            {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }

    /**
     * Stores the ComponentDiscoveryService class itself as value, with kind 15.
     */
    constructor() : this(ComponentDiscoveryService::class.java, 15)

    /**
     * The argument is ignored; the cache created here is what getPattern reads and fills.
     */
    constructor(unused: Int)
    {
        kind = 23
        value = BoundedCache(100, 0)
    }

    constructor(kind: Int, extra: Int)
    {
        this.kind = kind
        // Kind 17 leaves value null, and any kind not listed gets an empty ArrayDeque. Kind 4's
        // binding is what build passes to OpenerLoader, and kind 29's holder is what
        // matchesNationalNumber asks for patterns.
        when (kind)
        {
            4 -> value = LoginFormBaseBinding(this, 28)
            7 -> value = LoginFormBaseBinding(null as Any?)
            17 -> { }
            27 -> value = AtomicReference<Any?>(null)
            29 -> value = UnblockContactCont(100)
            else -> value = ArrayDeque<Any?>()
        }
    }

    /**
     * Kind 26 loads branch.json from the assets; any other kind opens the app id preferences
     * and clears them when the app was restored from a backup.
     */
    @Throws(IOException::class)
    constructor(context: Context, kind: Int)
    {
        this.kind = kind
        if (kind != 26)
        {
            value = context.getSharedPreferences("com.google.android.gms.appid", 0)
            // The no-backup directory is not restored from backup, so a missing marker file
            // alongside non-empty preferences means the data came back through a restore.
            val noBackupFilesDir = ColorCompat.getNoBackupFilesDir(context)
            val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
            if (!file.exists())
            {
                try
                {
                    // createNewFile returns true only when this call created the file, so the
                    // restore check runs once until the marker is deleted again.
                    if (file.createNewFile())
                    {
                        val empty = synchronized(this) { (value as SharedPreferences).all.isEmpty() }
                        if (!empty)
                        {
                            Log.i("FirebaseMessaging", "App restored, clearing state")
                            // commit writes synchronously, so the cleared state is on disk before
                            // the constructor returns.
                            synchronized(this) { (value as SharedPreferences).edit().clear().commit() }
                        }
                    }
                }
                catch (e: IOException)
                {
                    // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is
                    // enabled for the tag.
                    if (Log.isLoggable("FirebaseMessaging", 3))
                    {
                        Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                    }
                }
            }
        }
        else
        {
            // Starts null so that a missing or broken branch.json leaves getTestKey and keyLight
            // returning null and hasKey returning false.
            value = null
            try
            {
                // a missing branch.json is not an error
                val reader: BufferedReader? = try
                {
                    BufferedReader(InputStreamReader(context.assets.open("branch.json")))
                }
                catch (e: FileNotFoundException)
                {
                    null
                }
                // use closes the reader even when reading or parsing throws.
                reader?.use { reader ->
                    val builder = StringBuilder()
                    while (true)
                    {
                        // readLine drops line breaks, so the lines are joined with no separator
                        // before parsing.
                        val line = reader.readLine() ?: break
                        builder.append(line)
                    }
                    // Assigned only after the whole text parses, so a JSONException leaves value
                    // null.
                    value = JSONObject(builder.toString())
                }
            }
            catch (e: IOException)
            {
                Log.e("BranchJsonConfig", "Error loading branch.json: " + e.message)
            }
            catch (e: JSONException)
            {
                Log.e("BranchJsonConfig", "Error parsing branch.json: " + e.message)
            }
        }
    }

    constructor(objectKey: f4_2) : this(objectKey, 16)

    /**
     * The cast to Any picks the (Any?, Int) constructor, which stores the adapter with kind 22.
     */
    constructor(objectKey: TreeTypeAdapter) : this(objectKey as Any, 22)

    constructor(objectKey: CipherFactory) : this(objectKey as Any, 12)

    /**
     * Generic form used by the typed constructors; it stores the payload unchanged.
     */
    constructor(objectKey: Any?, method: Int)
    {
        kind = method
        value = objectKey
    }

    constructor(objectKey: GroupStore) : this(objectKey, 25)

    /**
     * Ignores the result and always completes with true.
     */
    override fun then(result: Void?): Task<Boolean> = Tasks.forResult(true)

    override fun then(task: Task<Any?>): Any? = when (kind)
    {
        13 ->
        {
            val uri = value as Uri
            val idpState = GenericIdpActivity.t0
            val builder = uri.buildUpon()
            if (task.isSuccessful)
            {
                StringBuilders.requireType(task.result)
                builder.fragment("fac=" + (task.result as AppCheckTokenResult).token)
            }
            else Log.e("GenericIdpActivity", "Unexpected error getting App Check token: " + task.exception!!.message)
            builder.build()
        }
        14 ->
        {
            // A failed task is replaced by the literal "NO_RECAPTCHA", so callWithToken runs on
            // both paths.
            val response = when
            {
                !task.isSuccessful ->
                {
                    Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " +
                            Preconditions.checkNotNull(task.exception).message +
                            "\n\n Failing open with a fake token.")
                    "NO_RECAPTCHA"
                }
                else -> task.result
            }
            (value as GetContactsCont).callWithToken(response as String?)
        }
        else -> null
    }

    override fun getDataClass(): Class<*> = InputStream::class.java

    /**
     * The view is moved and hidden only when the behavior's call returns true, and that result is
     * returned unchanged.
     */
    override fun dismissView(child: View): Boolean = if ((value as SwipeDismissBehavior<*>).r(child))
    {
        val viewMap = ViewCompat.viewMap
        val isRtl = child.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val swipeDirection = (value as SwipeDismissBehavior<*>).d
        // Traced: width 300, swipeDirection 1, left-to-right layout gives ltrSwipeRight true and
        // an offset of -300. The same direction in RTL layout gives +300.
        val ltrSwipeRight = (swipeDirection == 0 && isRtl) ||
                (swipeDirection == 1 && !isRtl)
        val offset: Int = child.width
        child.offsetLeftAndRight(if (ltrSwipeRight) -offset else offset)
        child.alpha = 0.0f
        true
    }
    else false

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createCipherKey(): Any? = (value as CipherFactory).newInstance(null)

    /**
     * SHA-256 must exist on every Java platform, so the checked exception is rethrown unchecked
     * rather than declared.
     */
    override fun create(): Any = try
    {
        DigestKeyFactory(MessageDigest.getInstance("SHA-256"))
    }
    catch (noSuchAlgo: NoSuchAlgorithmException) { throw RuntimeException(noSuchAlgo) }

    /**
     * Requires value to be a ContentResolver.
     */
    override fun buildUriFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 =
        com.bumptech.glide.load.data.a_2(value as ContentResolver, uri, 1)

    /**
     * Writes the analytics event as a breadcrumb when a handler has been registered.
     */
    override fun onEvent(bundle: Bundle, name: String?)
    {
        // Stays null until register supplies a handler; until then events are dropped silently.
        val handler = value as BreadcrumbHandler?
        if (handler != null)
        {
            try
            {
                // The breadcrumb is "$A$:" followed by the event JSON, stamped with milliseconds
                // since the store's start time.
                val message = "\$A\$:" + serializeEvent(bundle, name)
                val store = handler.store
                val elapsed = System.currentTimeMillis() - store.startTime
                val writer = store.writer
                val task = PlatformContactsCont(writer, elapsed, message)
                // The write runs on the writer's worker, so onEvent returns before the breadcrumb
                // is stored.
                writer.worker.submit(task)
            }
            catch (e: JSONException)
            {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Ignores value; the fetcher is built only from the arguments.
     */
    override fun buildAssetFetcher(manager: AssetManager, path: String): com.bumptech.glide.load.data.j_2 =
        com.bumptech.glide.load.data.j_2(manager, path, 1)

    /**
     * Kind 2 needs an AssetManager and kind 4 the binding made by the (Int, Int) constructor. Kind
     * 6 wraps this adapter, and every other kind needs value to be a LoginFormBaseBinding.
     */
    override fun build(multiFactory: LoaderRegistry): ModelLoader = when (kind)
    {
        2 -> AssetLoader((value as AssetManager), this)
        4 ->
        {
            val buildFileDescriptorModelLoader = OpenerLoader((value as LoginFormBaseBinding), 1)
            buildFileDescriptorModelLoader
        }
        6 -> UriLoader(this)
        else -> UrlLoader((value as LoginFormBaseBinding))
    }

    /**
     * Returns the downloads of the group with the entry that has the same id replaced by [download].
     */
    fun replaceDownload(groupId: Int, download: Download): ArrayList<Download>
    {
        // Only the first entry with the same id is replaced. For ids [5, 7, 9] and a download with
        // id 7, index 1 is swapped; with id 8 the list comes back unchanged.
        val downloadFound = (value as GroupStore).getByGroup(groupId) as ArrayList<Download>
        var indexOfDownload = -1
        for ((index, d) in downloadFound.withIndex())
        {
            if ((d as DownloadRecord).id == (download as DownloadRecord).id)
            {
                indexOfDownload = index
                break
            }
        }
        if (indexOfDownload != -1)
        {
            downloadFound[indexOfDownload] = download
        }

        return downloadFound
    }

    /**
     * Passing null turns off event forwarding in onEvent.
     */
    override fun register(handler: BreadcrumbHandler?)
    {
        value = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3))
        {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Returns the compiled pattern for [regex], compiling and caching it on first use.
     */
    fun getPattern(regex: String): Pattern
    {
        // On a miss the pattern is compiled and stored. A regex that fails to compile throws
        // PatternSyntaxException and is not cached.
        val cached = (value as BoundedCache).get(regex) as Pattern?
        if (cached != null)
        {
            return cached
        }
        val pattern = Pattern.compile(regex)
        (value as BoundedCache).put(regex, pattern)
        return pattern
    }

    override fun toInputStream(data: ByteArray): Any = ByteArrayInputStream(data)

    override fun writeStreamToFile(input: Any, file: File, fileSize: ApiError?): Boolean
    {
        val inputStream = input as InputStream
        val byteArrayPool = value as BufferPool
        // The buffer comes from the pool and must go back to it, which the finally block does on
        // every path.
        val buffer: ByteArray = byteArrayPool.acquire(65536, ByteArray::class.java)
        var fos: OutputStream? = null
        try
        {
            fos = FileOutputStream(file)
            // Copies until read returns -1; the input stream itself is not closed here.
            while (true)
            {
                val n = inputStream.read(buffer)
                if (n == -1)
                {
                    break
                }
                fos.write(buffer, 0, n)
            }
            fos.close()
            return true
        }
        catch (exception: IOException)
        {
            if (Log.isLoggable("StreamEncoder", 3))
            {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", exception)
            }
            // Any IOException from opening, reading or writing yields false instead of
            // propagating.
            return false
        }
        finally
        {
            if (fos != null)
            {
                try
                {
                    fos.close()
                }
                catch (ignored: IOException)
                {
                }
            }
            byteArrayPool.release(buffer)
        }
    }

    fun getTestKey(): String?
    {
        // Null when branch.json was not loaded.
        val config = value as JSONObject? ?: return null
        return try
        {
            // The has check keeps a missing key from raising a JSONException.
            if (!config.has("testKey")) null else config.getString("testKey")
        }
        catch (e: JSONException)
        {
            Log.e("BranchJsonConfig", "Error parsing branch.json: " + e.message)
            null
        }
    }

    /**
     * Null when hasKey(4) is false. Otherwise a "useTestInstance" value that cannot be read as a
     * boolean raises JSONException and yields false.
     */
    val keyLight: Boolean?
        get() = when
        {
            !hasKey(4) -> null
            else -> try
            {
                val useTestInstance1 = value as JSONObject?
                useTestInstance1!!.getBoolean("useTestInstance")
            }
            catch (jsonException: JSONException)
            {
                Log.e("BranchJsonConfig", "Error parsing branch.json: " + jsonException.message)
                false
            }
        }

    /**
     * False when no configuration was loaded, whatever the index.
     */
    fun hasKey(index: Int): Boolean
    {
        val config = value as JSONObject?
        return config != null && config.has(KeyNames.nameOf(index))
    }

    /**
     * Returns whether the whole of [number] matches the number pattern of [desc]; an empty pattern never matches.
     */
    fun matchesNationalNumber(number: CharSequence, desc: NumberDesc): Boolean
    {
        val pattern = desc.pattern
        if (pattern.length == 0)
        {
            return false
        }
        // value must be the holder set by the (Int, Int) constructor with kind 29.
        val matcher = (value as UnblockContactCont).getPatternForRegex(pattern).matcher(number)
        // lookingAt first tests the prefix, then matches requires the whole input. E.g. pattern
        // \d{3} with "1234" passes lookingAt but fails matches, giving false.
        return if (matcher.lookingAt()) matcher.matches() else false
    }
}
