package app.di;

import app.listeners.ConnectionListener;
import app.listeners.ContactListener;
import app.listeners.ConversationListener;
import app.listeners.ErrorListener;
import app.listeners.MessageListener;
import app.listeners.ReadListener;
import app.listeners.TypingListener;

import app.callbacks.ActivityCallbacks;
import app.callbacks.ClickCallbacks;
import app.callbacks.ConversationMarker;
import app.callbacks.DialogCallbacks;
import app.callbacks.FragmentCallbacks;
import app.callbacks.ItemCallbacks;
import app.callbacks.MenuCallbacks;
import app.callbacks.NavigationCallbacks;
import app.callbacks.ScrollCallbacks;
import app.callbacks.SearchCallbacks;
import app.callbacks.SwipeCallbacks;
import app.callbacks.ViewCallbacks;
import app.callbacks.MessageBubbleBaseBinding;

import app.ui.account.AccountEditor;
import app.ui.account.AccountSaver;

import app.call.ui.CallControls;
import app.call.ui.CallMenuActions;
import app.call.ui.CallStateListener;
import app.call.ui.CallUiCallbacks;

import app.contacts.navigation.BlockUnknownCont;
import app.contacts.navigation.ContactActions;
import app.contacts.navigation.ContactNavigator;
import app.contacts.navigation.ContactPicker;
import app.contacts.navigation.ContactSelection;

import app.quickchat.QuickChatCallbacks;
import app.quickchat.QuickChatEditor;
import app.quickchat.QuickChatPipeline;

import app.background.BackgroundCallbacks;

/**
 * For all its listener and callback interfaces, the only state this class holds is the two
 * component references set in the constructor.
 */
public final class ActivityComponentImpl implements MessageListener, ConnectionListener, ContactListener, ConversationListener, TypingListener, ReadListener, ErrorListener, ActivityCallbacks, DialogCallbacks, NavigationCallbacks, ClickCallbacks, ItemCallbacks, ScrollCallbacks, SwipeCallbacks, FragmentCallbacks, ViewCallbacks, SearchCallbacks, ConversationMarker, MessageBubbleBaseBinding, MenuCallbacks, AccountEditor, AccountSaver, CallControls, CallUiCallbacks, CallStateListener, CallMenuActions, BlockUnknownCont, ContactNavigator, ContactPicker, ContactSelection, ContactActions, QuickChatCallbacks, QuickChatEditor, QuickChatPipeline, BackgroundCallbacks, ne.b_2, pe.a_2 {
    public final SingletonComponentImpl singletonComponent;

    /**
     * Named activityRetainedComponent, but it holds a ViewModelKeys, not an
     * ActivityRetainedComponentImpl. The retained component is reached through that object's own
     * field.
     */
    public final ViewModelKeys activityRetainedComponent;

    /**
     * Both references are stored as given, and null is not checked.
     */
    public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
        ViewModelKeys activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}
