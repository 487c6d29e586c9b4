/*
 * Base application that builds the singleton component lazily through ApplicationComponentManager.
 * On the first onCreate it copies dependencies from that component into MainApplication's fields
 * before calling super.onCreate().
 */
package app.di;

import app.cache.writes.SessionStorage;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import com.teldalio.teldalio.MainApplication;
import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import app.call.SupportedLanguagesLoader;
import app.modules.ModuleHolder;

public abstract class HiltBaseApplication extends Application implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    /**
     * The lambda runs only when the manager first asks for the component, so constructing the
     * application does not build SingletonComponentImpl.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> new SingletonComponentImpl(new ApplicationContextModule(this), new ModuleHolder(), new ApplicationContextModule(this), new ApplicationContextModule(this), new ModuleHolder()));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection happens before super.onCreate(), so a subclass override that calls super first
        // finds the fields set once super returns. The casts below throw ClassCastException unless
        // this is a MainApplication whose component is a SingletonComponentImpl.
        if (!this.injected) {
            this.injected = true;
            ApplicationComponent applicationComponent = (ApplicationComponent) generatedComponent();
            MainApplication application = (MainApplication) this;
            SingletonComponentImpl singletonComponentImpl = (SingletonComponentImpl) applicationComponent;

            application.localStorage = singletonComponentImpl.createConnectivityHelper();
            application.sessionStorage = (SessionStorage) singletonComponentImpl.sessionStoreProvider.get();

            Object[] objectArray = new Object[2];
            String workerKey = "com.teldalio.teldalio.managers.PendingRequestsManager$PendingRequestsWorker";
            objectArray[0] = workerKey;
            objectArray[1] = singletonComponentImpl.loggerProvider;
            // The array holds one name/provider pair.
            ImmutableMap setField = ImmutableMap.of(objectArray[0], objectArray[1]);
            // ImmutableMap.of rejects null keys and values; here the single worker class name maps
            // to loggerProvider. The worker factory built from that one-entry map is stored in
            // storageHelper.
            application.storageHelper = androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory(setField);
            application.audioLanguagesManager = (SupportedLanguagesLoader) singletonComponentImpl.clientProvider.get();
        }
        super.onCreate();
    }
}
