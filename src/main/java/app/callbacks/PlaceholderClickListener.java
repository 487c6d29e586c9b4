package app.callbacks;

import android.view.View;

/**
 * A click that does nothing (kind 0, the chat screen's). The update overlays' kinds (1 to 3) belong
 * to the Semaphr update gate: PlaceholderClickListenerLibraryKinds.java, out of the build.
 */
public final class PlaceholderClickListener implements View.OnClickListener {
    public final int kind;

    public PlaceholderClickListener(int i) {
        this.kind = i;
    }

    // Each case only reads a static field for its class-initialisation side effect.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                int marker = ConversationFragmentBase.defaultFlags;
                return;
        }
    }
}
