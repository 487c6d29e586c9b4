/*
 * Re-encodes a video into an H.264 MP4 in a private cache folder and suspends until the
 * transcoding ends. compressVideo reads the source size with a metadata retriever and builds the
 * target format from it. It then passes a listener to the media transformer. The listener resumes
 * the coroutine with either the new file or the original Uri. clearCompressionCache empties the
 * same folder, and compressVideo recreates it when needed.
 */
package com.teldalio.teldalio.utils

import android.content.Context
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import kotlinx.coroutines.suspendCancellableCoroutine
import com.linkedin.android.litr.MediaTransformer
import com.linkedin.android.litr.TransformationListener
import com.linkedin.android.litr.TransformationOptions
import com.linkedin.android.litr.analytics.TrackTransformationInfo
import java.io.File
import kotlin.coroutines.resumeWithException

class VideoCompressor(private val context: Context) {

    /**
     * Both methods share this one folder under the app cache, so all compressed outputs land here
     * and are cleared together.
     */
    private val videoCacheDir = File(context.cacheDir, "video_compression")

    fun clearCompressionCache() {
        if (videoCacheDir.exists() && videoCacheDir.isDirectory) {
            // walkBottomUp visits children before their parent, so files are deleted before their
            // directories and the folder itself goes last.
            videoCacheDir.walkBottomUp().forEach { it.delete() }
        }
    }

    /**
     * Returns the compressed file's Uri on completion and the input Uri on cancel or error. Any
     * exception thrown while reading metadata, building the format or starting the transform is
     * rethrown to the caller.
     */
    suspend fun compressVideo(inputUri: Uri): Uri {
        val retriever = MediaMetadataRetriever()

        return suspendCancellableCoroutine { cont ->

            try {
                retriever.setDataSource(context, inputUri)

                // A missing width falls back to 640 and a missing height to 360. A non-numeric
                // value makes toInt throw, which reaches the caller through the catch block.
                val inputWidth = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    ?.toInt() ?: 640

                val inputHeight = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    ?.toInt() ?: 360
                // The output keeps the source dimensions, so a 1920x1080 clip stays 1920x1080 and
                // only codec, bitrate and key frame spacing shape the file size.
                val format = MediaFormat.createVideoFormat(
                    MediaFormat.MIMETYPE_VIDEO_AVC,
                    inputWidth,
                    inputHeight
                )

                // 4,000,000 bits per second is 4e6 × 60 / 8 = 30,000,000 bytes, about 30 MB per
                // minute of video.
                format.setInteger(MediaFormat.KEY_BIT_RATE, 4_000_000)
                format.setInteger(MediaFormat.KEY_FRAME_RATE, 30)
                // The interval is in seconds, so at 30 fps there is one key frame every 150
                // frames.
                format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5)

                val options = TransformationOptions(100, null, null, null)

                // This also recreates the folder after clearCompressionCache has removed it.
                if (!videoCacheDir.exists()) {
                    videoCacheDir.mkdirs()
                }

                // The millisecond timestamp keeps names apart between calls, giving
                // compressed_<millis>.mp4.
                val outputUri = Uri.fromFile(
                    File(videoCacheDir, "compressed_${System.currentTimeMillis()}.mp4")

                )

                // Falls back to the input video when the transformation is cancelled or fails.
                val mediaTransformer = MediaTransformer(context)
                // The output Uri string doubles as the request id. The call returns at once, and
                // results arrive only through the listener below.
                mediaTransformer.transform(
                    outputUri.toString(),
                    inputUri,
                    outputUri,
                    format,
                    null,
                    object : TransformationListener {

                        override fun onStarted(sessionId: String) {
                            println("Transformation started")
                        }

                        override fun onProgress(sessionId: String, progress: Float) {
                            println("Transformation progress: $progress%")
                        }

                        override fun onCompleted(
                            id: String,
                            trackTransformationInfos: List<TrackTransformationInfo>?
                        ) {
                            println("Transformation completed")
                            // Each terminal callback releases the transformer before resuming, so
                            // one transformer instance serves exactly one request.
                            mediaTransformer.release()
                            // The empty cancellation handler means that if the coroutine was
                            // already cancelled, the result is dropped with no cleanup of the
                            // output file.
                            cont.resume(outputUri) { }
                        }

                        override fun onCancelled(
                            id: String,
                            trackTransformationInfos: List<TrackTransformationInfo>?
                        ) {
                            println("Transformation cancelled")
                            mediaTransformer.release()
                            cont.resume(inputUri) { }
                        }

                        override fun onError(
                            id: String,
                            cause: Throwable?,
                            trackTransformationInfos: List<TrackTransformationInfo>?
                        ) {


                            println("Transformation error: ${cause?.message}")
                            mediaTransformer.release()
                            cont.resume(inputUri) { }
                        }

                    },
                    options
                )

            } catch (e: Exception) {
                retriever.release()
                cont.resumeWithException(e)
            } finally {
                // The retriever is needed only for the dimensions, so it is released once the
                // transform has been started, not when it finishes.
                retriever.release()
            }
        }
    }
}
