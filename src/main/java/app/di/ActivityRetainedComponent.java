/*
 * Holds the singleton component and hands out SwitchingProvider instances that build ViewModels on
 * demand, one for each index from 0 to 31. Hilt's ViewModel factory reads getHiltViewModelMap to
 * find a provider by ViewModel class and then calls its get(). SwitchingProvider's switch then
 * pulls each constructor argument from singletonComponent or from the two static helpers here. The
 * helpers take the component as a parameter so that SwitchingProvider can call them statically
 * with the component it holds. The map and the switch must agree on which index stands for which
 * ViewModel name.
 */
package app.di;

import app.cache.writes.LocalCache;
import app.cache.writes.SessionStorage;

import app.chat.api.GroupsApi;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import app.call.SubscriptionManager;

import app.account.UserSessionRepository;

import app.contacts.GroupService;

/**
 * Holds one SwitchingProvider per ViewModel index.
 */
public final class ActivityRetainedComponent implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {

  /**
   * Source of application-wide dependencies, read by both static helpers and by every
   * SwitchingProvider created here.
   */
  public final SingletonComponentImpl singletonComponent;

  public SwitchingProvider addGroupMembersProvider;

  public SwitchingProvider addNewContactProvider;

  public SwitchingProvider blockUsersProvider;

  public SwitchingProvider callHistoryProvider;

  public SwitchingProvider callLanguageDialogProvider;

  public SwitchingProvider callProvider;

  public SwitchingProvider chatProvider;

  public SwitchingProvider chatsListProvider;

  public SwitchingProvider conversationProvider;

  public SwitchingProvider conversationsListProvider;

  public SwitchingProvider deleteAccountProvider;

  public SwitchingProvider editGroupProvider;

  public SwitchingProvider findContactByPhoneNumberProvider;

  public SwitchingProvider forwardMessageProvider;

  public SwitchingProvider languageProvider;

  public SwitchingProvider loginSetupProvider;

  public SwitchingProvider loginProvider;

  public SwitchingProvider mainActivityProvider;

  public SwitchingProvider mainScreenProvider;

  public SwitchingProvider newConversationProvider;

  public SwitchingProvider newGroupProvider;

  public SwitchingProvider newQuickChatProvider;

  public SwitchingProvider onboardingProvider;

  public SwitchingProvider quickChatDetailsProvider;

  public SwitchingProvider quickChatProvider;

  public SwitchingProvider splashScreenProvider;

  public SwitchingProvider subscriptionProvider;

  public SwitchingProvider userDetailsProvider;

  public SwitchingProvider userProfileNewPhoneCodeProvider;

  public SwitchingProvider userProfileNewPhoneNumberProvider;

  public SwitchingProvider userProfilePhoneCodeProvider;

  public SwitchingProvider userProfileProvider;

  public ActivityRetainedComponent(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    this.singletonComponent = singletonComponent;
    // The constructor's indices 0 to 31 match the case numbers in SwitchingProvider.get(); for
    // example, index 5 selects the CallViewModel case. A new field needs the next unused index and
    // a matching case, or its get() ends in AssertionError.
    this.addGroupMembersProvider = new SwitchingProvider(singletonComponent, this, 0);
    this.addNewContactProvider = new SwitchingProvider(singletonComponent, this, 1);
    this.blockUsersProvider = new SwitchingProvider(singletonComponent, this, 2);
    this.callHistoryProvider = new SwitchingProvider(singletonComponent, this, 3);
    this.callLanguageDialogProvider = new SwitchingProvider(singletonComponent, this, 4);
    this.callProvider = new SwitchingProvider(singletonComponent, this, 5);
    this.chatProvider = new SwitchingProvider(singletonComponent, this, 6);
    this.chatsListProvider = new SwitchingProvider(singletonComponent, this, 7);
    this.conversationProvider = new SwitchingProvider(singletonComponent, this, 8);
    this.conversationsListProvider = new SwitchingProvider(singletonComponent, this, 9);
    this.deleteAccountProvider = new SwitchingProvider(singletonComponent, this, 10);
    this.editGroupProvider = new SwitchingProvider(singletonComponent, this, 11);
    this.findContactByPhoneNumberProvider = new SwitchingProvider(singletonComponent, this, 12);
    this.forwardMessageProvider = new SwitchingProvider(singletonComponent, this, 13);
    this.languageProvider = new SwitchingProvider(singletonComponent, this, 14);
    this.loginSetupProvider = new SwitchingProvider(singletonComponent, this, 15);
    this.loginProvider = new SwitchingProvider(singletonComponent, this, 16);
    this.mainActivityProvider = new SwitchingProvider(singletonComponent, this, 17);
    this.mainScreenProvider = new SwitchingProvider(singletonComponent, this, 18);
    this.newConversationProvider = new SwitchingProvider(singletonComponent, this, 19);
    this.newGroupProvider = new SwitchingProvider(singletonComponent, this, 20);
    this.newQuickChatProvider = new SwitchingProvider(singletonComponent, this, 21);
    this.onboardingProvider = new SwitchingProvider(singletonComponent, this, 22);
    this.quickChatDetailsProvider = new SwitchingProvider(singletonComponent, this, 23);
    this.quickChatProvider = new SwitchingProvider(singletonComponent, this, 24);
    this.splashScreenProvider = new SwitchingProvider(singletonComponent, this, 25);
    this.subscriptionProvider = new SwitchingProvider(singletonComponent, this, 26);
    this.userDetailsProvider = new SwitchingProvider(singletonComponent, this, 27);
    this.userProfileNewPhoneCodeProvider = new SwitchingProvider(singletonComponent, this, 28);
    this.userProfileNewPhoneNumberProvider = new SwitchingProvider(singletonComponent, this, 29);
    this.userProfilePhoneCodeProvider = new SwitchingProvider(singletonComponent, this, 30);
    this.userProfileProvider = new SwitchingProvider(singletonComponent, this, 31);
  }

  // Builds a UserSessionRepository from the singleton component's dependencies.
  public static UserSessionRepository provideViewModelDependencies(ActivityRetainedComponent component) {
    // Called once per ViewModel that needs it, and returns a new UserSessionRepository each time.
    // Arguments in order: Context, UserRepository, LocalCache, SessionStorage,
    // LanguageStore, AuthManager, SubscriptionManager.
    SingletonComponentImpl singletonComponent = component.singletonComponent;
    // The Context comes from appContext and the AuthManager slot is filled by provideTokenStore(),
    // the same sources SwitchingProvider uses for those types.
    return new UserSessionRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appContext), SingletonComponentImpl.provideService(singletonComponent), (LocalCache) singletonComponent.cacheProvider.get(), (SessionStorage) singletonComponent.sessionStoreProvider.get(), singletonComponent.createConnectivityHelper(), singletonComponent.provideTokenStore(), (SubscriptionManager) singletonComponent.uploadProvider.get());
  }

  // Creates the groups API from the shared Retrofit instance and wraps it in a GroupService.
  public static GroupService provideApiService(ActivityRetainedComponent component) {
    SingletonComponentImpl singletonComponent = component.singletonComponent;
    retrofit2.Retrofit retrofit = singletonComponent.provideRetrofit();
    // Retrofit.create returns a proxy that implements GroupsApi. Because this runs on every call,
    // cases 11 and 20 of SwitchingProvider.get() each receive their own proxy and their own
    // GroupService.
    GroupsApi groupsApi = (GroupsApi) retrofit.create(GroupsApi.class);
    SessionStorage sessionStorage = (SessionStorage) singletonComponent.sessionStoreProvider.get();
    return new GroupService(groupsApi, sessionStorage);
  }

  // Providers keyed by class name, in the order of ViewModelKeys.viewModelClassNames(), which is
  // also the order of the SwitchingProvider indices.
  @Override
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // LinkedHashMap keeps insertion order, and the keys are class-name strings taken from a set,
    // so each name appears once and gets exactly one index.
    Map<String, Provider<ViewModel>> providers = new LinkedHashMap<>();
    int index = 0;
    for (String name : ViewModelKeys.viewModelClassNames()) {
      // These providers are new objects on each call, separate from the fields set in the
      // constructor, but a given index builds the same ViewModel either way. With more than 32
      // names, the 33rd would get index 32, and its get() would throw AssertionError(32) only when
      // that ViewModel is first requested, not when the map is built.
      providers.put(name, new SwitchingProvider(singletonComponent, this, index++));
    }
    // LazyClassKeyMap.of adapts the name-keyed map to the Class-keyed type the interface declares,
    // so callers look up providers by ViewModel class.
    return dagger.internal.LazyClassKeyMap.of(providers);
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // An empty assisted map means no ViewModel here is built through an assisted factory; each one
    // comes from getHiltViewModelMap.
    return java.util.Collections.emptyMap();
  }
}
