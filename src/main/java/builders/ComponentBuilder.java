/*
 * Implements Hilt's ActivityRetainedComponentBuilder. savedStateHandleHolder stores the holder and
 * returns the builder for chaining. build makes a new ActivityRetainedComponentImpl from the
 * singleton component given at construction.
 */
package builders;

import app.di.ActivityRetainedComponentImpl;
import app.di.SingletonComponentImpl;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builder of the activity-retained component (kind 0), handed out by the singleton component.
 */
public final class ComponentBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final int kind;
    public Object retainedLifecycle;

    public ComponentBuilder(SingletonComponentImpl singletonComponent, int kind) {
        this.singletonComponent = singletonComponent;
        this.kind = kind;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        this.retainedLifecycle = savedStateHandleHolder;
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Each call makes a new ActivityRetainedComponentImpl, and all of them share the same
        // singleton component.
        return new ActivityRetainedComponentImpl(singletonComponent);
    }
}
