/*
 * Resume frame for SubscriptionManager.purchaseProduct that keeps the manager and an Activity
 * across suspension, along with the resumption result and the label.
 */
package app.call;

import android.app.Activity;

public final class PurchaseProductContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SubscriptionManager manager;
    public Activity activity;
    public Object result;
    public int label;
    public final SubscriptionManager owner;

    public PurchaseProductContinuation(SubscriptionManager subscriptionManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = subscriptionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label tells purchaseProduct that it is resuming this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.purchaseProduct(null, this);
    }
}
