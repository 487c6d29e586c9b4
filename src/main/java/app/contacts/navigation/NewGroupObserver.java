/*
 * Coroutine body that subscribes a NewGroupCallback, wrapped in a FunctionObserver, to the
 * canSubmit value of a NewGroupFragment's view model. It does not observe a contacts list. create
 * binds a fresh instance to the same fragment for each launch, and invoke creates one and runs
 * invokeSuspend. The body never suspends; it registers once and returns Unit.
 */
package app.contacts.navigation;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.h0_2;
import app.observer.FunctionObserver;
import com.teldalio.teldalio.fragments.main.contacts.NewGroupFragment;
import core.Continuation2;
import coroutines.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ktx.ViewFinder;
import lambdas.ContinuationImpl2;
import scope.CoroutineScope;

public final class NewGroupObserver extends ContinuationImpl2 implements Function2 {
    public final NewGroupFragment fragment;

    public NewGroupObserver(NewGroupFragment newGroupFragment, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = newGroupFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new NewGroupObserver(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the captured fragment is the sole input.
        return ((NewGroupObserver) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed value before the observer is attached.
        ViewFinder.throwOnFailure(obj);
        int init = NewGroupFragment.classInit;
        NewGroupFragment newGroupFragment = this.fragment;
        h0_2 liveData = newGroupFragment.getViewModel().canSubmit;
        // The subscription follows the view lifecycle, so it ends when the view is destroyed.
        // getViewLifecycleOwner throws when the fragment has no view.
        LifecycleOwner viewLifecycleOwner = newGroupFragment.getViewLifecycleOwner();
        NewGroupCallback callback = new NewGroupCallback(newGroupFragment, 2);
        liveData.observe(viewLifecycleOwner, new FunctionObserver(11, callback));
        return Unit.INSTANCE;
    }
}
