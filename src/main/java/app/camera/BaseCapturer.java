/*
 * Abstract VideoCapturer that also reports the capture size it would use.
 */
package app.camera;

import livekit.org.webrtc.Size;
import livekit.org.webrtc.VideoCapturer;

public abstract class BaseCapturer implements VideoCapturer {
    public BaseCapturer(CameraEventsDispatcher handler) {
    }

    public abstract Size captureSize(int i, int i2);
}
