/*
 * Runs as a coroutine body that starts observing the edit-group screen's group data. invoke builds
 * a fresh instance through create, which copies the fragment, and then runs invokeSuspend.
 * invokeSuspend rethrows a failed result, registers the observer on the fragment's view lifecycle
 * and finishes without suspending. It must run after the fragment's view exists, because it reads
 * the view lifecycle owner.
 */
package app.callbacks;

import com.teldalio.teldalio.fragments.main.EditGroupFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.observer.FunctionObserver;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EditGroupObserverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EditGroupFragment fragment;

    /**
     * The arity of 2 given to SuspendLambda matches the two arguments that Function2.invoke
     * receives: the scope and the continuation.
     */
    public EditGroupObserverCoroutine(EditGroupFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EditGroupObserverCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((EditGroupObserverCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons __COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final EditGroupFragment fragmentFinal = fragment;
        // The observer is bound to the view lifecycle owner, so updates stop when the view is
        // destroyed even if the fragment itself lives on.
        fragment.getViewModel().getGroupData().observe(
                fragmentFinal.getViewLifecycleOwner(),
                new FunctionObserver(3, new EditGroupLambda(fragmentFinal, 3))
        );

        return Unit.INSTANCE;
    }
}
