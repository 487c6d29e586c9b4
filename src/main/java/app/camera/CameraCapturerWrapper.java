/*
 * Adapts a Camera2Capturer to BaseCapturer so the rest of the code can ask it for a capture size.
 * Every CameraVideoCapturer call is handed straight to the wrapped capturer, so lifecycle order
 * (initialize, startCapture, stopCapture, dispose) is whatever Camera2Capturer requires. Size
 * lookups instead use the CameraManager and camera id stored at construction.
 */
package app.camera;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import livekit.org.webrtc.Camera2Capturer;
import livekit.org.webrtc.Camera2Helper;
import livekit.org.webrtc.CameraVideoCapturer;
import livekit.org.webrtc.CapturerObserver;
import livekit.org.webrtc.Size;
import livekit.org.webrtc.SurfaceTextureHelper;

public final class CameraCapturerWrapper extends BaseCapturer implements CameraVideoCapturer {
    /**
     * Receives every VideoCapturer and CameraVideoCapturer call; the wrapper keeps no capture
     * state of its own.
     */
    public final Camera2Capturer capturer;
    public final CameraManager cameraManager;
    public final String cameraId;

    @Override
    public final void changeCaptureFormat(int i, int i2, int i3) {
        this.capturer.changeCaptureFormat(i, i2, i3);
    }

    @Override
    public void dispose() {
        this.capturer.dispose();
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
        this.capturer.initialize(surfaceTextureHelper, context, capturerObserver);
    }

    @Override
    public boolean isScreencast() {
        return this.capturer.isScreencast();
    }

    @Override
    public void startCapture(int i, int i2, int i3) {
        this.capturer.startCapture(i, i2, i3);
    }

    @Override
    public void stopCapture() {
        this.capturer.stopCapture();
    }

    @Override
    public void switchCamera(CameraSwitchHandler cameraSwitchHandler) {
        this.capturer.switchCamera(cameraSwitchHandler);
    }

    @Override
    public void switchCamera(CameraSwitchHandler cameraSwitchHandler, String cameraName) {
        this.capturer.switchCamera(cameraSwitchHandler, cameraName);
    }

    /**
     * The dispatcher goes only to the BaseCapturer constructor; the capturer, manager and id are
     * stored as given.
     */
    public CameraCapturerWrapper(Camera2Capturer camera2Capturer, CameraManager cameraManager, String cameraId, CameraEventsDispatcher handler) {
        super(handler);
        this.capturer = camera2Capturer;
        this.cameraManager = cameraManager;
        this.cameraId = cameraId;
    }

    /**
     * Asks Camera2Helper which supported capture format of the stored camera is closest to the
     * requested size, so the answer depends on that device's reported formats, not on the running
     * capture.
     */
    @Override
    public final Size captureSize(int i, int i2) {
        Camera2Helper.Companion companion = Camera2Helper.Companion;
        return companion.findClosestCaptureFormat(this.cameraManager, this.cameraId, i, i2);
    }
}
