/*
 * Continuation for CallSocketClient.sendTranscribe, with two Object slots L$0 and L$1 beside label
 * and result. On resume it stores the value, sets label's sign bit, and calls sendTranscribe(null,
 * 0, null) with itself.
 */
package app.contacts;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendStepTwentyThree extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final CallSocketClient this$0;

    public SuspendStepTwentyThree(CallSocketClient callSocketClient, Continuation continuation) {
        super(continuation);
        this.this$0 = callSocketClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendTranscribe(null, 0, null, this);
    }
}
