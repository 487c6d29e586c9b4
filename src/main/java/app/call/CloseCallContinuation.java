/*
 * Keeps the suspended state of CallManager.closeCall so that it can pick up again after the work
 * it awaited completes.
 */
package app.call;

public final class CloseCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CallManager manager;
    public Object result;
    public int label;
    public final CallManager owner;

    public CloseCallContinuation(CallManager callManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = callManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags the re-entry below as a resumption of this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.closeCall(null, this);
    }
}
