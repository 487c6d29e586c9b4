/*
 * Serves as the fragment-level component. ViewModelKeys creates one on each fragment builder call
 * and passes in the singleton component and itself. Its only behavior is to forward view-model
 * factory requests up to that activity component.
 */
package app.di;

import app.callbacks.ConversationMarker;
import app.callbacks.ConversationFragmentInjector;
import app.callbacks.DownloadStore;
import app.callbacks.FragmentCallbacks;
import app.callbacks.GetBlockedCont;

import app.quickchat.PlatformContactsCont;
import app.quickchat.QuickChatFragmentInjector;

import injection.LoginCodeFragmentInjector;

/**
 * For all its injector interfaces, the only state this class holds is the two component
 * references set in the constructor.
 */
public final class ActivityComponentImpl implements FragmentCallbacks, ConversationMarker, GetBlockedCont, DownloadStore, ConversationFragmentInjector, PlatformContactsCont, QuickChatFragmentInjector, LoginCodeFragmentInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final SingletonComponentImpl singletonComponent;

    /**
     * Despite its name and its constructor parameter name, this field holds the parent activity
     * component, a ViewModelKeys, not an ActivityRetainedComponentImpl.
     */
    public final ViewModelKeys activityRetainedComponent;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
        ViewModelKeys activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a fresh factory through the parent, so fragments see the same
        // view-model key set as their activity.
        return activityRetainedComponent.getHiltInternalFactoryFactory();
    }
}
