/*
 * Coroutine body that attaches a PhoneSearchCallback, wrapped in a FunctionObserver, to the
 * contacts LiveData of a FindContactByPhoneNumberFragment's view model. create makes a new
 * instance bound to the same fragment for each launch, and invoke creates one and runs
 * invokeSuspend directly. The body never suspends; it registers the observer once and returns
 * Unit.
 */
package app.contacts.navigation;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import app.observer.FunctionObserver;
import com.teldalio.teldalio.fragments.main.contacts.FindContactByPhoneNumberFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class FindContactObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FindContactByPhoneNumberFragment fragment;

    public FindContactObserver(FindContactByPhoneNumberFragment findContactByPhoneNumberFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = findContactByPhoneNumberFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FindContactObserver(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope is only cast. Nothing but the captured fragment feeds the work.
        return ((FindContactObserver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure in the resumed value before subscribing.
        ResultKt.throwOnFailure(obj);
        FindContactByPhoneNumberFragment findContactByPhoneNumberFragment = this.fragment;
        LiveData liveData = findContactByPhoneNumberFragment.getViewModel().getContacts();
        // Tying the observer to the view lifecycle removes it when the view is destroyed.
        // getViewLifecycleOwner throws if there is no view, so this must run while the view
        // exists.
        LifecycleOwner viewLifecycleOwner = findContactByPhoneNumberFragment.getViewLifecycleOwner();
        PhoneSearchCallback callback = new PhoneSearchCallback(findContactByPhoneNumberFragment, 1);
        liveData.observe(viewLifecycleOwner, new FunctionObserver(9, callback));
        return Unit.INSTANCE;
    }
}
