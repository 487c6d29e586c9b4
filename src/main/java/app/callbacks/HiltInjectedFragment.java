/*
 * Shared Hilt-style base for several fragments, with the behaviour chosen by the variant passed to
 * the constructor. It keeps a lazily built FragmentComponentManager behind double-checked locking,
 * and generatedComponent reads the component from it. On attach it creates the wrapper context
 * once and runs injectOnce once, which checks the component against the injector interface that
 * matches variant. getContext and onGetLayoutInflater hand out wrapped contexts, and the
 * view-model factory is wrapped as well. The constructor's variant value has to match the concrete
 * subclass, or the cast in injectOnce fails when the fragment attaches.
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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.quickchat.PlatformContactsCont;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltInjectedFragment extends Fragment implements GeneratedComponentManager<Object> {

// Selects the fragment this base serves: 0 chats list, 1 main screen, 2 quick chat details, otherwise a
// fragment with no injected members (the splash screen)
public final int variant;
/**
 * Monitor that guards only the first creation of componentHolder.
 */
public final Object lock = new Object();
/**
 * This field is volatile so that the unlocked read in getComponentManager sees a fully built
 * holder once another thread has published it.
 */
public volatile FragmentComponentManager componentHolder;
public ContextWrapper componentManager;
public boolean injected = false;

public HiltInjectedFragment(int variant) {
    this.variant = variant;
}

@Override
public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
}

@NonNull
public final FragmentComponentManager getComponentManager() {
    // The first null check is the lock-free fast path. The second check, made under the lock,
    // stops two racing threads from each building a holder.
    if (componentHolder == null) {
        synchronized (lock) {
            if (componentHolder == null) {
                componentHolder = createComponentHolder();
            }
        }
    }
    return componentHolder;
}

public final FragmentComponentManager createComponentHolder() {
    return new FragmentComponentManager(this);
}

public final void initComponentManager() {
    // The wrapper is built from super.getContext, the raw host context, rather than from the
    // overridden getContext, which would return this same wrapper.
    if (componentManager == null) {
        componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
}

public final void injectOnce() {
    // Injection runs at most once for each instance, even when both onAttach overloads fire.
    if (!injected) {
        injected = true;
        // variant must match this instance's actual subclass (0 ChatsListFragment, 1
        // MainScreenFragment, 2 QuickChatDetailsFragment), whose injector the component implements.
        switch (variant) {
            case 0: {
                ((DownloadStore) generatedComponent()).getClass();
                break;
            }
            case 1: {
                ((FragmentCallbacks) generatedComponent()).getClass();
                break;
            }
            case 2: {
                ((PlatformContactsCont) generatedComponent()).getClass();
                break;
            }
            default: {
                ((dagger.hilt.internal.GeneratedComponent) generatedComponent()).getClass();
                break;
            }
        }
    }
}

@Override
public final void onAttach(@NonNull final Activity activity) {
    super.onAttach(activity);
    // A wrapper left over from an earlier attach must belong to the same activity, so reattaching
    // this fragment elsewhere fails fast.
    Preconditions.checkState(
            (componentManager == null) || (FragmentComponentManager.findActivity(componentManager) == activity),
            "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initComponentManager();
    injectOnce();
}

@Override
@CallSuper
public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initComponentManager();
    injectOnce();
}

@Override
@Nullable
public final Context getContext() {
    // When the fragment is detached and the fix is enabled, this returns null, the same as the
    // plain Fragment. When the fix is disabled, the wrapper is returned even after detach.
    if ((super.getContext() == null) && !disableGetContextFix) {
        return null;
    }
    initComponentManager();
    return componentManager;
}

@Override
@NonNull
public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
}

@Override
@NonNull
public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default view-model factory is wrapped by Hilt's rather than used as is.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
}

/**
 * Read from the host context at the same moment the wrapper is created, and never refreshed after
 * that.
 */
public boolean disableGetContextFix;
}
