/*
 * Keeps the state of CallManager.endCall across suspension, with the manager saved for the resumed
 * call.
 */
package app.call;

public final class EndCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CallManager manager;
    public Object result;
    public int label;
    public final CallManager owner;

    public EndCallContinuation(CallManager callManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = callManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label tells endCall to continue with this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.endCall(this);
    }
}
