/*
 * Fans out each CameraEventsHandler callback to a set of listeners held in insertion order.
 * Callers register by adding to and removing from the public handlers set. Each callback copies
 * the set before looping, so handlers may change the registration while being notified.
 */
package app.camera;

import java.util.LinkedHashSet;
import java.util.Set;

import livekit.org.webrtc.CameraVideoCapturer;

// Forwards every camera event to a copy of the registered handlers.
public final class CameraEventsDispatcher implements CameraVideoCapturer.CameraEventsHandler {
    /**
     * A LinkedHashSet ignores a handler that is added twice and notifies handlers in the order
     * they were first added; it is public and unsynchronized, so callers mutate it directly.
     */
    public final LinkedHashSet handlers = new LinkedHashSet();

    @Override
    public final void onCameraClosed() {
        // Iterating a toSet copy rather than the live set means a handler that adds or removes
        // handlers during the call cannot cause a ConcurrentModificationException; such changes
        // take effect from the next event.
        for (CameraVideoCapturer.CameraEventsHandler cameraEventsHandler : (Set<CameraVideoCapturer.CameraEventsHandler>) kotlin.collections.CollectionsKt.toSet(this.handlers)) {
            cameraEventsHandler.onCameraClosed();
        }
    }

    @Override
    public final void onCameraDisconnected() {
        for (CameraVideoCapturer.CameraEventsHandler cameraEventsHandler : (Set<CameraVideoCapturer.CameraEventsHandler>) kotlin.collections.CollectionsKt.toSet(this.handlers)) {
            cameraEventsHandler.onCameraDisconnected();
        }
    }

    @Override
    public final void onCameraError(String errorDescription) {
        // A null description throws here, before any handler is notified.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorDescription, "errorDescription");
        for (CameraVideoCapturer.CameraEventsHandler cameraEventsHandler : (Set<CameraVideoCapturer.CameraEventsHandler>) kotlin.collections.CollectionsKt.toSet(this.handlers)) {
            cameraEventsHandler.onCameraError(errorDescription);
        }
    }

    @Override
    public final void onCameraFreezed(String str) {
        // The null check reports the parameter under the name errorDescription, matching the other
        // error callback.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "errorDescription");
        for (CameraVideoCapturer.CameraEventsHandler cameraEventsHandler : (Set<CameraVideoCapturer.CameraEventsHandler>) kotlin.collections.CollectionsKt.toSet(this.handlers)) {
            cameraEventsHandler.onCameraFreezed(str);
        }
    }

    @Override
    public final void onCameraOpening(String cameraName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraName, "cameraName");
        for (CameraVideoCapturer.CameraEventsHandler cameraEventsHandler : (Set<CameraVideoCapturer.CameraEventsHandler>) kotlin.collections.CollectionsKt.toSet(this.handlers)) {
            cameraEventsHandler.onCameraOpening(cameraName);
        }
    }

    @Override
    public final void onFirstFrameAvailable() {
        for (CameraVideoCapturer.CameraEventsHandler cameraEventsHandler : (Set<CameraVideoCapturer.CameraEventsHandler>) kotlin.collections.CollectionsKt.toSet(this.handlers)) {
            cameraEventsHandler.onFirstFrameAvailable();
        }
    }
}
