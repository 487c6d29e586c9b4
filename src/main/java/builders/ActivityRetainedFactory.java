/*
 * Implements Hilt's ViewModelComponentBuilder. Hilt calls savedStateHandle and viewModelLifecycle,
 * each of which stores its argument and returns the builder for chaining. It then calls build,
 * which makes a new component from the singleton and activity-retained components given at
 * construction.
 */
package builders;

import androidx.lifecycle.SavedStateHandle;

import app.di.ActivityRetainedComponent;
import app.di.ActivityRetainedComponentImpl;
import app.di.SingletonComponentImpl;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builder of the view-model component: one component, with its 32 view-model providers, per
 * created view model.
 */
public final class ActivityRetainedFactory implements ViewModelComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Null until the matching builder call sets it after construction, like viewModelLifecycle.
     */
    public SavedStateHandle savedStateHandle;
    public Object viewModelLifecycle;

    public ActivityRetainedFactory(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // A fresh component on each call; the two parent components passed in are shared by every
        // component this builder makes.
        return new ActivityRetainedComponent(singletonComponent, activityRetainedComponent);
    }
}
