/*
 * Acts as the activity-retained component: it creates activity components and hands out one
 * retained lifecycle object. The builder it returns ignores the activity passed in. Its build step
 * makes a new ViewModelKeys from the singleton component and this instance. The lifecycle comes
 * from the DoubleCheck-wrapped ObjectProvider set up in the constructor.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityRetainedComponentImpl implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl selfRef = this;

    public javax.inject.Provider cachedProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        // The ObjectProvider is wrapped once here, through the same DoubleCheck call used for most
        // singleton bindings.
        this.cachedProvider = dagger.internal.DoubleCheck.provider(new ObjectProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(android.app.Activity activity) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // The activity given to activity() was not kept, so every build result depends
                // only on the two components.
                return new ViewModelKeys(singletonComponent, selfRef);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Because the provider is DoubleCheck-wrapped, the first call creates the
        // RetainedLifecycleImpl, and every later call on this component returns that same object.
        return (ActivityRetainedLifecycle) cachedProvider.get();
    }
}
