package app.callhistory;

import android.view.View;

import app.controllers.EditController;
import app.controllers.ToggleController;

// Library code that R8 merged into FocusChangeHandler's shared focus-listener class (kind 2: Material
// TextInputLayout's clear-text end icon, which shows or hides the icon on focus; every other kind
// above 1: the dropdown-menu end icon, which refreshes its state and closes on focus loss). It needs
// Material's package-private end-icon delegates, so it stays out of the build (build-excludes.txt);
// the app's kinds stay in FocusChangeHandler.
final class FocusChangeHandlerLibraryKinds {
    static void onLibraryKindFocusChange(FocusChangeHandler handler, View v, boolean hasFocus) {
        switch (handler.kind) {
            case 2:
                ToggleController toggleController = (ToggleController) handler.owner;
                // Ignores hasFocus and recomputes the toggle state.
                toggleController.applyState(toggleController.computeState());
                return;
            default:
                // Any other kind treats owner as EditController. focused is set before refresh so
                // that refresh sees the new value.
                EditController editController = (EditController) handler.owner;
                editController.focused = hasFocus;
                editController.refresh();
                // Losing focus also clears the active state and pendingChange; gaining focus only
                // refreshes.
                if (!hasFocus) {
                    editController.setActive(false);
                    editController.pendingChange = false;
                    return;
                }
                return;
        }
    }
}
