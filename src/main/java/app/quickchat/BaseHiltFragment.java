/*
 * Attaches a Hilt component context to this fragment and runs a one-time injection step. Both
 * onAttach overloads lazily build the context wrapper through ensureComponentManager and then call
 * injectIfNeeded. getContext hands out that wrapper, rebuilding it if needed. The Activity
 * overload rejects a second attach to a different activity, because the wrapper is kept across
 * attaches.
 */
package app.quickchat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.teldalio.teldalio.fragments.main.quickchats.QuickChatFragment;

import app.callbacks.ConversationFragmentBase;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends ConversationFragmentBase {
    public ContextWrapper componentManager3;

    /**
     * Taken from FragmentGetContextFix. When true, getContext keeps returning the wrapper even
     * after the fragment's own context has become null.
     */
    public boolean contextRetained;

    /**
     * Guards injection so that it runs once, even though both onAttach overloads and any other
     * caller may reach injectIfNeeded.
     */
    public boolean injected3 = false;

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper componentManager2 = this.componentManager3;
        // The check applies only when a wrapper already exists, so the first attach always passes.
        if (componentManager2 != null && FragmentComponentManager.findActivity(componentManager2) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    private void ensureComponentManager() {
        // The wrapper is created once and reused on every later attach, which is why the activity
        // match is enforced.
        if (this.componentManager3 == null) {
            Context context = super.getContext();
            this.componentManager3 = FragmentComponentManager.createContextWrapper(context, this);
            this.contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void injectIfNeeded() {
        if (!this.injected3) {
            this.injected3 = true;
            // Throws ClassCastException if the generated component is not a
            // QuickChatFragmentInjector, or if this subclass is not a QuickChatFragment.
            QuickChatFragmentInjector injector = (QuickChatFragmentInjector) generatedComponent();
            QuickChatFragment fragment = (QuickChatFragment) this;
            // Only checks the component for null; nothing is injected.
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment is detached and contextRetained is false. Otherwise
        // it returns the wrapper.
        if (super.getContext() == null && !this.contextRetained) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager3;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Every call wraps a new context wrapper around the inflater; nothing is cached.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
