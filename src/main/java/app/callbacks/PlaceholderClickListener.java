package app.callbacks;

import android.view.View;

import app.overlay.view.ForceUpdateOverlay;
import app.overlay.view.SoftUpdateOverlay;
import app.overlay.view.SystemMessageOverlay;

/**
 * kind only selects which class gets initialised: 0, 1 and 2 as listed, any other value
 * SystemMessageOverlay. No view state changes on click.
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
            case 0:
                int marker = ConversationFragmentBase.initMarker;
                return;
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
