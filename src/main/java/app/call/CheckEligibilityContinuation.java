/*
 * Resume frame for SubscriptionManager.checkEligibility, holding only the delivered result and the
 * label that the method continues from.
 */
package app.call;

public final class CheckEligibilityContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SubscriptionManager owner;

    public CheckEligibilityContinuation(SubscriptionManager subscriptionManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = subscriptionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks this call into checkEligibility as a resumption.
        this.label |= Integer.MIN_VALUE;
        return owner.checkEligibility(this);
    }
}
