/*
 * Immutable result of a purchase check combining a required status, an optional store product and
 * a pending flag.
 */
package app.subscription;

import com.revenuecat.purchases.models.StoreProduct;

import app.call.PermissionCheckResult;

public final class PurchaseState {
    public final boolean pending;
    public final StoreProduct product;
    public final PermissionCheckResult status;

    public PurchaseState(PermissionCheckResult status, StoreProduct storeProduct, boolean pending) {
        // Only status is checked; a null product is accepted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.product = storeProduct;
        this.pending = pending;
    }
}
