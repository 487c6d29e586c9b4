/*
 * Supplies Camera2-based video capture. The enumerator is built once and kept in a mutable field.
 * createCapturer2 goes through createEnumerator, so it reuses that cached instance. It resolves a
 * device name, creates a Camera2Capturer reporting to the dispatcher, and wraps it together with
 * the system CameraManager. Support is decided by Camera2Enumerator.isSupported.
 */
package app.camera

import android.content.Context
import android.hardware.camera2.CameraManager
import io.livekit.android.room.track.LocalVideoTrackOptions as VideoTrackOptions
import livekit.org.webrtc.Camera2Capturer
import livekit.org.webrtc.Camera2Enumerator
import livekit.org.webrtc.CameraEnumerator
import livekit.org.webrtc.VideoCapturer

class Camera2Provider : CameraProvider {
    override fun getCameraCount(): Int =
        2

    var cacheEnumerator: Camera2Enumerator? = null

    override fun createEnumerator(context: Context): CameraEnumerator {
        // Only the first call's context builds the enumerator; later calls return the cached one
        // and ignore their own context.
        return cacheEnumerator ?: Camera2Enumerator(context).apply {
            cacheEnumerator = this
        }
    }

    override fun createCapturer2(
        context: Context,
        options: VideoTrackOptions,
        observer: CameraEventsDispatcher
    ): VideoCapturer {
        val enumerator = createEnumerator(context)
        val deviceName = with(io.livekit.android.room.track.video.CameraCapturerUtils) { enumerator.findCamera(options.deviceId, options.position) }
        val capturer =
            enumerator.createCapturer(deviceName, observer) as Camera2Capturer
        // The wrapper receives the CameraManager alongside the capturer, name and dispatcher.
        val manager =
            context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        return CameraCapturerWrapper(capturer, manager, deviceName, observer)
    }

    override fun isSupported(context: Context): Boolean {
        return Camera2Enumerator.isSupported(context)
    }
}
