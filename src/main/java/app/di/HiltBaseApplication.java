package app.di;

import app.cache.writes.SessionStorage;

import android.app.Application;

import app.config2.ConfigAdapter;

import com.teldalio.teldalio.MainApplication;
import com.google.common.collect.j2_2;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import app.call.SupportedLanguagesLoader;

public abstract class HiltBaseApplication extends Application implements pe.b_2 {
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ConfigAdapter((Object) this, 8));

    @Override
    public final Object b() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // injected keeps a repeated onCreate from filling the fields a second time. The fields are
        // set before super.onCreate() runs.
        if (!this.injected) {
            this.injected = true;
            ApplicationComponent applicationComponent = (ApplicationComponent) b();
            // Throws ClassCastException unless the running application is a MainApplication.
            MainApplication application = (MainApplication) this;
            SingletonComponentImpl singletonComponentImpl = (SingletonComponentImpl) applicationComponent;

            application.localStorage = singletonComponentImpl.createConnectivityHelper();
            application.sessionStorage = (SessionStorage) singletonComponentImpl.sessionStoreProvider.get();

            Object[] objectArray = new Object[2];
            // Binary name of a nested class, with $ before the inner class name.
            String workerKey = "com.teldalio.teldalio.managers.PendingRequestsManager$PendingRequestsWorker";
            objectArray[0] = workerKey;
            objectArray[1] = singletonComponentImpl.loggerProvider;
            com.bumptech.glide.d_2.i(workerKey, objectArray[1]);
            // The array holds one name/provider pair, hence the count of 1.
            j2_2 setField = j2_2.f(1, objectArray, null);
            application.storageHelper = new i1.a_2(setField);
            application.appSetup = (SupportedLanguagesLoader) singletonComponentImpl.clientProvider.get();
        }
        super.onCreate();
    }
}
