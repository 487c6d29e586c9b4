/*
 * Chooses and purchases a subscription product through the shared Purchases instance. Free-trial
 * eligibility from the service picks the premium or basic product id, loadSubscriptionProducts
 * fetches that product, and purchaseProduct buys it, reporting whether the Pro entitlement is
 * active afterwards. Each library callback is bridged to a suspending call with
 * suspendCancellableCoroutine.
 */
package app.call

import android.app.Activity
import android.content.Context
import com.teldalio.teldalio.utils.EMResult
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getProductsWith
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.purchaseWith
import app.contacts.SubscriptionService
import kotlinx.coroutines.suspendCancellableCoroutine

class SubscriptionManager(context: Context, val service: SubscriptionService) {

    val premiumProductId = "teldalio_499_1m_7d_0"
    val basicProductId = "teldalio_099_1m"

    /**
     * Entitlement key that ResultCallback checks after a purchase to decide the Boolean result.
     */
    val proEntitlementId = "Pro"

    /**
     * Returns null if eligibility lookup fails, the product fetch errors, or no product comes
     * back.
     */
    suspend fun loadSubscriptionProducts(): StoreProduct? {
        val eligibilityResult = service.isFreeTrialEligible()
        val isEligible = when (eligibilityResult) {
            is EMResult.Success -> eligibilityResult.data
            is EMResult.Error -> return null
        }

        // Eligible users get the premium product id, everyone else the basic one.
        val productId = if (isEligible) premiumProductId else basicProductId

        return suspendCancellableCoroutine { continuation ->
            Purchases.sharedInstance.getProductsWith(
                listOf(productId),
                { continuation.resume(null, null) },
                { products -> continuation.resume(products.firstOrNull(), null) }
            )
        }
    }


    /**
     * An eligibility error counts as not eligible.
     */
    suspend fun checkEligibility(): Boolean {
        val result = service.isFreeTrialEligible()
        return if (result is EMResult.Success) {
            result.data
        } else false
    }


    /**
     * Returns false without a product or on purchase error; otherwise true only if Pro is active.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun purchaseProduct(activity: Activity): Boolean {
        val product = loadSubscriptionProducts() ?: return false

        return suspendCancellableCoroutine { continuation ->
            Purchases.sharedInstance.purchaseWith(
                PurchaseParams.Builder(activity, product).build(),
                onError = { _, _ -> continuation.resume(false, null) },
                onSuccess = ResultCallback(0, this, continuation) as (StoreTransaction?, CustomerInfo) -> Unit
            )
        }
    }

    suspend fun fetchCustomerInfo(): PermissionCheckResult =
        suspendCancellableCoroutine { continuation ->
            Purchases.sharedInstance.getCustomerInfo(
                SubscriptionCallback(this, continuation)
            )
        }

}
