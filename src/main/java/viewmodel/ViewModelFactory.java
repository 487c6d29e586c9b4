/*
 * Creates view models for the Hilt path chosen by kind. For kind 0, each call builds a fresh
 * lifecycle set and SavedStateHandle and stores them on the shared ActivityRetainedFactory. It
 * builds an ActivityRetainedComponent from that builder's two components and reads a provider for
 * the requested class from a class-name map filled from the component. It then chooses plain
 * provider creation or an assisted callback from CreationExtras and rejects inconsistent
 * combinations with exceptions. Finally it ties the lifecycle set to the new view model, so its
 * cleared-listeners run when the view model is cleared.
 */
package viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityRetainedComponentImpl;
import app.di.SingletonComponentImpl;
import app.di.ActivityRetainedComponent;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;

import builders.ActivityRetainedFactory;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

/**
 * kind 0 builds Hilt view models, with a ViewModelComponentBuilder in dependency. Hilt's
 * ActivityRetainedComponentManager builds the activity-retained component view model itself, through
 * SingletonComponentImpl.retainedComponentBuilder(); any other kind throws.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Chooses the branch in create; DelegatingViewModelFactory constructs this with 0.
     */
    public final int kind;
    /**
     * Set to the owning DelegatingViewModelFactory by its constructor.
     */
    public final Object context;
    /**
     * For kind 0 this must be an ActivityRetainedFactory, since create casts it to that class.
     */
    public final Object dependency;

    public ViewModelFactory(int kind, Object context, Object dependency) {
        this.kind = kind;
        this.context = context;
        this.dependency = dependency;
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        ViewModel viewModel;
        switch (kind) {
            case 0: {
                // A new set for each view model; it collects cleared-listeners and is drained when
                // this view model closes its closeables.
                MainThreadSet set = new MainThreadSet();
                ViewModelComponentBuilder entryPointHolder = (ViewModelComponentBuilder) this.dependency;
                // The handle comes from the extras, which is why DelegatingViewModelFactory
                // refuses the one-argument create for Hilt classes.
                SavedStateHandle savedState = SavedStateHandleSupport.createSavedStateHandle(extras);

                ActivityRetainedFactory factory = (ActivityRetainedFactory) entryPointHolder;
                // getClass throws NullPointerException here if dependency was null.
                factory.getClass();
                // These two fields are overwritten on every call, on one builder instance shared
                // by all view models this factory creates.
                factory.savedStateHandle = savedState;
                factory.viewModelLifecycle = set;

                Class t;
                // t holds the entry-point interface passed to EntryPoints.get below.
                t = ViewModelFactoriesEntryPoint.class;
                // Built fresh for each request from the singleton and activity-retained components
                // held by the builder.
                ActivityRetainedComponent component = new ActivityRetainedComponent(
                        (SingletonComponentImpl) factory.singletonComponent,
                        (ActivityRetainedComponentImpl) factory.activityRetainedComponent
                );
                // The entry point is the component itself. The cast through ViewModelFactoriesEntryPoint
                // requires the component to implement that interface.
                ActivityRetainedComponent entryPoint = (ActivityRetainedComponent) (ViewModelFactoriesEntryPoint) dagger.hilt.EntryPoints.get(component, t);
                // getClass throws NullPointerException here if EntryPoints.get returned null.
                entryPoint.getClass();
                // The expected size of 32 matches the number of entries below. Keys are
                // Class.getName() strings, so a nested view model would need its dollar-separated
                // binary name, and putting the same key twice makes build() throw
                // IllegalArgumentException.
                ImmutableMap.Builder viewModelProviders =
                        ImmutableMap.builderWithExpectedSize(32);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.main.contacts.AddGroupMembersViewModel", entryPoint.addGroupMembersProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.main.AddNewContactViewModel", entryPoint.addNewContactProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.main.account.BlockUsersViewModel", entryPoint.blockUsersProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.main.calls.CallHistoryViewModel", entryPoint.callHistoryProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.main.calls.CallLanguageDialogViewModel", entryPoint.callLanguageDialogProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.main.calls.CallViewModel", entryPoint.callProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.main.ChatViewModel", entryPoint.chatProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.main.ChatsListViewModel", entryPoint.chatsListProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.main.ConversationViewModel", entryPoint.conversationProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.main.ConversationsListViewModel", entryPoint.conversationsListProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.main.DeleteAccountViewModel", entryPoint.deleteAccountProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.main.EditGroupViewModel", entryPoint.editGroupProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.main.contacts.FindContactByPhoneNumberViewModel", entryPoint.findContactByPhoneNumberProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.main.ForwardMessageViewModel", entryPoint.forwardMessageProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.authentication.LanguageViewModel", entryPoint.languageProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel", entryPoint.loginSetupProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.authentication.LoginViewModel", entryPoint.loginProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.MainActivityViewModel", entryPoint.mainActivityProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.main.MainScreenViewModel", entryPoint.mainScreenProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.main.NewConversationViewModel", entryPoint.newConversationProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.main.contacts.NewGroupViewModel", entryPoint.newGroupProvider);
                        viewModelProviders.put("com.teldalio.teldalio.viewmodels.main.quickchats.NewQuickChatViewModel", entryPoint.newQuickChatProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.authentication.OnboardingViewModel", entryPoint.onboardingProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.main.quickchats.QuickChatDetailsViewModel", entryPoint.quickChatDetailsProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.main.quickchats.QuickChatViewModel", entryPoint.quickChatProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.authentication.SplashScreenViewModel", entryPoint.splashScreenProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.main.subscription.SubscriptionViewModel", entryPoint.subscriptionProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.UserDetailsViewModel", entryPoint.userDetailsProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.main.UserProfileNewPhoneCodeViewModel", entryPoint.userProfileNewPhoneCodeProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.main.UserProfileNewPhoneNumberViewModel", entryPoint.userProfileNewPhoneNumberProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.main.UserProfilePhoneCodeViewModel", entryPoint.userProfilePhoneCodeProvider);
                        viewModelProviders.put( "com.teldalio.teldalio.viewmodels.main.UserProfileViewModel", entryPoint.userProfileProvider);
                // The map is rebuilt on each create; a class with no entry gives a null provider,
                // which is handled below.
                Provider viewModelProvider = (Provider) viewModelProviders.build().get(modelClass.getName());

                CreationExtras.Key creationExtrasKey = DelegatingViewModelFactory.VIEW_MODEL_KEY;
                // Null unless the caller put a creation callback under VIEW_MODEL_KEY.
                Function1 assistedViewModelCallback = (Function1) extras.get(creationExtrasKey);
                ((ViewModelFactoriesEntryPoint) dagger.hilt.EntryPoints.get(component, ViewModelFactoriesEntryPoint.class)).getClass();
                Object assistedFactory = ImmutableMap.of().get(modelClass.getName());

                // Without an assisted factory, a callback or a missing provider throws, and
                // otherwise the provider builds the view model. With an assisted factory, a
                // provider or a missing callback throws, and otherwise the callback builds it.
                if (assistedFactory == null) {
                    if (assistedViewModelCallback != null) {
                        // A callback only applies to classes with an assisted factory, so passing
                        // one for any other class fails.
                        throw new IllegalStateException(
                                "Found creation callback but class " + modelClass.getName()
                                        + " does not have an assisted factory specified in @HiltViewModel."
                        );
                    }
                    // For example, a class named nowhere in the map and with no callback ends here
                    // with IllegalStateException.
                    if (viewModelProvider == null) {
                        throw new IllegalStateException(
                                "Expected the @HiltViewModel-annotated class " + modelClass.getName()
                                        + " to be available in the multi-binding of @HiltViewModelMap but none was found."
                        );
                    }
                    // The ViewModel cast fails if a provider yields some other type.
                    viewModel = (ViewModel) viewModelProvider.get();
                } else {
                    if (viewModelProvider != null) {
                        throw new AssertionError(
                                "Found the @HiltViewModel-annotated class " + modelClass.getName()
                                        + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        );
                    }
                    if (assistedViewModelCallback == null) {
                        // An assisted class cannot be built without the caller's callback in
                        // CreationExtras.
                        throw new IllegalStateException(
                                "Found @HiltViewModel-annotated class " + modelClass.getName()
                                        + " using @AssistedInject but no creation callback was provided in CreationExtras."
                        );
                    }
                    // The callback receives the assisted factory and must return a ViewModel; its
                    // result is cast without a check.
                    viewModel = (ViewModel) assistedViewModelCallback.invoke(assistedFactory);
                }
                // Kind 0 selects drain on the set, so clearing this view model runs each
                // registered onCleared on the main thread, or throws if the clear happens on
                // another thread.
                ResourceCloser resourceCloser = new ResourceCloser(set, 0);
                // addCloseable ties the closer to the view model, which closes it when the view
                // model is cleared.
                viewModel.addCloseable(resourceCloser);

                break;
            }
            default: {
                // Hilt's ActivityRetainedComponentManager now builds the activity-retained
                // component view model itself, from SingletonComponentImpl.retainedComponentBuilder().
                throw new AssertionError(kind);
            }
        }
        // Only kind 0 reaches this return; any other kind throws before it.
        return viewModel;
    }
}
