/*
 * Saves the suspended state of CallManager.placeCall, including the manager and the destination
 * Contact, so placing the call can continue after suspension.
 */
package app.call;

import com.teldalio.teldalio.models.Contact;

public final class PlaceCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CallManager manager;
    public Contact dest;
    public Object result;
    public int label;
    public final CallManager owner;

    public PlaceCallContinuation(CallManager callManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = callManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return owner.placeCall(null, this);
    }
}
