/*
 * Supplies Camera1-based video capture. One lazily built Camera1Enumerator serves both enumeration
 * and capturer creation. createCapturer2 resolves a device name from the track options, asks that
 * enumerator for a Camera1Capturer that reports to the dispatcher, and wraps the capturer with the
 * same name and dispatcher. isSupported always answers true.
 */
package app.camera

import android.content.Context
import io.livekit.android.room.track.LocalVideoTrackOptions as VideoTrackOptions
import livekit.org.webrtc.Camera1Capturer
import livekit.org.webrtc.Camera1Enumerator
import livekit.org.webrtc.Camera1Helper
import livekit.org.webrtc.CameraEnumerator
import livekit.org.webrtc.VideoCapturer

class Camera1Provider : CameraProvider {
    override fun getCameraCount(): Int = 1

    /**
     * One enumerator is built on first use and shared by createEnumerator and createCapturer2.
     */
    val enumeratorLazy = lazy { Camera1Enumerator() }
    override fun createEnumerator(context: Context): CameraEnumerator = enumeratorLazy.value

    override fun createCapturer2(
        context: Context,
        options: VideoTrackOptions,
        observer: CameraEventsDispatcher
    ): VideoCapturer {
        // findCamera is an extension from CameraCapturerUtils, so the with block is what brings it
        // into scope; it matches on deviceId or position.
        val deviceName = with(io.livekit.android.room.track.video.CameraCapturerUtils) { enumeratorLazy.value.findCamera(options.deviceId, options.position) }
        // Query the supported formats up front for the chosen camera.
        Camera1Helper.getSupportedFormats(Camera1Helper.getCameraId(deviceName))
        // The cast throws ClassCastException if the enumerator returns another capturer type.
        val capturer: Camera1Capturer = enumeratorLazy.value.createCapturer(
            deviceName,
            observer
        ) as Camera1Capturer
        return Camera1CapturerWrapper(capturer, deviceName, observer)
    }

    override fun isSupported(context: Context): Boolean {
        return true
    }
}
