package audio;

import ab.m1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BypassStateLambda extends ai.h_2 implements Function3 {
    public boolean playRequested;
    public boolean bypassRequested;

    /**
     * Arity 3 covers the two flags plus the continuation.
     */
    public BypassStateLambda(yh.e_2 continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second, Object continuation) {
        boolean booleanValue = ((Boolean) first).booleanValue();
        boolean booleanValue2 = ((Boolean) second).booleanValue();
        yh.e_2 nextContinuation = (yh.e_2) continuation;
        // A fresh instance per call keeps concurrent invocations from sharing the two flag fields.
        BypassStateLambda lambda = new BypassStateLambda(nextContinuation);
        lambda.playRequested = booleanValue;
        lambda.bypassRequested = booleanValue2;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        zh.a_2 coroutineSingletons = zh.a_2.COROUTINE_SUSPENDED;
        m1_2.X(result);
        // Pairs both flags so they can be handled together
        return new uh.j_2(Boolean.valueOf(this.playRequested), Boolean.valueOf(this.bypassRequested));
    }
}
