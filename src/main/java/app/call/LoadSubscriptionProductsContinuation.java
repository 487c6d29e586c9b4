/*
 * Resume frame for SubscriptionManager.loadSubscriptionProducts, holding the saved manager, the
 * value delivered on resumption and the label that marks where the method left off.
 */
package app.call;

public final class LoadSubscriptionProductsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SubscriptionManager manager;
    public Object result;
    public int label;
    public final SubscriptionManager owner;

    public LoadSubscriptionProductsContinuation(SubscriptionManager manager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return owner.loadSubscriptionProducts(this);
    }
}
