// Stand-in for LiTr's com.linkedin.android.litr.MediaTransformer (LinkedIn's video transcoder, not served on
// Maven Central). No transcoding engine is rebuilt here: transform copies the input video to the output as
// it is, on a background thread, and reports start, progress and completion (or the error) to the listener.
package com.linkedin.android.litr

import android.content.Context
import android.media.MediaFormat
import android.net.Uri
import kotlin.concurrent.thread

class MediaTransformer(private val context: Context) {

    fun transform(
        requestId: String,
        inputUri: Uri,
        outputUri: Uri,
        targetVideoFormat: MediaFormat?,
        targetAudioFormat: MediaFormat?,
        listener: TransformationListener,
        options: TransformationOptions?
    ) {
        thread(name = "MediaTransformer-$requestId") {
            listener.onStarted(requestId)
            try {
                val resolver = context.contentResolver
                resolver.openInputStream(inputUri)!!.use { input ->
                    resolver.openOutputStream(outputUri)!!.use { output -> input.copyTo(output) }
                }
                listener.onProgress(requestId, 1f)
                listener.onCompleted(requestId, null)
            } catch (e: Exception) {
                listener.onError(requestId, e, null)
            }
        }
    }

    // Nothing to release: each transform's thread ends with it.
    fun release() {}
}
