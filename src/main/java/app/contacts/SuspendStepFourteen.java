package app.contacts;

import ai.c_2;
import yh.e_2;

/**
 * Continuation for getCallsHistory; the sign bit set on label marks it as resuming when
 * getCallsHistory is re-entered.
 */
public final class SuspendStepFourteen extends c_2 {
    public int label;
    public Object result;
    public final CallService this$0;

    public SuspendStepFourteen(CallService callService, e_2 continuation) {
        super(continuation);
        this.this$0 = callService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCallsHistory(this);
    }
}
