/*
 * Roots the dependency graph. It holds the application modules, owns one memoized provider per
 * ProviderSwitch id, and builds the service-level, activity-retained and HTTP-layer objects that
 * lower components and switch cases call back into. Providers are assigned in the constructor and
 * evaluated on first get, so shared objects such as SessionStorage and LocalCache are created
 * once. Everything reached through createRetrofit is rebuilt on every call, so each API-backed
 * repository or service gets its own Gson, OkHttpClient and Retrofit.
 */
package app.di;

import app.cache.writes.LanguageStore;
import app.cache.writes.SessionStorage;

import android.content.Context;

import com.teldalio.teldalio.utils.EMJsonDateTypeAdapterFactory;
import com.teldalio.teldalio.utils.VideoCompressor;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

import app.chat.api.CallApi;
import app.chat.api.ConversationsApi;
import app.chat.api.UsersApi;

import app.contacts.AuthManager;
import app.contacts.CallService;
import app.contacts.MessageRepository;
import app.contacts.UserRepository;

import app.entrypoints.AppEntryPoint;
import app.modules.ModuleHolder;
import app.network.AuthInterceptor;
import app.network.RequestInterceptor;
import app.network.ResponseConverterFactory;
import app.util.Converters;

public final class SingletonComponentImpl implements ApplicationComponent, MessageProcessor, SyncManager, AppEntryPoint, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * Source of the application Context for switch cases, the static helpers and
     * createConnectivityHelper.
     */
    public final ApplicationContextModule appContext;

    public final ApplicationContextModule savedStateModule;

    public final ModuleHolder appModule;

    /**
     * createRetrofit reads this module to give AuthInterceptor its Context.
     */
    public final ApplicationContextModule networkContext;

    public final ModuleHolder networkModule;

    /**
     * Passed to every ProviderSwitch and builder so they can call back into this component.
     */
    public final SingletonComponentImpl selfRef = this;

    /**
     * Provider fields are assigned once in the constructor and left public so ProviderSwitch cases
     * and other components can read them directly.
     */
    public javax.inject.Provider sessionStoreProvider;

    public javax.inject.Provider cacheProvider;

    public javax.inject.Provider loggerProvider;

    public javax.inject.Provider clientProvider;

    public javax.inject.Provider authProvider;

    public javax.inject.Provider storageProvider;

    public javax.inject.Provider userCacheProvider;

    public javax.inject.Provider fileStoreProvider;

    public javax.inject.Provider retrofitProvider;

    public javax.inject.Provider apiProvider;

    public javax.inject.Provider uploadProvider;

    public javax.inject.Provider mediaProvider;

    public javax.inject.Provider localCacheProvider;

    public javax.inject.Provider contentProvider;

    public javax.inject.Provider jsonProvider;

    public javax.inject.Provider compressorProvider;

    public javax.inject.Provider notificationsHandlingStorageProvider;

    /**
     * Creating a ProviderSwitch runs none of its cases, so the assignments below need not follow
     * the dependency order. They only have to finish before the first get.
     */
    public SingletonComponentImpl(ApplicationContextModule appContext, ModuleHolder appModule, ApplicationContextModule savedStateModule,
        ApplicationContextModule networkContext, ModuleHolder networkModule) {
        this.appContext = appContext;
        this.appModule = appModule;
        this.networkContext = networkContext;
        this.networkModule = networkModule;
        this.savedStateModule = savedStateModule;
        // The field names do not describe what each id builds. retrofitProvider gets id 6
        // (ContactSyncRepository), apiProvider id 7 (CallManager), loggerProvider id 1 (the
        // PendingRequestsWorker factory), fileStoreProvider id 8 (CallSocketClient) and
        // contentProvider id 12 (the conversation MessageRepository). Look up the switch case
        // before relying on a name.
        this.storageProvider = dagger.internal.DoubleCheck.provider(new ProviderSwitch(selfRef, 5));
        this.sessionStoreProvider = dagger.internal.DoubleCheck.provider(new ProviderSwitch(selfRef, 0));
        this.cacheProvider = dagger.internal.DoubleCheck.provider(new ProviderSwitch(selfRef, 2));
        // Unlike DoubleCheck, SingleCheck does not lock, so concurrent first calls may each build
        // a ComponentHolder. A holder carries no state beyond this switch, so any of them behaves
        // the same.
        this.loggerProvider = dagger.internal.SingleCheck.provider(new ProviderSwitch(selfRef, 1));
        this.clientProvider = dagger.internal.DoubleCheck.provider(new ProviderSwitch(selfRef, 3));
        this.authProvider = dagger.internal.DoubleCheck.provider(new ProviderSwitch(selfRef, 4));
        this.userCacheProvider = dagger.internal.DoubleCheck.provider(new ProviderSwitch(selfRef, 11));
        this.fileStoreProvider = dagger.internal.DoubleCheck.provider(new ProviderSwitch(selfRef, 8));
        this.retrofitProvider = dagger.internal.DoubleCheck.provider(new ProviderSwitch(selfRef, 6));
        this.apiProvider = dagger.internal.DoubleCheck.provider(new ProviderSwitch(selfRef, 7));
        this.uploadProvider = dagger.internal.DoubleCheck.provider(new ProviderSwitch(selfRef, 9));
        this.mediaProvider = dagger.internal.DoubleCheck.provider(new ProviderSwitch(selfRef, 10));
        this.localCacheProvider = dagger.internal.DoubleCheck.provider(new ProviderSwitch(selfRef, 13));
        this.contentProvider = dagger.internal.DoubleCheck.provider(new ProviderSwitch(selfRef, 12));
        this.jsonProvider = dagger.internal.DoubleCheck.provider(new ProviderSwitch(selfRef, 14));
        this.compressorProvider = dagger.internal.DoubleCheck.provider(new ProviderSwitch(selfRef, 15));
        this.notificationsHandlingStorageProvider = dagger.internal.DoubleCheck.provider(new ProviderSwitch(selfRef, 16));
    }

    /**
     * Builds a UserRepository on its own Retrofit each call; id 8 keeps the result inside the
     * CallSocketClient it caches.
     */
    public static UserRepository provideService(SingletonComponentImpl singletonComponentImpl) {
        Retrofit retrofit = singletonComponentImpl.createRetrofit();
        UsersApi api = (UsersApi) retrofit.create(UsersApi.class);
        SessionStorage sessionStorage = (SessionStorage) singletonComponentImpl.sessionStoreProvider.get();
        return new UserRepository(api, sessionStorage);
    }

    /**
     * Builds a new conversations MessageRepository per call. provideContext is called twice on the
     * same module, once for the repository and once for the VideoCompressor, so both get the
     * module's one application Context.
     */
    public static MessageRepository provideVideoService(SingletonComponentImpl singletonComponentImpl) {
        ApplicationContextModule appContext = singletonComponentImpl.appContext;
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appContext);
        Retrofit retrofit = singletonComponentImpl.createRetrofit();
        ConversationsApi api = (ConversationsApi) retrofit.create(ConversationsApi.class);
        SessionStorage sessionStorage = (SessionStorage) singletonComponentImpl.sessionStoreProvider.get();
        Context compressorContext = ApplicationContextModule_ProvideContextFactory.provideContext(appContext);
        VideoCompressor compressor = new VideoCompressor(compressorContext);
        return new MessageRepository(context, api, sessionStorage, compressor);
    }

    /**
     * Instance counterpart of the static helpers: a new Retrofit and CallService on each call,
     * sharing only the memoized SessionStorage.
     */
    public final CallService provideApi() {
        Retrofit retrofit = createRetrofit();
        CallApi api = (CallApi) retrofit.create(CallApi.class);
        SessionStorage sessionStorage = (SessionStorage) sessionStoreProvider.get();
        return new CallService(api, sessionStorage);
    }

    /**
     * createRetrofit calls this for every client it builds, so each AuthManager is new but all of
     * them read the same SessionStorage.
     */
    public final AuthManager provideTokenStore() {
        return new AuthManager((SessionStorage) sessionStoreProvider.get());
    }

    /**
     * A new LanguageStore over the application Context on each call; id 4 passes it to
     * LocaleHelper.
     */
    public final LanguageStore createConnectivityHelper() {
        return new LanguageStore(ApplicationContextModule_ProvideContextFactory.provideContext(appContext));
    }

    // The call service NotificationsHandlingBroadcastReceiver injects, to end calls on the server.
    public final CallService serviceHelper() {
        return provideApi();
    }

    /**
     * Each call returns a new Retrofit with its own client rather than a shared one.
     */
    public final Retrofit provideRetrofit() {
        return createRetrofit();
    }

    @Override
    public final java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        // The empty set supplies no value for Hilt's fragment getContext flag.
        return com.google.common.collect.ImmutableSet.of();
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder created with this component.
        return new builders.ComponentBuilder(selfRef, 0);
    }

    @Override
    public final dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        // The service passed to service() is not stored; build returns a new ServiceComponentImpl
        // over this component each time.
        return new dagger.hilt.android.internal.builders.ServiceComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ServiceComponentBuilder service(android.app.Service service) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                return new ServiceComponentImpl(selfRef);
            }
        };
    }

    /**
     * Builds the whole HTTP stack from scratch on each call, so no OkHttpClient connection pool or
     * Gson instance is shared between callers.
     */
    public final Retrofit createRetrofit() {
        ApplicationContextModule networkContext = this.networkContext;
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted names
        // or single-quoted strings.
        gsonBuilder.setLenient();
        EMJsonDateTypeAdapterFactory factory = new EMJsonDateTypeAdapterFactory();
        gsonBuilder.registerTypeAdapterFactory(factory);
        com.google.gson.Gson gson = gsonBuilder.create();
        // A fresh AuthManager over the shared SessionStorage, handed to the AuthInterceptor below.
        AuthManager authManager = provideTokenStore();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // 40 second timeouts
        clientBuilder.connectTimeout(40L, unit);
        clientBuilder.readTimeout(40L, unit);
        clientBuilder.writeTimeout(40L, unit);
        RequestInterceptor requestInterceptor = new RequestInterceptor();
        java.util.List interceptors = clientBuilder.interceptors();
        // OkHttp runs application interceptors in list order, so RequestInterceptor sees each
        // request before AuthInterceptor and sees the response after it.
        interceptors.add(requestInterceptor);
        interceptors.add(new AuthInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(networkContext), authManager));
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Reads the base URL from a JVM system property and falls back to the built-in default. An
        // override must end in a slash, since Retrofit rejects a base URL whose path does not.
        retrofitBuilder.baseUrl(System.getProperty("teldalio.api.base_url", "https://api.service.example/api/v1/"));
        ResponseConverterFactory converterFactory = Converters.RESPONSE_FACTORY;
        java.util.List converterFactories = retrofitBuilder.converterFactories();
        // Retrofit asks converter factories in order and uses the first that returns a converter,
        // so RESPONSE_FACTORY gets each type before Gson. Gson accepts any type, so it has to stay
        // last.
        converterFactories.add(converterFactory);
        converterFactories.add(retrofit2.converter.gson.GsonConverterFactory.create(gson));
        retrofitBuilder.client(client);
        return retrofitBuilder.build();
    }
}
