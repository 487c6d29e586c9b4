/*
 * Extension helpers that run common platform jobs from a Context: clipboard, intent lookups, file
 * and media details, sharing, network state, thumbnails, raw resources and permission checks. The
 * phone helpers call one another: internationalFormat strips formatting from the number, picks a
 * parse region from the SIM only when the number has no country code, then toInternationalNumber
 * formats and strips it again. generateShortUrlSuspend turns Branch's callback into a suspend
 * call. shareInvitationLink chains that call with shareLink. Most file helpers branch on the URI
 * scheme and give null for anything else.
 */
package com.teldalio.teldalio.utils

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.OpenableColumns
import android.speech.RecognizerIntent
import android.telephony.TelephonyManager
import android.util.Size
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.teldalio.teldalio.MainApplication
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.User
import androidx.core.content.ContextCompat
import io.branch.indexing.BranchUniversalObject
import java.io.File
import java.io.IOException
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.suspendCancellableCoroutine
import io.branch.referral.util.LinkProperties
import android.telephony.PhoneNumberUtils as PhoneNumberNormalizer
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.google.i18n.phonenumbers.PhoneNumberUtil
import timber.log.Timber
import io.branch.referral.Branch.BranchLinkCreateListener
import io.branch.referral.BranchError
import io.branch.referral.PrefHelper

fun Context.copyTextToClipboard(label: String, text: String) {
    // Setting the primary clip replaces whatever the clipboard held before; the label describes
    // the clip, and the text is what gets pasted.
    val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)
}

fun Context.isIntentSafe(uri: Uri): Boolean {
    val mapIntent = Intent(Intent.ACTION_VIEW)
    mapIntent.data = uri
    // MATCH_DEFAULT_ONLY counts only activities that accept an implicit ACTION_VIEW with the
    // default category, so the result is true exactly when a chooser would have at least one
    // target for this URI.
    val activities: List<ResolveInfo> = packageManager.queryIntentActivities(
        mapIntent,
        PackageManager.MATCH_DEFAULT_ONLY
    )
    val isIntentSafe = activities.isNotEmpty()
    return isIntentSafe
}

/**
 * Returns the SIM's ISO country code as the telephony service reports it, or null if reading it
 * throws; callers uppercase it before using it as a libphonenumber region.
 */
private fun Context.detectSIMCountry(): String? {
    var simCountry: String? = null
    try {
        val tm = this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        Timber.d(tm.simCountryIso)
        simCountry = tm.simCountryIso
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return simCountry
}

fun PhoneNumberUtil.isInternationalFormat(phoneNumber: String): Boolean {
    return try {
        // Try parsing with no default region
        val number = parse(phoneNumber, null) // null = no default region

        // Check if it's a valid international number
        isValidNumber(number) && getRegionCodeForNumber(number) != null
    } catch (e: Exception) {
        false
    }
}

@Throws(NumberParseException::class)
fun PhoneNumberUtil.internationalFormat(phoneNumber: String): String {
    // Example: with a SIM country of "us", "(650) 253-0000" is normalized to "6502530000", parsed
    // with region "US", formatted as "+1 650-253-0000" and returned as "+16502530000".
    val phoneNumber = PhoneNumberNormalizer.normalizeNumber(phoneNumber)

    val region =
        if (isInternationalFormat(phoneNumber)) {
            null
        } else {
            // A region is only needed for numbers without a country code; if there is no
            // application instance or no readable SIM country, the region stays null and parse
            // throws NumberParseException for such numbers.
            val application = MainApplication.instance
            application?.let { application.detectSIMCountry()?.uppercase() }
        }

    return this.parse(phoneNumber, region).toInternationalNumber()
}

fun PhoneNumber.toInternationalNumber(): String {
    // libphonenumber's INTERNATIONAL format (the code here used its private members before)
    val builder = PhoneNumberUtil.getInstance().format(this, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)

    // The INTERNATIONAL format keeps spaces and dashes, and normalizing removes them so the result
    // is digits after the plus.
    return PhoneNumberNormalizer.normalizeNumber(builder)
}

fun Context.getMimeType(uri: Uri): String? {
    val mimeType: String? = if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
        val cr: ContentResolver = this.contentResolver
        cr.getType(uri)
    } else {
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(
            uri
                .toString()
        )
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            fileExtension.lowercase(
                Locale.getDefault()
            )
        )
    }
    return mimeType
}

fun Context.getFileSize(uri: Uri): Long? {

    var fileSize: Long? = null

    // The result is null for schemes other than content and file, for an empty query result, and
    // when the provider has no SIZE column.
    if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        this.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val sizeIndex: Int = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (sizeIndex != -1) {
                    fileSize = cursor.getLong(sizeIndex)
                }
            }
        }
    } else if (uri.scheme == "file") {
        val file = File(uri.path!!)
        fileSize = file.length()

    }
    return fileSize
}

fun Context.getFileName(uri: Uri): String? {
    var fileName: String? = null

    if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        // The name comes from the provider's DISPLAY_NAME, which can differ from the last segment
        // of the content URI; for file URIs the last path segment is used.
        this.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex >= 0) {
                    fileName = cursor.getString(nameIndex)
                }
            }
        }
    } else if (uri.scheme == "file") {
        fileName = uri.lastPathSegment
    }

    return fileName
}

fun Context.openFile(file: File) {

    // The authority must match a FileProvider declared under this package name, and the file must
    // sit inside that provider's configured paths, or getUriForFile throws.
    val authority = "$packageName.fileprovider"
    val uri = FileProvider.getUriForFile(this, authority, file)

    val intent = Intent(Intent.ACTION_VIEW).apply {
        val mime = this@openFile.getMimeType(file.toUri())
        setDataAndType(uri, mime)
        // The read grant lets whichever app the user picks open the content URI without storage
        // permission.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    startActivity(Intent.createChooser(intent, "Open file with:"))

}

fun Context.shareFile(file: File) {

    // A missing file does nothing at all, and any failure while building or launching the share is
    // printed and swallowed.
    if (!file.exists()) return

    try {
        val authority = "$packageName.fileprovider"
        val uri = FileProvider.getUriForFile(this, authority, file)
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = getMimeType(file.toUri())
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(shareIntent, "Share File Using");
        this@shareFile.startActivity(chooser)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

fun Context.isOnline(): Boolean {
    val connectivityManager =
        this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkCapabilities = connectivityManager.activeNetwork
    // With no active network, or capabilities that can't be read, the device counts as offline.
    val actNw = connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false
    return when {
        // Only cellular, Wi-Fi and Ethernet transports count as online; a network with any other
        // transport returns false. true.apply logs and still yields true.
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true.apply { Timber.d("online") }
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true.apply { Timber.d("online") }
        //for other device how are able to connect with Ethernet
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true.apply { Timber.d("online") }
        else -> false
    }
}

fun Context.imageSizeOf(uri: Uri): Size? {
    return try {
        val options = BitmapFactory.Options()
        // The decoder only fills outWidth and outHeight, so large images cost no pixel memory; if
        // the stream can't be decoded, both stay at -1 and Size(-1, -1) is returned rather than
        // null.
        options.inJustDecodeBounds = true // No pixels loaded
        val inputStream: InputStream? = contentResolver.openInputStream(uri)
        BitmapFactory.decodeStream(inputStream, null, options)
        inputStream?.close()
        val imageWidth = options.outWidth
        val imageHeight = options.outHeight
        Size(imageWidth, imageHeight)
    } catch (e: Exception) {
        null
    }
}

fun Context.saveToInternalStorage(bitmap: Bitmap?): Uri? {
    if (bitmap == null) return null

    // 1. Create the directory path
    // 'video_thumbnails' will persist in the app's internal storage
    val directory = this.getDir("video_thumbnails", Context.MODE_PRIVATE)

    // 2. Create a unique file name
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    // The name only has one-second resolution, so two saves within the same second write to the
    // same file and the later one overwrites it.
    val fileName = "IMG_$timeStamp.jpg"

    val file = File(directory, fileName)
    return try {
        FileOutputStream(file).use { out ->
            // 3. Compress and write to file
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        }

        // 4. Return as a URI
        file.toUri()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun Context.generateVideoThumbnail(videoUri: Uri): Bitmap? {
    val retriever = MediaMetadataRetriever()
    return try {
        // The retriever is released in finally on every path, including both catch branches.
        retriever.setDataSource(this, videoUri)

        // Get frame at 1 second (1,000,000 microseconds)
        // Options: OPTION_CLOSEST_SYNC (fastest), OPTION_CLOSEST (most accurate)
        retriever.getFrameAtTime(
            1000000,
            MediaMetadataRetriever.OPTION_CLOSEST_SYNC
        )

    } catch (e: IllegalArgumentException) {
        Timber.e(e, "Failed to set data source")
        null
    } catch (e: RuntimeException) {
        Timber.e(e, "Something went wrong with retrieving the thumbnail")
        null
    } finally {
        retriever.release()
    }
}

fun Context.getMediaType(uri: Uri): MediaType {
    // Example: "video/mp4" gives VIDEO, "application/pdf" gives FILE, and an unknown (null) type
    // also gives FILE.
    return this.getMimeType(uri)?.let {
        when {
            it.startsWith("image/") -> MediaType.IMAGE
            it.startsWith("video/") -> MediaType.VIDEO
            else -> MediaType.FILE
        }
    } ?: MediaType.FILE
}

suspend fun BranchUniversalObject.generateShortUrlSuspend(context: Context, lp: LinkProperties):String? {
    return suspendCancellableCoroutine { continuation ->
        val listener = object : BranchLinkCreateListener {
            // The URL is null when link creation fails; the error is not passed on, so callers
            // only see null.
            override fun onLinkCreate(url: String?, error: BranchError?) {
                continuation.resume(url) { cancel ->
                }
            }
        }

        val instance = PrefHelper.getInstance(context)
        // When the stored Branch preference "bnc_tracking_state" is true, the URL is built with
        // the synchronous getShortUrl and the coroutine resumes at once; otherwise the listener
        // resumes it when the asynchronous request finishes.
        val hasTrackingState = instance.getBool("bnc_tracking_state")

        if (hasTrackingState){
            listener.onLinkCreate(getShortUrl(context, lp),null)
            return@suspendCancellableCoroutine
        } else generateShortUrl(context, lp, listener)
    }
}

fun Context.getRawResourceAsFile(resourceId: Int, fileName: String): File {
    // Each call copies the resource again and overwrites any file of the same name in filesDir;
    // use closes both streams even if the copy fails.
    val file = File(filesDir, fileName)
    resources.openRawResource(resourceId).use { inputStream ->
        file.outputStream().use { outputStream ->
            inputStream.copyTo(outputStream)
        }
    }
    return file
}

fun Context.getRawResourceUri(resourceId: Int): Uri {
    return "android.resource://${packageName}/$resourceId".toUri()
}

fun Context.shareLink(url: String?, message:String? = null) {

    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        // Put the message in front of the link when one is given
        message?.let {
            putExtra(Intent.EXTRA_TEXT, "$it $url")
        } ?: putExtra(Intent.EXTRA_TEXT, url.toString())

    }

    val shareIntent = Intent.createChooser(sendIntent, "Share Link Using")
    startActivity(shareIntent)
}

suspend fun Context.shareInvitationLink(user: User, fragment: Fragment): Boolean {

    // The progress bar stays up while the short link is being created, which is the step that
    // suspends.
    fragment.showProgressBar()

    val message = getString(R.string.invitation_message,user.name)

    val buo = BranchUniversalObject().apply {
        setContentType("text")
        setTitle(getString(R.string.invitation_title))
        setContentDescription(message)
    }

    val lp = LinkProperties().apply {
        // The inviting user's id goes into the link as "invited_by".
        addControlParameter("invited_by",user.id.toString())
    }

    // shareLink returns Unit, so shared is non-null exactly when a short URL was produced, and the
    // result reports that.
    val shared = buo.generateShortUrlSuspend(this@shareInvitationLink, lp)?.let {
        shareLink(
            url = it,
            message = getString(R.string.invitation_text_message)
        )
    }

    fragment.hideProgressBar()

    // Whether a link was made and shared.
    return shared != null
}

fun Context.getAllSpeechRecognizers(): List<String> {
    val pm: PackageManager = this.packageManager
    val i = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
    // Flags 0 means no filtering, so every service that handles ACTION_RECOGNIZE_SPEECH is listed
    // as "package/serviceClassName", in the order the package manager returns them.
    val services = pm.queryIntentServices(i, 0)
    val component: MutableList<String> = ArrayList()
    for (resInfo in services) {
        val serviceInfo = resInfo.serviceInfo
        component.add(serviceInfo.packageName + "/" + serviceInfo.name)
    }
    return component
}



fun Context.isContactsAccessAllowed(): Boolean {
    // Only checks whether READ_CONTACTS is already granted; it never asks the user.
    return ContextCompat.checkSelfPermission(
        this, Manifest.permission.READ_CONTACTS
    ) ==
            PackageManager.PERMISSION_GRANTED
}

/** The picked file's stream, or null when it can't be opened (gone, or no longer readable). */
fun ContentResolver.openInputStreamOrNull(uri: Uri): InputStream? = try {
    // FileNotFoundException is an IOException, so a deleted file also ends up as null here, just
    // like a revoked permission.
    openInputStream(uri)
} catch (e: IOException) {
    null
} catch (e: SecurityException) {
    null
}
