/*
 * Handles a broadcast by re-announcing the last open chat id to the main screen and then clearing
 * it. It also re-reports whether the current destination is the call route. It shares
 * currentOpenChatId with MainScreenNavListener, which sets the same field.
 */
package app.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.navigation.fragment.NavHostFragment;

import com.teldalio.teldalio.fragments.main.MainScreenFragment;

import androidx.navigation.NavDestination;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationResetReceiver extends BroadcastReceiver {

    public final MainScreenFragment fragment;
    public final NavHostFragment navHost;

    public NavigationResetReceiver(MainScreenFragment fragment, NavHostFragment navHost) {
        this.fragment = fragment;
        this.navHost = navHost;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The id is sent before it is cleared, so the broadcast repeats the last open chat rather
        // than sending null.
        fragment.sendOpenChatChanged(fragment.currentOpenChatId);
        fragment.currentOpenChatId = null;
        // A null current destination, as before a graph is set, counts as not in a call.
        NavDestination destination = navHost.getNavController().getCurrentDestination();
        fragment.sendCallInProgress(
                Intrinsics.areEqual(destination != null ? destination.getRoute() : null, "fragment_call"));
    }
}
