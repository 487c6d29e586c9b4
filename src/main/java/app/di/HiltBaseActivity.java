/*
 * Base activity that creates its component manager lazily and forces component creation once, when
 * a context first becomes available. It also replaces the default ViewModel factory with a
 * DelegatingViewModelFactory. That factory is built from the known ViewModel class names, the
 * framework's own factory, and an ActivityRetainedFactory over the singleton and activity-retained
 * components.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import builders.ActivityRetainedFactory;

import viewmodel.DelegatingViewModelFactory;

import java.util.Objects;
import java.util.Set;

public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile lets the double-checked locking in generatedComponent() publish a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        super();

        // Injects once, when the activity's context becomes available.
        addOnContextAvailableListener(context -> {
            // The injected flag keeps this body to a single run per activity instance. The cast
            // throws ClassCastException if the component does not implement ActivityInjector.
            if (!injected) {
                injected = true;
                ((ActivityInjector) generatedComponent()).getClass();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two managers.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // EntryPoints.get resolves this activity's component as the entry-point type. The result
        // is cast to ViewModelKeys to read its two component fields, and a component of another
        // type throws ClassCastException.
        ViewModelKeys keys = (ViewModelKeys) dagger.hilt.EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint.class);
        ImmutableSet viewModelClassNames = ViewModelKeys.viewModelClassNames();
        ActivityRetainedComponentImpl activityRetainedComponentImpl = keys.activityRetainedComponent;
        SingletonComponentImpl singletonComponentImpl = keys.singletonComponent;
        ActivityRetainedFactory activityRetainedFactory = new ActivityRetainedFactory(singletonComponentImpl, activityRetainedComponentImpl);
        // requireNonNull throws NullPointerException if the superclass returned no factory.
        return new DelegatingViewModelFactory((Set) viewModelClassNames, Objects.requireNonNull(factory), (ViewModelComponentBuilder) activityRetainedFactory);
    }
}
