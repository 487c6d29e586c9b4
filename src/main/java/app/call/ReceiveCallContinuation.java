/*
 * Keeps the suspended state of CallManager.receiveCall, namely the manager and the call uuid, so
 * handling the call can resume.
 */
package app.call;

public final class ReceiveCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CallManager manager;
    public String uuid;
    public Object result;
    public int label;
    public final CallManager owner;

    public ReceiveCallContinuation(CallManager callManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = callManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return owner.receiveCall(null, this);
    }
}
