/*
 * Suspend lambda that takes two boolean flags and returns them as a kotlin Pair. invoke builds a
 * fresh instance for each call, stores the flags in it and runs its body at once, so calls share
 * no state. The body never suspends and returns the pair directly.
 */
package audio;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BypassStateLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean playRequested;
    public boolean bypassRequested;

    public BypassStateLambda(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second, Object continuation) {
        // Non-Boolean arguments throw ClassCastException, and null arguments fail when unboxed.
        boolean booleanValue = ((Boolean) first).booleanValue();
        boolean booleanValue2 = ((Boolean) second).booleanValue();
        Continuation nextContinuation = (Continuation) continuation;
        BypassStateLambda lambda = new BypassStateLambda(nextContinuation);
        lambda.playRequested = booleanValue;
        lambda.bypassRequested = booleanValue2;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if result carries a failure; invoke always passes Unit, so it doesn't throw on
        // that path.
        ResultKt.throwOnFailure(result);
        // Pairs both flags so they can be handled together
        return new kotlin.Pair(Boolean.valueOf(this.playRequested), Boolean.valueOf(this.bypassRequested));
    }
}
