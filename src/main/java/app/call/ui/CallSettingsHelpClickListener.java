/*
 * Click handler for the call settings help screen. Kind 0 goes back one step in navigation, and
 * any other kind opens the help page URL from string resources in a browser.
 */
package app.call.ui;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.fragments.main.calls.CallSettingsHelpFragment;
import com.teldalio.teldalio.utils.ExternalUtilsKt;

import androidx.navigation.fragment.NavHostFragment;

public final class CallSettingsHelpClickListener implements View.OnClickListener {
    public final int kind;
    public final CallSettingsHelpFragment fragment;

    public CallSettingsHelpClickListener(CallSettingsHelpFragment callSettingsHelpFragment, int kind) {
        this.kind = kind;
        this.fragment = callSettingsHelpFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CallSettingsHelpFragment fragment = this.fragment;
                int backIndex = CallSettingsHelpFragment.defaultIndex;
                // navigateUp returns to the previous destination of the fragment's NavController.
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            default:
                CallSettingsHelpFragment helpFragment = this.fragment;
                int helpIndex = CallSettingsHelpFragment.defaultIndex;
                Context it = helpFragment.getContext();
                Uri uri = null;
                // Each step is null-guarded, so a missing context leaves uri null. requireContext
                // below still throws IllegalStateException when the fragment is detached, so
                // openInBrowser is reached only with a context.
                if (it != null) {
                    Resources resources = it.getResources();
                    if (resources != null) {
                        String string = resources.getString(R.string.chat_settings_help_url);
                        if (string != null) {
                            uri = Uri.parse(string);
                        }
                    }
                }
                Context requireContext = helpFragment.requireContext();
                ExternalUtilsKt.openInBrowser(uri, requireContext);
                return;
        }
    }
}
