/*
 * Builds PendingRequestsWorker instances for the Hilt worker factory, using the singleton
 * component reached through the ProviderSwitch it is given.
 */
package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import app.cache.writes.LocalCache;

import com.teldalio.teldalio.managers.PendingRequestsManager;

public final class ComponentHolder implements WorkerAssistedFactory<PendingRequestsManager.PendingRequestsWorker> {
    public final ProviderSwitch generator;

    public ComponentHolder(ProviderSwitch generator) {
        this.generator = generator;
    }

    @Override
    public PendingRequestsManager.PendingRequestsWorker create(Context context, WorkerParameters workerParams) {
        SingletonComponentImpl component = generator.singletonComponent;
        // The LocalCache is the memoized id 2 instance, while provideVideoService builds a new
        // MessageRepository, with its own Retrofit, for each worker.
        return new PendingRequestsManager.PendingRequestsWorker(context, workerParams, (LocalCache) component.cacheProvider.get(), SingletonComponentImpl.provideVideoService(component));
    }
}
