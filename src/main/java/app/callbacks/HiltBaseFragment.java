/*
 * Adds Hilt-style context wrapping and one-time injection on top of ConversationFragmentBase. Both
 * onAttach overloads create the wrapper context lazily and then run injection. getContext hands
 * out that wrapper, and onGetLayoutInflater clones the inflater onto a fragment-bound wrapper.
 * componentManager2, disableGetContextFix and injected2 are the state these methods share. The
 * first attach must come before any getContext call that expects a non-null result.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldalio.teldalio.fragments.main.ChatFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends ConversationFragmentBase {

public boolean injected2 = false;

@Override
public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // If a wrapper already exists, it has to wrap this same activity. Attaching again to a
    // different activity fails the precondition.
    Preconditions.checkState(
            componentManager2 == null || FragmentComponentManager.findActivity(componentManager2) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    createComponentManager();
    injectIfNeeded();
}

@Override
@CallSuper
public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    createComponentManager();
    injectIfNeeded();
}

private void createComponentManager() {
    // The wrapper and the get-context flag are set together only once. Later attaches reuse the
    // first wrapper.
    if (componentManager2 == null) {
        componentManager2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
}

@Override
public final void injectIfNeeded() {
    // The flag is set before the casts, so a second onAttach does not repeat them. The cast to
    // ChatFragment throws if this is any other subclass.
    if (!injected2) {
        injected2 = true;
        // This base class only backs ChatFragment
        ChatFragment fragment = (ChatFragment) this;
        ((GetBlockedCont) generatedComponent()).getClass();
    }
}

@CallSuper
@Override
@Nullable
public final Context getContext() {
    // While the fragment is detached and the fix is enabled, this returns null. Otherwise it
    // returns the wrapper, creating it if it does not exist yet.
    if (super.getContext() == null && !disableGetContextFix) {
        return null;
    }
    createComponentManager();
    return componentManager2;
}

@Override
@NonNull
public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a fragment wrapper means that views inflated through it see a
    // context tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
}

public boolean disableGetContextFix;
public ContextWrapper componentManager2;

}
