package app.contacts.navigation;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.h0_2;
import app.observer.FunctionObserver;
import com.teldalio.teldalio.fragments.main.contacts.FindContactByPhoneNumberFragment;
import core.Continuation2;
import coroutines.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ktx.ViewFinder;
import lambdas.ContinuationImpl2;
import scope.CoroutineScope;

/**
 * Coroutine body that starts watching the contacts list of the find-contact view model for as long
 * as the fragment's view lives.
 */
public final class FindContactObserver extends ContinuationImpl2 implements Function2 {
    public final FindContactByPhoneNumberFragment fragment;

    public FindContactObserver(FindContactByPhoneNumberFragment findContactByPhoneNumberFragment, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = findContactByPhoneNumberFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new FindContactObserver(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call creates a fresh instance with the given continuation and runs it at once with
        // Unit.
        return ((FindContactObserver) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewFinder.throwOnFailure(obj);
        int init = FindContactByPhoneNumberFragment.classInit;
        FindContactByPhoneNumberFragment findContactByPhoneNumberFragment = this.fragment;
        h0_2 liveData = findContactByPhoneNumberFragment.getViewModel().contacts;
        // With the view lifecycle owner, updates stop when the view is destroyed, and a recreated
        // view gets its own observer.
        LifecycleOwner viewLifecycleOwner = findContactByPhoneNumberFragment.getViewLifecycleOwner();
        FindContactCallback callback = new FindContactCallback(findContactByPhoneNumberFragment, 1);
        liveData.observe(viewLifecycleOwner, new FunctionObserver(9, callback));
        return Unit.INSTANCE;
    }
}
