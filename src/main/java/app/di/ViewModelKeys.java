/*
 * Plays the activity-level component: ActivityRetainedComponentImpl builds it, and it in turn
 * builds the fragment component and the Hilt view-model factory. The factory is assembled from two
 * parts. One is a map marking each listed view-model class name as injectable. The other is a
 * builder given the singleton and activity-retained components. ActivityComponentImpl forwards its
 * factory requests here, so an activity and its fragments draw on one key set.
 */
package app.di;

import com.google.common.collect.ImmutableSet;

import builders.ActivityRetainedFactory;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Carries the singleton and activity-retained components and reports, through viewModelClassNames(), the fixed set
 * of view-model class names.
 */
public final class ViewModelKeys implements ActivityInjector, dagger.hilt.android.components.ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, viewmodel.HiltViewModelFactoryEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Handed to each fragment component so it can forward factory requests back here.
     */
    public final ViewModelKeys selfRef = this;

    // Names of the view model classes that can be created through Hilt.
    public static ImmutableSet<String> viewModelClassNames() {
        // Each entry must match a view-model class name exactly, since getViewModelKeys marks only
        // these names as true. ImmutableSet.of keeps the given order and drops repeats.
        return ImmutableSet.of("com.teldalio.teldalio.viewmodels.main.contacts.AddGroupMembersViewModel",
            "com.teldalio.teldalio.viewmodels.main.AddNewContactViewModel",
            "com.teldalio.teldalio.viewmodels.main.account.BlockUsersViewModel",
            "com.teldalio.teldalio.viewmodels.main.calls.CallHistoryViewModel",
            "com.teldalio.teldalio.viewmodels.main.calls.CallLanguageDialogViewModel",
            "com.teldalio.teldalio.viewmodels.main.calls.CallViewModel",
            "com.teldalio.teldalio.viewmodels.main.ChatViewModel",
            "com.teldalio.teldalio.viewmodels.main.ChatsListViewModel",
            "com.teldalio.teldalio.viewmodels.main.ConversationViewModel",
            "com.teldalio.teldalio.viewmodels.main.ConversationsListViewModel",
            "com.teldalio.teldalio.viewmodels.main.DeleteAccountViewModel",
            "com.teldalio.teldalio.viewmodels.main.EditGroupViewModel",
            "com.teldalio.teldalio.viewmodels.main.contacts.FindContactByPhoneNumberViewModel",
            "com.teldalio.teldalio.viewmodels.main.ForwardMessageViewModel",
            "com.teldalio.teldalio.viewmodels.authentication.LanguageViewModel",
            "com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel",
            "com.teldalio.teldalio.viewmodels.authentication.LoginViewModel",
            "com.teldalio.teldalio.viewmodels.MainActivityViewModel",
            "com.teldalio.teldalio.viewmodels.main.MainScreenViewModel",
            "com.teldalio.teldalio.viewmodels.main.NewConversationViewModel",
            "com.teldalio.teldalio.viewmodels.main.contacts.NewGroupViewModel",
            "com.teldalio.teldalio.viewmodels.main.quickchats.NewQuickChatViewModel",
            "com.teldalio.teldalio.viewmodels.authentication.OnboardingViewModel",
            "com.teldalio.teldalio.viewmodels.main.quickchats.QuickChatDetailsViewModel",
            "com.teldalio.teldalio.viewmodels.main.quickchats.QuickChatViewModel",
            "com.teldalio.teldalio.viewmodels.authentication.SplashScreenViewModel",
            "com.teldalio.teldalio.viewmodels.main.subscription.SubscriptionViewModel",
            "com.teldalio.teldalio.viewmodels.UserDetailsViewModel",
            "com.teldalio.teldalio.viewmodels.main.UserProfileNewPhoneCodeViewModel",
            "com.teldalio.teldalio.viewmodels.main.UserProfileNewPhoneNumberViewModel",
            "com.teldalio.teldalio.viewmodels.main.UserProfilePhoneCodeViewModel",
            "com.teldalio.teldalio.viewmodels.main.UserProfileViewModel");
    }

    public ViewModelKeys(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // A LinkedHashMap keeps the set's order, and each call rebuilds it, so nothing is cached
        // between factory requests.
        Map<String, Boolean> keys = new LinkedHashMap<>();
        for (String name : viewModelClassNames()) {
            keys.put(name, Boolean.TRUE);
        }
        // LazyClassKeyMap keeps the keys as strings and matches Class lookups by name, so none of
        // the listed classes is loaded to build the map.
        return dagger.internal.LazyClassKeyMap.of(keys);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder on each call, given the same two components this activity component was
        // built with.
        return new ActivityRetainedFactory(singletonComponent, activityRetainedComponent);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Both arguments are rebuilt on every call, so each factory gets its own key map and
        // builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The fragment passed in is not stored; build creates a new ActivityComponentImpl from the
        // singleton component and this activity component each time.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                return new ActivityComponentImpl(singletonComponent, selfRef);
            }
        };
    }
}
