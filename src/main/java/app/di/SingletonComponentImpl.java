package app.di;

import app.cache.writes.LanguageStore;
import app.cache.writes.SessionStorage;

import android.content.Context;

import com.teldalio.teldalio.utils.EMJsonDateTypeAdapterFactory;
import com.teldalio.teldalio.utils.VideoCompressor;

import app.viewmodel.jobs.b0_2;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import lm.s0_2;
import lm.t0_2;

import pl.y_2;
import pl.z_2;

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

/**
 * Holds one provider field per binding, each backed by a ProviderSwitch with a fixed id, plus
 * factory methods that build network clients on demand.
 */
public final class SingletonComponentImpl implements MessageProcessor, SyncManager, AppEntryPoint, ke.a_2,
        dagger.hilt.android.internal.managers.c_2, dagger.hilt.android.internal.managers.h_2, pe.a_2 {
    public final ol.l5_2 appContext;

    public final oe.a_2 savedStateModule;

    public final ModuleHolder appModule;

    public final ol.l5_2 networkContext;

    public final ModuleHolder networkModule;

    /**
     * Field initializers run before the constructor body, so selfRef is already set when the
     * providers below capture it.
     */
    public final SingletonComponentImpl selfRef = this;

    public th.a_2 sessionStoreProvider;

    public th.a_2 cacheProvider;

    public th.a_2 loggerProvider;

    public th.a_2 clientProvider;

    public th.a_2 authProvider;

    public th.a_2 storageProvider;

    public th.a_2 userCacheProvider;

    public th.a_2 fileStoreProvider;

    public th.a_2 retrofitProvider;

    public th.a_2 apiProvider;

    public th.a_2 uploadProvider;

    public th.a_2 mediaProvider;

    public th.a_2 localCacheProvider;

    public th.a_2 contentProvider;

    public th.a_2 jsonProvider;

    public th.a_2 compressorProvider;

    public SingletonComponentImpl(ol.l5_2 appContext, ModuleHolder appModule, oe.a_2 savedStateModule,
        ol.l5_2 networkContext, ModuleHolder networkModule) {
        this.appContext = appContext;
        this.appModule = appModule;
        this.networkContext = networkContext;
        this.networkModule = networkModule;
        this.savedStateModule = savedStateModule;
        // The field names do not describe what each id builds. retrofitProvider gets id 7
        // (CallManager), loggerProvider id 1 (ComponentHolder), fileStoreProvider id 8
        // (CallSocketClient) and contentProvider id 12 (ContactSyncRepository). Look up the switch
        // case before relying on a name.
        this.sessionStoreProvider = qe.b_2.a(new ProviderSwitch(selfRef, 0));
        this.cacheProvider = qe.b_2.a(new ProviderSwitch(selfRef, 2));
        this.loggerProvider = qe.d_2.a(new ProviderSwitch(selfRef, 1));
        this.clientProvider = qe.b_2.a(new ProviderSwitch(selfRef, 3));
        this.authProvider = qe.b_2.a(new ProviderSwitch(selfRef, 4));
        this.storageProvider = qe.b_2.a(new ProviderSwitch(selfRef, 5));
        this.userCacheProvider = qe.b_2.a(new ProviderSwitch(selfRef, 6));
        this.fileStoreProvider = qe.b_2.a(new ProviderSwitch(selfRef, 8));
        this.retrofitProvider = qe.b_2.a(new ProviderSwitch(selfRef, 7));
        this.apiProvider = qe.b_2.a(new ProviderSwitch(selfRef, 9));
        this.uploadProvider = qe.b_2.a(new ProviderSwitch(selfRef, 10));
        this.mediaProvider = qe.b_2.a(new ProviderSwitch(selfRef, 11));
        this.localCacheProvider = qe.b_2.a(new ProviderSwitch(selfRef, 13));
        this.contentProvider = qe.b_2.a(new ProviderSwitch(selfRef, 12));
        this.jsonProvider = qe.b_2.a(new ProviderSwitch(selfRef, 14));
        this.compressorProvider = qe.b_2.a(new ProviderSwitch(selfRef, 15));
    }

    /**
     * Nothing is cached: every call builds a new client and UserRepository. ProviderSwitch case 8
     * is the caller.
     */
    public static UserRepository provideService(SingletonComponentImpl singletonComponentImpl) {
        t0_2 retrofit = singletonComponentImpl.createRetrofit();
        UsersApi api = (UsersApi) retrofit.b(UsersApi.class);
        SessionStorage sessionStorage = (SessionStorage) singletonComponentImpl.sessionStoreProvider.get();
        return new UserRepository(api, sessionStorage);
    }

    public static MessageRepository provideVideoService(SingletonComponentImpl singletonComponentImpl) {
        ol.l5_2 appContext = singletonComponentImpl.appContext;
        Context context = b0_2.b(appContext);
        t0_2 retrofit = singletonComponentImpl.createRetrofit();
        ConversationsApi api = (ConversationsApi) retrofit.b(ConversationsApi.class);
        SessionStorage sessionStorage = (SessionStorage) singletonComponentImpl.sessionStoreProvider.get();
        Context compressorContext = b0_2.b(appContext);
        VideoCompressor compressor = new VideoCompressor(compressorContext);
        return new MessageRepository(context, api, sessionStorage, compressor);
    }

    public final CallService provideApi() {
        t0_2 retrofit = createRetrofit();
        CallApi api = (CallApi) retrofit.b(CallApi.class);
        SessionStorage sessionStorage = (SessionStorage) sessionStoreProvider.get();
        return new CallService(api, sessionStorage);
    }

    /**
     * Builds a new AuthManager on every call, taking the provider's SessionStorage. createRetrofit
     * takes one for each client it builds.
     */
    public final AuthManager provideTokenStore() {
        return new AuthManager((SessionStorage) sessionStoreProvider.get());
    }

    public final LanguageStore createConnectivityHelper() {
        return new LanguageStore(b0_2.b(appContext));
    }

    /**
     * Nothing here is cached: each call builds a new Gson, HTTP client and builder. It is reached
     * from ProviderSwitch cases 6, 7, 8, 9 and 12.
     */
    public final t0_2 createRetrofit() {
        ol.l5_2 networkContext = this.networkContext;
        com.google.gson.k_2 gsonBuilder = new com.google.gson.k_2();
        gsonBuilder.j = true;
        EMJsonDateTypeAdapterFactory factory = new EMJsonDateTypeAdapterFactory();
        // The date adapter factory must be added before gsonBuilder.a() builds the Gson instance,
        // or it takes no effect.
        gsonBuilder.e.add(factory);
        com.google.gson.j_2 gson = gsonBuilder.a();
        AuthManager authManager = provideTokenStore();
        y_2 clientBuilder = new y_2();
        TimeUnit unit = TimeUnit.SECONDS;
        // 40 second timeouts
        clientBuilder.x = ql.b_2.b(40L, unit);
        clientBuilder.y = ql.b_2.b(40L, unit);
        clientBuilder.z = ql.b_2.b(40L, unit);
        RequestInterceptor requestInterceptor = new RequestInterceptor();
        ArrayList interceptors = clientBuilder.c;
        // RequestInterceptor is registered ahead of AuthInterceptor. Keep this order if the auth
        // step relies on the request step.
        interceptors.add(requestInterceptor);
        interceptors.add(new AuthInterceptor(networkContext, authManager));
        z_2 client = new z_2(clientBuilder);
        s0_2 retrofitBuilder = new s0_2();
        // Keep the trailing slash: relative endpoint paths resolve beneath /api/v1/ only when the
        // base ends in '/'.
        retrofitBuilder.a("https://api.service.example/api/v1/");
        ResponseConverterFactory converterFactory = Converters.RESPONSE_FACTORY;
        ArrayList converterFactories = retrofitBuilder.d;
        // The response factory goes in ahead of the Gson converter, so it is asked first for each
        // type.
        converterFactories.add(converterFactory);
        converterFactories.add(new mm.a_2(gson));
        retrofitBuilder.b = client;
        return retrofitBuilder.b();
    }
}
