/*
 * Coroutine body that subscribes the fragment to its view model's blocked-users data and passes
 * each emitted value to showContacts as a List. It never suspends and finishes at once. The
 * subscription stays registered on the fragment's view lifecycle owner after the coroutine has
 * returned.
 */
package app.ui.account;

import com.teldalio.teldalio.fragments.main.account.BlockUsersFragment;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BlockUsersObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlockUsersFragment fragment;

    public BlockUsersObserver(BlockUsersFragment blockUsersFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = blockUsersFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a new instance bound to the same fragment, so the state of one run is
        // never reused.
        return new BlockUsersObserver(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BlockUsersObserver) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure handed in when the coroutine resumes is rethrown before the observer is
        // registered.
        ResultKt.throwOnFailure(result);
        // Observe the blocked users for as long as the fragment's view lives.
        this.fragment.getViewModel().blockedUsers.observe(this.fragment.getViewLifecycleOwner(), new app.observer.FunctionObserver(6, contacts -> {
            // The emitted value is cast to List, so a value of another type would throw here on
            // delivery.
            this.fragment.showContacts((List) contacts);
            return Unit.INSTANCE;
        }));
        return Unit.INSTANCE;
    }
}
