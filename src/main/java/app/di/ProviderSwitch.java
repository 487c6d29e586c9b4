/*
 * Implements every singleton binding behind one Provider class. SingletonComponentImpl creates one
 * instance per id and wraps it in DoubleCheck or SingleCheck, and each get call runs the switch
 * case for that id to construct a new object. Cases fetch shared dependencies back through the
 * component's provider fields, so one SessionStorage or LocalCache is reused across them.
 * Retrofit-based services are built afresh through the component's helper methods.
 * DoubleCheck-wrapped ids therefore run their case at most once per component.
 */
package app.di;

import app.cache.writes.LanguageStore;
import app.cache.writes.LocalCache;
import app.cache.writes.NotificationsHandlingStorage;
import app.cache.writes.SecureStorage;
import app.cache.writes.SessionStorage;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import retrofit2.Retrofit;

import app.call.AnalyticsTracker;
import app.call.CallManager;
import app.call.LocaleHelper;
import com.teldalio.teldalio.managers.PendingRequestsManager;
import app.call.SubscriptionManager;
import app.call.SupportedLanguagesLoader;
import app.call.TtsHolder;
import app.call.VoiceSession;

import app.contacts.CallService;
import app.contacts.CallSocketClient;
import app.contacts.ContactsService;
import app.contacts.MessageRepository;
import app.contacts.SubscriptionService;
import app.contacts.UserRepository;

import app.chat.api.ContactsApi;
import app.chat.api.FreeTrialApi;

import app.account.ContactSyncRepository;
import app.account.FilesCache;

// Creates the binding selected by switchId.
public final class ProviderSwitch implements javax.inject.Provider {
    /**
     * Back-reference used to reach the application context module and the other provider fields
     * while building.
     */
    public final SingletonComponentImpl singletonComponent;

    /**
     * Ids 0 to 16 are the only valid values. SingletonComponentImpl assigns each one to a provider
     * field, and any other id makes get throw AssertionError.
     */
    public final int switchId;

    public ProviderSwitch(SingletonComponentImpl singletonComponent, int switchId) {
        this.singletonComponent = singletonComponent;
        this.switchId = switchId;
    }

    /**
     * get builds a new object on every call; all caching is done by the wrapper the component puts
     * around this instance.
     */
    @Override
    public final Object get() {
        SingletonComponentImpl component = singletonComponent;
        int id = this.switchId;
        // A case that reads another provider, as case 2 reads sessionStoreProvider, needs that
        // field assigned before get runs. The dependencies go 12 on 2, 8 and 13; 13 on 2; 7 on 8
        // and 0; 2 on 0; 0 on 5. So the graph has no cycle.
        switch (id) {
            case 0: {
                // provideContext yields the application Context held by the module; the
                // SecureStorage comes from id 5 through storageProvider.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext);
                SecureStorage storage = (SecureStorage) component.storageProvider.get();
                return new SessionStorage(context, storage);
            }
            // ComponentHolder reads singletonComponent from this switch, so the worker factory
            // reaches every other binding through the returned holder.
            case 1: {
                // Case 1 wraps this switch itself, and it is the one binding registered through
                // SingleCheck instead of DoubleCheck.
                return new ComponentHolder(this);
            }
            case 2: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext);
                // Read through the memoized id 0 provider, so this LocalCache shares the
                // SessionStorage that every other case receives.
                SessionStorage sessionStorage = (SessionStorage) component.sessionStoreProvider.get();
                return new LocalCache(context, sessionStorage);
            }
            case 3: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext);
                return new SupportedLanguagesLoader(context);
            }
            case 4: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext);
                // createConnectivityHelper returns a new LanguageStore on each call, so this one
                // is not shared with any other binding.
                LanguageStore languageStore = component.createConnectivityHelper();
                return new LocaleHelper(context, languageStore);
            }
            case 5: {
                return new SecureStorage();
            }
            case 6: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext);
                // Each creation builds a new Retrofit through createRetrofit, so none is shared
                // between cases.
                Retrofit retrofit = component.createRetrofit();
                ContactsApi api = (ContactsApi) retrofit.create(ContactsApi.class);
                // Both reads go through the DoubleCheck provider, so ContactsService and
                // ContactSyncRepository receive the same SessionStorage instance.
                SessionStorage sessionStorage = (SessionStorage) component.sessionStoreProvider.get();
                ContactsService service = new ContactsService(api, sessionStorage);
                SessionStorage storeSessionStorage = (SessionStorage) component.sessionStoreProvider.get();
                return new ContactSyncRepository(context, service, storeSessionStorage);
            }
            case 7: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext);
                // provideApi builds a new CallService with its own Retrofit client, whereas the
                // socket client and session storage are memoized instances.
                CallService callService = component.provideApi();
                // The provider field names do not match what they yield: fileStoreProvider gives
                // this CallSocketClient (id 8), and localCacheProvider a PendingRequestsManager (id 13).
                CallSocketClient socketClient = (CallSocketClient) component.fileStoreProvider.get();
                SessionStorage sessionStorage = (SessionStorage) component.sessionStoreProvider.get();
                return new CallManager(context, callService, socketClient, sessionStorage);
            }
            case 8: {
                // provideService creates a fresh Retrofit and UserRepository; the resulting
                // CallSocketClient is what fileStoreProvider caches.
                UserRepository userRepository = SingletonComponentImpl.provideService(component);
                return new CallSocketClient(userRepository);
            }
            case 9: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext);
                Retrofit retrofit = component.createRetrofit();
                FreeTrialApi api = (FreeTrialApi) retrofit.create(FreeTrialApi.class);
                SessionStorage sessionStorage = (SessionStorage) component.sessionStoreProvider.get();
                // The SubscriptionService is created here for this SubscriptionManager alone and
                // calls the FreeTrialApi built just above.
                SubscriptionService service = new SubscriptionService(api, sessionStorage);
                return new SubscriptionManager(context, service);
            }
            case 10: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext);
                return new TtsHolder(context);
            }
            case 11: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext);
                return new VoiceSession(context);
            }
            case 12: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext);
                // This is the app.contacts MessageRepository from provideVideoService, built new
                // each time. The returned object is the distinct app.account.MessageRepository,
                // which wraps it together with the cached LocalCache, socket client and
                // pending-requests manager.
                MessageRepository messageRepository = SingletonComponentImpl.provideVideoService(component);
                LocalCache localCache = (LocalCache) component.cacheProvider.get();
                CallSocketClient socketClient = (CallSocketClient) component.fileStoreProvider.get();
                PendingRequestsManager pendingRequestsManager = (PendingRequestsManager) component.localCacheProvider.get();
                return new app.account.MessageRepository(context, messageRepository, localCache, socketClient, pendingRequestsManager);
            }
            case 13: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext);
                // The manager gets the same LocalCache instance that case 12 and ComponentHolder
                // read through cacheProvider.
                LocalCache localCache = (LocalCache) component.cacheProvider.get();
                return new PendingRequestsManager(context, localCache);
            }
            case 14: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext);
                return new FilesCache(context);
            }
            case 15: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext);
                return new AnalyticsTracker(context);
            }
            case 16: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext);
                return new NotificationsHandlingStorage(context);
            }
            default: {
                // The id becomes the error's message, so an id of 17 reports "17".
                throw new AssertionError(id);
            }
        }
    }
}
