/*
 * Resume frame for CallManager.connectRoom, in which access keeps a value across suspension
 * alongside the result and the label.
 */
package app.call;

public final class ConnectRoomContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object access;
    public Object result;
    public int label;
    public final CallManager owner;

    public ConnectRoomContinuation(CallManager callManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = callManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label means connectRoom is being resumed, not called anew.
        this.label |= Integer.MIN_VALUE;
        return owner.connectRoom(null, this);
    }
}
