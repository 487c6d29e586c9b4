package app.callbacks;

import android.view.View;

import app.overlay.view.ForceUpdateOverlay;
import app.overlay.view.SoftUpdateOverlay;
import app.overlay.view.SystemMessageOverlay;

// The update overlays' kinds of PlaceholderClickListener (their backgrounds swallow clicks). The
// overlays belong to the Semaphr update gate, which is not served, so these stay out of the build
// (build-excludes.txt); the chat screen's kind 0 stays in PlaceholderClickListener.
final class PlaceholderClickListenerLibraryKinds implements View.OnClickListener {
    public final int kind;

    public PlaceholderClickListenerLibraryKinds(int i) {
        this.kind = i;
    }

    // Each case only reads a static field for its class-initialisation side effect.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                int marker2 = ForceUpdateOverlay.initMarker;
                return;
            case 2:
                int marker3 = SoftUpdateOverlay.initMarker;
                return;
            default:
                int marker4 = SystemMessageOverlay.initMarker;
                return;
        }
    }
}
