/*
 * Saves the state of a suspended CallManager.answerCall, including the manager and the call uuid,
 * so the call can continue after it suspends.
 */
package app.call;

public final class AnswerCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CallManager manager;
    public String uuid;
    public Object result;
    public int label;
    public final CallManager owner;

    public AnswerCallContinuation(CallManager callManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = callManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks the re-entry below as a resumption.
        this.label |= Integer.MIN_VALUE;
        return owner.answerCall(null, this);
    }
}
