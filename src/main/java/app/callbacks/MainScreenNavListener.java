/*
 * Keeps the main screen informed on every navigation destination change. If the arguments carry a
 * "conversation", its id is sent as the open chat and stored in currentOpenChatId. Otherwise null
 * is sent and stored. Each change also reports whether the new destination's route is
 * "fragment_call".
 */
package app.callbacks;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.teldalio.teldalio.fragments.main.MainScreenFragment;
import com.teldalio.teldalio.models.Conversation;

import kotlin.Unit;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import kotlin.jvm.internal.Intrinsics;

public final class MainScreenNavListener implements NavController.OnDestinationChangedListener {

public final MainScreenFragment fragment;

public MainScreenNavListener(MainScreenFragment fragment) {
    this.fragment = fragment;
}

@Override
public final void onDestinationChanged(NavController controller, NavDestination destination, @Nullable Bundle arguments) {
    Intrinsics.checkNotNullParameter(controller, "controller");
    Intrinsics.checkNotNullParameter(destination, "destination");
    Conversation conversation;
    Unit i;
    // A null arguments Bundle and a missing conversation both leave i null, so the null path below
    // handles both. For example, opening a chat with id X sends X, and moving to a screen without
    // a conversation sends null.
    if (arguments != null && (conversation = (Conversation) arguments.getParcelable("conversation")) != null) {
        fragment.sendOpenChatChanged(conversation.getId());
        fragment.currentOpenChatId = conversation.getId();
        i = Unit.INSTANCE;
    } else {
        i = null;
    }
    if (i == null) {
        fragment.sendOpenChatChanged(null);
        fragment.currentOpenChatId = null;
    }
    // A destination with no route gives null, which areEqual treats as not in a call.
    fragment.sendCallInProgress(Intrinsics.areEqual(destination.getRoute(), "fragment_call"));
}

}
