/*
 * Builds a new ViewModel on every get() call, choosing which one by the index fixed at
 * construction. Nothing is cached, so two calls return two distinct instances.
 * ActivityRetainedComponent creates these providers with indices 0 to 31. Each case fetches its
 * arguments in statement order, either from singletonComponent's providers and factory methods or
 * from ActivityRetainedComponent's static helpers, and then calls the constructor. The constructor
 * accepts any index; one outside 0 to 31 fails only when get() runs.
 */
package app.di;

import app.cache.writes.LanguageStore;
import app.cache.writes.LocalCache;
import app.cache.writes.SessionStorage;

import android.app.Application;
import android.content.Context;

import com.teldalio.teldalio.viewmodels.MainActivityViewModel;
import com.teldalio.teldalio.viewmodels.UserDetailsViewModel;
import com.teldalio.teldalio.viewmodels.authentication.LanguageViewModel;
import com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel;
import com.teldalio.teldalio.viewmodels.authentication.LoginViewModel;
import com.teldalio.teldalio.viewmodels.authentication.OnboardingViewModel;
import com.teldalio.teldalio.viewmodels.authentication.SplashScreenViewModel;
import com.teldalio.teldalio.viewmodels.main.AddNewContactViewModel;
import com.teldalio.teldalio.viewmodels.main.ChatViewModel;
import com.teldalio.teldalio.viewmodels.main.ChatsListViewModel;
import com.teldalio.teldalio.viewmodels.main.ConversationViewModel;
import com.teldalio.teldalio.viewmodels.main.ConversationsListViewModel;
import com.teldalio.teldalio.viewmodels.main.DeleteAccountViewModel;
import com.teldalio.teldalio.viewmodels.main.EditGroupViewModel;
import com.teldalio.teldalio.viewmodels.main.ForwardMessageViewModel;
import com.teldalio.teldalio.viewmodels.main.MainScreenViewModel;
import com.teldalio.teldalio.viewmodels.main.NewConversationViewModel;
import com.teldalio.teldalio.viewmodels.main.UserProfileNewPhoneCodeViewModel;
import com.teldalio.teldalio.viewmodels.main.UserProfileNewPhoneNumberViewModel;
import com.teldalio.teldalio.viewmodels.main.UserProfilePhoneCodeViewModel;
import com.teldalio.teldalio.viewmodels.main.UserProfileViewModel;
import com.teldalio.teldalio.viewmodels.main.account.BlockUsersViewModel;
import com.teldalio.teldalio.viewmodels.main.calls.CallHistoryViewModel;
import com.teldalio.teldalio.viewmodels.main.calls.CallLanguageDialogViewModel;
import com.teldalio.teldalio.viewmodels.main.calls.CallViewModel;
import com.teldalio.teldalio.viewmodels.main.contacts.AddGroupMembersViewModel;
import com.teldalio.teldalio.viewmodels.main.contacts.FindContactByPhoneNumberViewModel;
import com.teldalio.teldalio.viewmodels.main.contacts.NewGroupViewModel;
import com.teldalio.teldalio.viewmodels.main.quickchats.NewQuickChatViewModel;
import com.teldalio.teldalio.viewmodels.main.quickchats.QuickChatDetailsViewModel;
import com.teldalio.teldalio.viewmodels.main.quickchats.QuickChatViewModel;
import com.teldalio.teldalio.viewmodels.main.subscription.SubscriptionViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.call.CallManager;
import app.call.LocaleHelper;
import com.teldalio.teldalio.managers.PendingRequestsManager;
import app.call.SubscriptionManager;
import app.call.SupportedLanguagesLoader;
import app.call.TtsHolder;
import app.call.VoiceSession;
import app.call.AnalyticsTracker;

import app.account.ContactSyncRepository;
import app.account.FilesCache;
import app.account.UserSessionRepository;

import app.contacts.AuthManager;
import app.contacts.CallService;
import app.contacts.CallSocketClient;
import app.contacts.GroupService;
import app.contacts.UserRepository;

/**
 * Creates a ViewModel instance selected by its provider index.
 * Each "case" corresponds to one ViewModel.
 * For each ViewModel, its dependencies are obtained from the singleton component
 * and the owning component, and then the ViewModel is instantiated using its constructor.
 */
public final class SwitchingProvider implements javax.inject.Provider {
    /**
     * Source of every argument except those built by ActivityRetainedComponent's helpers. Each
     * case casts a provider's result to the type it expects.
     */
    public final SingletonComponentImpl singletonComponent;
    /**
     * Passed to provideViewModelDependencies and provideApiService. The first also reads
     * cacheProvider, sessionStoreProvider, uploadProvider, createConnectivityHelper and
     * provideTokenStore, so a case that fetches those directly calls them twice for one ViewModel.
     */
    public final ActivityRetainedComponent activityRetainedComponent;
    /**
     * Selects the switch case; only 0 to 31 reach a constructor.
     */
    public final int providerIndex;

    /**
     * No range check here, so a bad index such as 40 is noticed only when get() reaches the
     * default branch.
     */
    public SwitchingProvider(SingletonComponentImpl singletonComponent, ActivityRetainedComponent activityRetainedComponent, int providerIndex) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.providerIndex = providerIndex;
    }

    @Override
    public final Object get() {
        final SingletonComponentImpl singletonImpl = this.singletonComponent;
        final ActivityRetainedComponent activityRetainedComponent = this.activityRetainedComponent;
        final int providerIndex = this.providerIndex;
        // Each case fetches all of its arguments before calling new. A provider that throws, or a
        // cast to the wrong type, raises before any ViewModel exists.
        switch (providerIndex) {
            // Takes the Application from savedStateModule and a ContactSyncRepository from
            // retrofitProvider, the same pair that cases 1 and 12 use.
            case 0: { // AddGroupMembersViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);
                // 2. ContactSyncRepository
                ContactSyncRepository contactSyncRepository = (ContactSyncRepository) singletonImpl.retrofitProvider.get();

                // The Application always comes first, in this constructor and in every other case.
                AddGroupMembersViewModel instance = new AddGroupMembersViewModel(application, contactSyncRepository);
                return instance;
            }
            // Same two dependencies as case 0, fetched and passed in the same order; only the
            // ViewModel class differs.
            case 1: { // AddNewContactViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);
                
                // 2. ContactSyncRepository
                ContactSyncRepository contactSyncRepository = (ContactSyncRepository) singletonImpl.retrofitProvider.get();
                
                AddNewContactViewModel instance = new AddNewContactViewModel(application, contactSyncRepository);
                return instance;
            }
            // Application and Context are fetched separately, from savedStateModule and
            // appContext, and passed as distinct arguments. The same pattern repeats in every case
            // that takes a Context.
            case 2: { // BlockUsersViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. Context
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.appContext);

                // 3. ContactSyncRepository
                ContactSyncRepository contactSyncRepository = (ContactSyncRepository) singletonImpl.retrofitProvider.get();

                // 4. SessionStorage
                SessionStorage sessionStorage = (SessionStorage) singletonImpl.sessionStoreProvider.get();
                // ContactSyncRepository goes third and SessionStorage fourth, the layout that
                // cases 6 and 27 share.
                BlockUsersViewModel instance = new BlockUsersViewModel(application, context, contactSyncRepository, sessionStorage);
                return instance;
            }
            // The only case that calls provideApi(), for CallService. CallManager comes from
            // apiProvider as in case 5, and SubscriptionManager from uploadProvider.
            case 3: { // CallHistoryViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. Context
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.appContext);

                // 3. CallService
                CallService callService = singletonImpl.provideApi();

                // 4. CallManager
                CallManager callManager = (CallManager) singletonImpl.apiProvider.get();

                // 5. SubscriptionManager
                SubscriptionManager subscriptionManager = (SubscriptionManager) singletonImpl.uploadProvider.get();

                CallHistoryViewModel instance = new CallHistoryViewModel(application, context, callService, callManager, subscriptionManager);
                return instance;
            }
            // Mixes singleton providers with a UserSessionRepository built by
            // provideViewModelDependencies, so this ViewModel gets a repository no other instance
            // holds. The LanguageStore comes from createConnectivityHelper() rather than from a
            // provider.
            case 4: { // CallLanguageDialogViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. Context
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.appContext);

                // 3. SupportedLanguagesLoader (appSetup)
                SupportedLanguagesLoader appSetup = (SupportedLanguagesLoader) singletonImpl.clientProvider.get();

                // 4. UserSessionRepository (repo)
                UserSessionRepository repo = ActivityRetainedComponent.provideViewModelDependencies(activityRetainedComponent);

                // 5. SessionStorage
                SessionStorage sessionStorage = (SessionStorage) singletonImpl.sessionStoreProvider.get();

                // 6. LanguageStore
                LanguageStore localStorage = singletonImpl.createConnectivityHelper();

                // Arguments follow the fetch order exactly, with the LanguageStore last.
                CallLanguageDialogViewModel instance = new CallLanguageDialogViewModel(application, context, appSetup, repo, sessionStorage, localStorage);
                return instance;
            }
            // The only case that reads userCacheProvider, cast to VoiceSession, and mediaProvider,
            // cast to TtsHolder. Its CallManager comes from apiProvider, the same source as in
            // case 3.
            case 5: { // CallViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. Context
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.appContext);

                // 3. CallManager
                CallManager callManager = (CallManager) singletonImpl.apiProvider.get();

                // 4. VoiceSession
                VoiceSession voiceSession = (VoiceSession) singletonImpl.userCacheProvider.get();

                // 5. TtsHolder
                TtsHolder ttsHolder = (TtsHolder) singletonImpl.mediaProvider.get();

                // 6. SessionStorage
                SessionStorage sessionStorage = (SessionStorage) singletonImpl.sessionStoreProvider.get();

                CallViewModel instance = new CallViewModel(application, context, callManager, voiceSession, ttsHolder, sessionStorage);
                return instance;
            }
            // Same dependency set and order as case 2: Application, Context,
            // ContactSyncRepository, SessionStorage.
            case 6: { // ChatViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. Context
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.appContext);

                // 3. ContactSyncRepository
                ContactSyncRepository contactSyncRepository = (ContactSyncRepository) singletonImpl.retrofitProvider.get();

                // 4. SessionStorage
                SessionStorage sessionStorage = (SessionStorage) singletonImpl.sessionStoreProvider.get();

                ChatViewModel instance = new ChatViewModel(application, context, contactSyncRepository, sessionStorage);
                return instance;
            }
            // Two repositories are in play. This case, and every case that
            // writes the full name app.account.MessageRepository, takes it from contentProvider.
            // The imported LocalCache comes from cacheProvider, in cases 10 and 31.
            // Provider results are plain Object, so a cast to the wrong one of the two still
            // compiles and fails only at run time with ClassCastException.
            case 7: { // ChatsListViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. MessageRepository
                app.account.MessageRepository contactSyncRepository = (app.account.MessageRepository) singletonImpl.contentProvider.get();

                // 3. LanguageStore
                LanguageStore localStorage = singletonImpl.createConnectivityHelper();

                // 4. SessionStorage
                SessionStorage sessionStorage = (SessionStorage) singletonImpl.sessionStoreProvider.get();

                // 5. CallSocketClient
                CallSocketClient callSocketClient = (CallSocketClient) singletonImpl.fileStoreProvider.get();


                // The local named contactSyncRepository holds the app.account.MessageRepository
                // from contentProvider. fileStoreProvider yields CallSocketClient.
                ChatsListViewModel instance = new ChatsListViewModel(application, contactSyncRepository, localStorage, sessionStorage, callSocketClient);
                // Returns a fresh ChatsListViewModel whose CallSocketClient comes from the same
                // fileStoreProvider that case 18 uses for activeCall.
                return instance;
            }
            // Takes both the MessageRepository from contentProvider and the FilesCache from
            // jsonProvider; this is the only case that reads jsonProvider. The local named
            // callManager holds the SubscriptionManager from uploadProvider.
            case 8: { // ConversationViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. Context
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.appContext);

                // 3. MessageRepository (contentRepo)
                app.account.MessageRepository contentRepo = (app.account.MessageRepository) singletonImpl.contentProvider.get();

                // 4. FilesCache (messageRepo)
                FilesCache messageRepo = (FilesCache) singletonImpl.jsonProvider.get();

                // 5. LanguageStore
                LanguageStore localStorage = singletonImpl.createConnectivityHelper();

                // 6. SessionStorage
                SessionStorage sessionStorage = (SessionStorage) singletonImpl.sessionStoreProvider.get();

                // 7. SubscriptionManager
                SubscriptionManager callManager = (SubscriptionManager) singletonImpl.uploadProvider.get();

                // Seven arguments in fetch order, with messageRepo, the FilesCache, fourth and the
                // SubscriptionManager last.
                ConversationViewModel instance = new ConversationViewModel(application, context, contentRepo, messageRepo, localStorage, sessionStorage, callManager);
                return instance;
            }
            // Needs no Context and no repository: only Application, SessionStorage and
            // LanguageStore, passed in that order.
            case 9: { // ConversationsListViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. SessionStorage
                SessionStorage sessionStorage = (SessionStorage) singletonImpl.sessionStoreProvider.get();

                // 3. LanguageStore
                LanguageStore localStorage = singletonImpl.createConnectivityHelper();

                ConversationsListViewModel instance = new ConversationsListViewModel(application, sessionStorage, localStorage);
                return instance;
            }
            // Passes the AuthManager from provideTokenStore() second and the new
            // UserSessionRepository third. provideViewModelDependencies also calls
            // provideTokenStore(), so this case obtains an AuthManager twice, once directly and
            // once inside the repository.
            case 10: { // DeleteAccountViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. AuthManager
                AuthManager authManager = singletonImpl.provideTokenStore();

                // 3. UserSessionRepository
                UserSessionRepository repository = ActivityRetainedComponent.provideViewModelDependencies(activityRetainedComponent);

                // 4. SessionStorage
                SessionStorage sessionStorage = (SessionStorage) singletonImpl.sessionStoreProvider.get();

                // 5. LocalCache (cache)
                LocalCache cache = (LocalCache) singletonImpl.cacheProvider.get();

                // The fifth argument is the LocalCache from cacheProvider, not the
                // contentProvider type used in cases 7, 8, 13, 18, 19, 21 and 23.
                DeleteAccountViewModel instance = new DeleteAccountViewModel(application, authManager, repository, sessionStorage, cache);
                return instance;
            }
            // GroupService comes from provideApiService, which calls retrofit.create on each use,
            // so this ViewModel gets its own GroupsApi proxy. The case also reads
            // sessionStoreProvider, which provideApiService has already read once.
            case 11: { // EditGroupViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. Context
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.appContext);

                // 3. GroupService
                GroupService groupService = ActivityRetainedComponent.provideApiService(activityRetainedComponent);

                // 4. SessionStorage
                SessionStorage sessionStorage = (SessionStorage) singletonImpl.sessionStoreProvider.get();

                EditGroupViewModel instance = new EditGroupViewModel(application, context, groupService, sessionStorage);
                return instance;
            }
            // The local named cache holds the ContactSyncRepository from retrofitProvider, not a
            // LocalCache. The dependencies match those of cases 0 and 1.
            case 12: { // FindContactByPhoneNumberViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. ContactSyncRepository
                ContactSyncRepository cache = (ContactSyncRepository) singletonImpl.retrofitProvider.get();

                FindContactByPhoneNumberViewModel instance = new FindContactByPhoneNumberViewModel(application, cache);
                return instance;
            }
            // Needs both repository kinds: the MessageRepository from contentProvider and the
            // ContactSyncRepository from retrofitProvider.
            case 13: { // ForwardMessageViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. Context
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.appContext);

                // 3. MessageRepository
                app.account.MessageRepository messageRepository = (app.account.MessageRepository) singletonImpl.contentProvider.get();

                // 4. ContactSyncRepository
                ContactSyncRepository contactSyncRepository = (ContactSyncRepository) singletonImpl.retrofitProvider.get();

                // Obtained like the numbered dependencies above and passed fifth.
                LanguageStore localStorage = singletonImpl.createConnectivityHelper();

                // Passed sixth and last, so the constructor takes the values in the order they are
                // fetched.
                SessionStorage sessionStorage = (SessionStorage) singletonImpl.sessionStoreProvider.get();

                ForwardMessageViewModel instance = new ForwardMessageViewModel(application, context, messageRepository, contactSyncRepository, localStorage, sessionStorage);
                return instance;
            }
            // The only case that reads authProvider, whose result is cast to LocaleHelper. The
            // UserRepository comes from the static SingletonComponentImpl.provideService, as in
            // case 22.
            case 14: { // LanguageViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. LocaleHelper
                LocaleHelper localeHelper = (LocaleHelper) singletonImpl.authProvider.get();

                // 3. SessionStorage
                SessionStorage sessionStorage = (SessionStorage) singletonImpl.sessionStoreProvider.get();

                // 4. AuthManager
                AuthManager authManager = singletonImpl.provideTokenStore();

                // 5. UserRepository
                UserRepository repository = SingletonComponentImpl.provideService(singletonImpl);

                LanguageViewModel instance = new LanguageViewModel(application, localeHelper, sessionStorage, authManager, repository);
                return instance;
            }
            // Seven dependencies, fetched in constructor order. The AnalyticsTracker comes from
            // compressorProvider, as in cases 16 and 25.
            case 15: { // LoginSetupViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. SupportedLanguagesLoader (appSetup)
                SupportedLanguagesLoader appSetup = (SupportedLanguagesLoader) singletonImpl.clientProvider.get();

                // 3. LanguageStore
                LanguageStore localStorage = singletonImpl.createConnectivityHelper();

                // 4. SessionStorage
                SessionStorage sessionStorage = (SessionStorage) singletonImpl.sessionStoreProvider.get();

                // 5. AuthManager
                AuthManager authManager = singletonImpl.provideTokenStore();

                // 6. UserSessionRepository (repository)
                UserSessionRepository repository = ActivityRetainedComponent.provideViewModelDependencies(activityRetainedComponent);

                // 7. AnalyticsTracker
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) singletonImpl.compressorProvider.get();

                LoginSetupViewModel instance = new LoginSetupViewModel(application, appSetup, localStorage, sessionStorage, authManager, repository, analyticsTracker);
                return instance;
            }
            // Five arguments: AuthManager, repository, SessionStorage and AnalyticsTracker follow
            // the Application in fetch order.
            case 16: { // LoginViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. AuthManager
                AuthManager authManager = singletonImpl.provideTokenStore();

                // 3. UserSessionRepository (repository)
                UserSessionRepository repository = ActivityRetainedComponent.provideViewModelDependencies(activityRetainedComponent);

                // 4. SessionStorage
                SessionStorage sessionStorage = (SessionStorage) singletonImpl.sessionStoreProvider.get();

                // 5. AnalyticsTracker
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) singletonImpl.compressorProvider.get();

                LoginViewModel instance = new LoginViewModel(application, authManager, repository, sessionStorage, analyticsTracker);
                return instance;
            }
            // Takes no Context itself, but the UserSessionRepository it receives is still built
            // with one from appContext inside provideViewModelDependencies.
            case 17: { // MainActivityViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. SupportedLanguagesLoader (appSetup)
                SupportedLanguagesLoader appSetup = (SupportedLanguagesLoader) singletonImpl.clientProvider.get();

                // 3. UserSessionRepository (repository)
                UserSessionRepository repository = ActivityRetainedComponent.provideViewModelDependencies(activityRetainedComponent);

                // 4. SessionStorage
                SessionStorage sessionStorage = (SessionStorage) singletonImpl.sessionStoreProvider.get();

                MainActivityViewModel instance = new MainActivityViewModel(application, appSetup, repository, sessionStorage);
                return instance;
            }
            // The widest case, with eight arguments, and the only one that reads
            // localCacheProvider, cast to PendingRequestsManager.
            case 18: { // MainScreenViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. CallSocketClient (activeCall)
                CallSocketClient activeCall = (CallSocketClient) singletonImpl.fileStoreProvider.get();

                // 3. PendingRequestsManager
                PendingRequestsManager pendingRequestsManager = (PendingRequestsManager) singletonImpl.localCacheProvider.get();

                // 4. SupportedLanguagesLoader (appSetup)
                SupportedLanguagesLoader appSetup = (SupportedLanguagesLoader) singletonImpl.clientProvider.get();

                // 5. MessageRepository (repository)
                app.account.MessageRepository repository = (app.account.MessageRepository) singletonImpl.contentProvider.get();

                // 6. UserSessionRepository
                UserSessionRepository userSessionRepository = ActivityRetainedComponent.provideViewModelDependencies(activityRetainedComponent);

                // 7. SessionStorage
                SessionStorage sessionStorage = (SessionStorage) singletonImpl.sessionStoreProvider.get();

                // 8. LanguageStore
                LanguageStore localStorage = singletonImpl.createConnectivityHelper();

                MainScreenViewModel instance = new MainScreenViewModel(application, activeCall, pendingRequestsManager, appSetup, repository, userSessionRepository, sessionStorage, localStorage);
                return instance;
            }
            // Seven arguments. The local callManager holds the uploadProvider result, the same
            // source that cases 3, 8 and 26 use for SubscriptionManager.
            case 19: { // NewConversationViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. MessageRepository (repository)
                app.account.MessageRepository repository = (app.account.MessageRepository) singletonImpl.contentProvider.get();

                // 3. ContactSyncRepository
                ContactSyncRepository contactSyncRepository = (ContactSyncRepository) singletonImpl.retrofitProvider.get();

                // 4. AuthManager
                AuthManager authManager = singletonImpl.provideTokenStore();

                // 5. LanguageStore
                LanguageStore localStorage = singletonImpl.createConnectivityHelper();

                // 6. SessionStorage
                SessionStorage sessionStorage = (SessionStorage) singletonImpl.sessionStoreProvider.get();

                // 7. SubscriptionManager
                SubscriptionManager callManager = (SubscriptionManager) singletonImpl.uploadProvider.get();

                NewConversationViewModel instance = new NewConversationViewModel(application, repository, contactSyncRepository, authManager, localStorage, sessionStorage, callManager);
                return instance;
            }
            // Same GroupService route as case 11 but without SessionStorage; provideApiService
            // still reads sessionStoreProvider to build the GroupService.
            case 20: { // NewGroupViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. Context
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.appContext);

                // 3. GroupService
                GroupService groupService = ActivityRetainedComponent.provideApiService(activityRetainedComponent);

                NewGroupViewModel instance = new NewGroupViewModel(application, context, groupService);
                return instance;
            }
            // Application, Context and the MessageRepository from contentProvider, the same three
            // as case 23.
            case 21: { // NewQuickChatViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. Context
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.appContext);

                // 3. MessageRepository (repository)
                app.account.MessageRepository repository = (app.account.MessageRepository) singletonImpl.contentProvider.get();

                NewQuickChatViewModel instance = new NewQuickChatViewModel(application, context, repository);
                return instance;
            }
            // Same layout as case 14, except that the second argument is a LanguageStore from
            // createConnectivityHelper() instead of a LocaleHelper.
            case 22: { // OnboardingViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. LanguageStore
                LanguageStore localStorage = singletonImpl.createConnectivityHelper();

                // 3. SessionStorage
                SessionStorage sessionStorage = (SessionStorage) singletonImpl.sessionStoreProvider.get();

                // 4. AuthManager
                AuthManager authManager = singletonImpl.provideTokenStore();

                // 5. UserRepository
                UserRepository repository = SingletonComponentImpl.provideService(singletonImpl);

                OnboardingViewModel instance = new OnboardingViewModel(application, localStorage, sessionStorage, authManager, repository);
                return instance;
            }
            // Identical dependencies to case 21; only the ViewModel class differs.
            case 23: { // QuickChatDetailsViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. Context
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.appContext);

                // 3. MessageRepository (repository)
                app.account.MessageRepository repository = (app.account.MessageRepository) singletonImpl.contentProvider.get();

                QuickChatDetailsViewModel instance = new QuickChatDetailsViewModel(application, context, repository);
                return instance;
            }
            // The smallest case, only Application and Context, so it calls no get() on any
            // singleton provider.
            case 24: { // QuickChatViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. Context
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.appContext);

                QuickChatViewModel instance = new QuickChatViewModel(application, context);
                return instance;
            }
            // The ContactSyncRepository from retrofitProvider is fetched last and passed last,
            // after the AnalyticsTracker from compressorProvider.
            case 25: { // SplashScreenViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. UserSessionRepository (repository)
                UserSessionRepository repository = ActivityRetainedComponent.provideViewModelDependencies(activityRetainedComponent);

                // 3. LanguageStore
                LanguageStore localStorage = singletonImpl.createConnectivityHelper();

                // 4. AuthManager
                AuthManager authManager = singletonImpl.provideTokenStore();

                // 5. AnalyticsTracker
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) singletonImpl.compressorProvider.get();

                // 6. ContactSyncRepository
                ContactSyncRepository contactSyncRepository = (ContactSyncRepository) singletonImpl.retrofitProvider.get();

                SplashScreenViewModel instance = new SplashScreenViewModel(application, repository, localStorage, authManager, analyticsTracker, contactSyncRepository);
                return instance;
            }
            // Application, Context and the SubscriptionManager from uploadProvider, with no
            // session storage.
            case 26: { // SubscriptionViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. Context
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.appContext);

                // 3. SubscriptionManager
                SubscriptionManager subscriptionManager = (SubscriptionManager) singletonImpl.uploadProvider.get();

                SubscriptionViewModel instance = new SubscriptionViewModel(application, context, subscriptionManager);
                return instance;
            }
            // Same four dependencies, in the same order, as cases 2 and 6.
            case 27: { // UserDetailsViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. Context
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.appContext);

                // 3. ContactSyncRepository
                ContactSyncRepository contactSyncRepository = (ContactSyncRepository) singletonImpl.retrofitProvider.get();

                // 4. SessionStorage
                SessionStorage sessionStorage = (SessionStorage) singletonImpl.sessionStoreProvider.get();

                UserDetailsViewModel instance = new UserDetailsViewModel(application, context, contactSyncRepository, sessionStorage);
                return instance;
            }
            // Values are fetched as AuthManager, repository, SessionStorage but passed as
            // repository, AuthManager, SessionStorage. Fetch order only decides when each provider
            // runs; the constructor call fixes the argument order.
            case 28: { // UserProfileNewPhoneCodeViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. AuthManager
                AuthManager authManager = singletonImpl.provideTokenStore();

                // 3. UserSessionRepository (repository)
                UserSessionRepository repository = ActivityRetainedComponent.provideViewModelDependencies(activityRetainedComponent);

                // 4. SessionStorage
                SessionStorage sessionStorage = (SessionStorage) singletonImpl.sessionStoreProvider.get();

                UserProfileNewPhoneCodeViewModel instance = new UserProfileNewPhoneCodeViewModel(application, repository, authManager, sessionStorage);
                return instance;
            }
            // Fetches the repository last, yet passes it in the same second slot as cases 28 and
            // 30, so all three constructors share one argument order.
            case 29: { // UserProfileNewPhoneNumberViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. AuthManager
                AuthManager authManager = singletonImpl.provideTokenStore();

                // 3. SessionStorage
                SessionStorage sessionStorage = (SessionStorage) singletonImpl.sessionStoreProvider.get();

                // 4. UserSessionRepository (repository)
                UserSessionRepository repository = ActivityRetainedComponent.provideViewModelDependencies(activityRetainedComponent);

                UserProfileNewPhoneNumberViewModel instance = new UserProfileNewPhoneNumberViewModel(application, repository, authManager, sessionStorage);
                return instance;
            }
            // Same fetch order and argument order as case 28.
            case 30: { // UserProfilePhoneCodeViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. AuthManager
                AuthManager authManager = singletonImpl.provideTokenStore();

                // 3. UserSessionRepository (repository)
                UserSessionRepository repository = ActivityRetainedComponent.provideViewModelDependencies(activityRetainedComponent);

                // 4. SessionStorage
                SessionStorage sessionStorage = (SessionStorage) singletonImpl.sessionStoreProvider.get();

                UserProfilePhoneCodeViewModel instance = new UserProfilePhoneCodeViewModel(application, repository, authManager, sessionStorage);
                return instance;
            }
            // Seven arguments, fetched in constructor order. The LocalCache is fetched last, after
            // provideViewModelDependencies has already read cacheProvider once for the repository.
            case 31: { // UserProfileViewModel
                // Dependencies:
                // 1. Application
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.savedStateModule);

                // 2. SupportedLanguagesLoader (appSetup)
                SupportedLanguagesLoader appSetup = (SupportedLanguagesLoader) singletonImpl.clientProvider.get();

                // 3. UserSessionRepository (repository)
                UserSessionRepository repository = ActivityRetainedComponent.provideViewModelDependencies(activityRetainedComponent);

                // 4. AuthManager
                AuthManager authManager = singletonImpl.provideTokenStore();

                // 5. LanguageStore
                LanguageStore localStorage = singletonImpl.createConnectivityHelper();

                // 6. SessionStorage
                SessionStorage sessionStorage = (SessionStorage) singletonImpl.sessionStoreProvider.get();

                // 7. LocalCache (cache)
                LocalCache cache = (LocalCache) singletonImpl.cacheProvider.get();

                UserProfileViewModel instance = new UserProfileViewModel(application, appSetup, repository, authManager, localStorage, sessionStorage, cache);
                return instance;
            }
            // Reached for any index outside 0 to 31. AssertionError(int) turns the index into the
            // message, so index 32 gives "32".
            default:
                throw new AssertionError(providerIndex);
        }
    }
}
