/*
 * Coroutine body that attaches a ContactSelectionHandler, wrapped in a FunctionObserver, to the
 * contacts LiveData of a NewConversationFragment's view model. create binds a fresh instance to
 * the same fragment for each launch, and invoke creates one and runs invokeSuspend. The body
 * completes without suspending, returning Unit once the observer is registered.
 */
package app.contacts.navigation;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import app.observer.FunctionObserver;
import com.teldalio.teldalio.fragments.main.contacts.NewConversationFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class NewConversationObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NewConversationFragment fragment;

    public NewConversationObserver(NewConversationFragment newConversationFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = newConversationFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NewConversationObserver(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope cast is the only use of the first argument.
        return ((NewConversationObserver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Surfaces a failure carried by the resumed value before any subscription happens.
        ResultKt.throwOnFailure(obj);
        NewConversationFragment newConversationFragment = this.fragment;
        LiveData liveData = newConversationFragment.getViewModel().getContacts();
        // Observing with the view lifecycle owner detaches the handler when the view is destroyed.
        // This call throws if the fragment has no view at that moment.
        LifecycleOwner viewLifecycleOwner = newConversationFragment.getViewLifecycleOwner();
        ContactSelectionHandler callback = new ContactSelectionHandler(newConversationFragment, 4);
        liveData.observe(viewLifecycleOwner, new FunctionObserver(10, callback));
        return Unit.INSTANCE;
    }
}
