/*
 * Continuation for CallService.getCallDetails: it stores the value it resumes with in result, sets
 * label's sign bit, and calls getCallDetails again with a null argument and itself as the
 * continuation.
 */
package app.contacts;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendStepEleven extends ContinuationImpl {
    public int label;
    public Object result;
    public final CallService this$0;

    public SuspendStepEleven(CallService callService, Continuation continuation) {
        super(continuation);
        this.this$0 = callService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCallDetails(null, this);
    }
}
