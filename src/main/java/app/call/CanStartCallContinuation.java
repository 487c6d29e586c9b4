/*
 * Saves the suspended state of CallManager.canStartCall (its manager, uuid and flag) between
 * suspension points.
 */
package app.call;

public final class CanStartCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CallManager manager;
    public String uuid;
    public boolean flag;
    public Object result;
    public int label;
    public final CallManager owner;

    public CanStartCallContinuation(CallManager callManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = callManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells canStartCall that it is resuming with this frame
        // rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return owner.canStartCall(false, null, this);
    }
}
