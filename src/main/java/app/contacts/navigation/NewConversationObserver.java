package app.contacts.navigation;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.h0_2;
import app.observer.FunctionObserver;
import com.teldalio.teldalio.fragments.main.contacts.NewConversationFragment;
import core.Continuation2;
import coroutines.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ktx.ViewFinder;
import lambdas.ContinuationImpl2;
import scope.CoroutineScope;

/**
 * Coroutine body that starts watching the contacts list of the new-conversation view model for as
 * long as the fragment's view lives.
 */
public final class NewConversationObserver extends ContinuationImpl2 implements Function2 {
    public final NewConversationFragment fragment;

    public NewConversationObserver(NewConversationFragment newConversationFragment, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = newConversationFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new NewConversationObserver(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A new instance bound to the given continuation is created per call and run immediately
        // with Unit.
        return ((NewConversationObserver) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result is checked for failure first. Nothing suspends, so the body
        // completes in one step.
        ViewFinder.throwOnFailure(obj);
        int init = NewConversationFragment.classInit;
        NewConversationFragment newConversationFragment = this.fragment;
        h0_2 liveData = newConversationFragment.getViewModel().contacts;
        // Using the view lifecycle owner keeps updates from reaching the fragment after its view
        // is destroyed.
        LifecycleOwner viewLifecycleOwner = newConversationFragment.getViewLifecycleOwner();
        NewConversationCallback callback = new NewConversationCallback(newConversationFragment, 4);
        liveData.observe(viewLifecycleOwner, new FunctionObserver(10, callback));
        return Unit.INSTANCE;
    }
}
