/*
 * Bridges the RevenueCat customer-info callback to a suspended coroutine. It resumes the waiting
 * continuation with SUBSCRIBED, UNSUBSCRIBED or ERROR, depending on the owner's pro entitlement.
 */
package app.call;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

import kotlinx.coroutines.CancellableContinuation;

public final class SubscriptionCallback implements ReceiveCustomerInfoCallback {
    public final SubscriptionManager owner;

    public final CancellableContinuation<PermissionCheckResult> continuation;

    public SubscriptionCallback(SubscriptionManager subscriptionManager, CancellableContinuation<PermissionCheckResult> continuation) {
        this.owner = subscriptionManager;
        this.continuation = continuation;
    }

    @Override
    public final void onError(PurchasesError purchasesError) {
        PermissionCheckResult error = PermissionCheckResult.ERROR;
        // Any purchases error becomes ERROR without detail, and the null cancellation handler
        // means nothing extra runs if the continuation was already cancelled.
        this.continuation.resume(error, (kotlin.jvm.functions.Function1<Throwable, kotlin.Unit>) null);
    }

    @Override
    public final void onReceived(CustomerInfo customerInfo) {
        EntitlementInfo entitlementInfo = customerInfo.getEntitlements().get(owner.getProEntitlementId());

        // A missing entitlement and an inactive one both count as unsubscribed, so only an active
        // entitlement gives SUBSCRIBED.
        boolean subscribed = entitlementInfo != null && entitlementInfo.isActive();

        PermissionCheckResult status;
        if (subscribed) {
            status = PermissionCheckResult.SUBSCRIBED;
        } else {
            status = PermissionCheckResult.UNSUBSCRIBED;
        }

        this.continuation.resume(status, (kotlin.jvm.functions.Function1<Throwable, kotlin.Unit>) null);
    }
}
