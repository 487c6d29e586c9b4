package viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.ViewModelKeys;

import builderapi.ViewModelBuilder;

import builders.ActivityRetainedFactory;

import extras.Extras;

import java.util.Set;

import keys.ExtrasKey;

import support.EntryPointAccess;

/**
 * Sends the classes named in {@code delegateClassNames} to the Hilt factory and all others to
 * {@code delegate}.
 */
public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Extras key under which ViewModelFactory reads the assisted view model creation callback.
     */
    public static final ExtrasKey VIEW_MODEL_KEY = new ExtrasKey();

    public final Set delegateClassNames;
    public final ViewModelProvider.Factory delegate;
    public final ViewModelFactory hiltFactory;

    /**
     * The Hilt factory gets this instance as its context. Classes outside delegateClassNames never
     * reach it.
     */
    public DelegatingViewModelFactory(Set delegateClassNames, ViewModelProvider.Factory delegate, ViewModelBuilder entryPointHolder) {
        this.delegateClassNames = delegateClassNames;
        this.delegate = delegate;
        this.hiltFactory = new ViewModelFactory(0, this, entryPointHolder);
    }

    /**
     * Class names and components come from the activity's entry point. Every other class goes to
     * defaultFactory.
     */
    public static DelegatingViewModelFactory create(ComponentActivity activity, SavedStateViewModelFactory defaultFactory) {
        HiltViewModelEntryPoint entryPoint = (HiltViewModelEntryPoint) EntryPointAccess.entryPoint(HiltViewModelEntryPoint.class, activity);
        return new DelegatingViewModelFactory(
                ((ViewModelKeys) entryPoint).viewModelClassNames(),
                defaultFactory,
                new ActivityRetainedFactory(((ViewModelKeys) entryPoint).singletonComponent, ((ViewModelKeys) entryPoint).activityRetainedComponent));
    }

    @Override
    public final ViewModel create(Class modelClass) {
        String className = modelClass.getName();
        // Hilt view models need CreationExtras, so this overload refuses them. Other classes still
        // pass through to delegate.
        if (delegateClassNames.contains(className)) {
            hiltFactory.getClass(); // non null check
            throw new UnsupportedOperationException(
                    "Factory.create(String) is unsupported.  This Factory requires "
                            + "`CreationExtras` to be passed into `create` method.");
        }
        return delegate.create(modelClass);
    }

    @Override
    public final ViewModel create(Class modelClass, Extras extras) {
        String className = modelClass.getName();
        // Set membership uses Class.getName(), so listed names must be binary names.
        if (delegateClassNames.contains(className)) {
            return hiltFactory.create(modelClass, extras);
        }
        return delegate.create(modelClass, extras);
    }
}
