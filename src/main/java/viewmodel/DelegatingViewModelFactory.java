/*
 * The static create assembles the parts: the class-name set from ViewModelKeys, the caller's
 * SavedStateViewModelFactory as the fallback, and an ActivityRetainedFactory built from the
 * activity's Hilt entry point. That builder goes once into a kind-0 ViewModelFactory and is reused
 * for every view model it makes. The overrides only test Class.getName() against the set before
 * forwarding.
 */
package viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.ViewModelKeys;

import androidx.lifecycle.viewmodel.CreationExtras;

import builders.ActivityRetainedFactory;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Sends the classes named in {@code delegateClassNames} to the Hilt factory and all others to
 * {@code delegate}.
 */
public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Key under which CreationExtras can carry a creation callback; ViewModelFactory reads it for
     * view models built through an assisted factory.
     */
    public static final CreationExtras.Key<Function1<Object, ViewModel>> VIEW_MODEL_KEY = new CreationExtras.Key<Function1<Object, ViewModel>>() {};

    public final Set delegateClassNames;
    public final ViewModelProvider.Factory delegate;
    public final ViewModelFactory hiltFactory;

    public DelegatingViewModelFactory(Set delegateClassNames, ViewModelProvider.Factory delegate, ViewModelComponentBuilder entryPointHolder) {
        this.delegateClassNames = delegateClassNames;
        this.delegate = delegate;
        // Kind 0 selects the Hilt path in ViewModelFactory, which casts entryPointHolder to
        // ActivityRetainedFactory, so it must be one.
        this.hiltFactory = new ViewModelFactory(0, this, entryPointHolder);
    }

    public static DelegatingViewModelFactory create(ComponentActivity activity, SavedStateViewModelFactory defaultFactory) {
        // The entry point object must also be a ViewModelKeys, whose two component fields seed the
        // builder.
        HiltViewModelEntryPoint entryPoint = (HiltViewModelEntryPoint) dagger.hilt.EntryPoints.get(activity, HiltViewModelEntryPoint.class);
        return new DelegatingViewModelFactory(
                ViewModelKeys.viewModelClassNames(),
                defaultFactory,
                new ActivityRetainedFactory(((ViewModelKeys) entryPoint).singletonComponent, ((ViewModelKeys) entryPoint).activityRetainedComponent));
    }

    @Override
    public final ViewModel create(Class modelClass) {
        String className = modelClass.getName();
        // Hilt creation builds its SavedStateHandle from CreationExtras, so listed classes need
        // the two-argument create; unlisted ones still reach the delegate.
        if (delegateClassNames.contains(className)) {
            hiltFactory.getClass(); // non null check
            throw new UnsupportedOperationException(
                    "Factory.create(String) is unsupported.  This Factory requires "
                            + "`CreationExtras` to be passed into `create` method.");
        }
        return delegate.create(modelClass);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        String className = modelClass.getName();
        if (delegateClassNames.contains(className)) {
            return hiltFactory.create(modelClass, extras);
        }
        return delegate.create(modelClass, extras);
    }
}
