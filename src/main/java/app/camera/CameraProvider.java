/*
 * Describes a camera back end: how many cameras it has, how to enumerate them, whether it works in
 * a context, and how to build a capturer wired to a CameraEventsDispatcher.
 */
package app.camera;

import android.content.Context;

import livekit.org.webrtc.CameraEnumerator;
import livekit.org.webrtc.VideoCapturer;

import io.livekit.android.room.track.LocalVideoTrackOptions;

public interface CameraProvider {
    public int getCameraCount();

    public CameraEnumerator createEnumerator(Context context);

    public VideoCapturer createCapturer2(Context context, LocalVideoTrackOptions cont, CameraEventsDispatcher handler);

    public boolean isSupported(Context appContext);
}
