/*
 * Serves as a two-argument callback whose behaviour depends on meta: reporting Pro entitlement,
 * filling an array, or comparing its arguments.
 */
package app.call

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import kotlinx.coroutines.CancellableContinuation
import kotlin.jvm.internal.Ref

class ResultCallback(private val meta: Int, private val owner: Any, private val continuation: Any) :
  Function2<Any?, Any?, Any?> {
  override fun invoke(param: Any?, info: Any?): Any? {
    when (meta) {
      0 -> {
        val _this = owner as SubscriptionManager
        @Suppress("UNUSED_VARIABLE") val transaction = param as StoreTransaction?
        val customerInfo = info as CustomerInfo
        // Pro counts only if the entitlement exists and is active; a missing one resumes false.
        val entitlement = customerInfo.entitlements[_this.proEntitlementId]
        val isPro = entitlement?.isActive == true
        (continuation as CancellableContinuation<Boolean>).resume(isPro, null)
        return Unit
      }
      1 -> {
        val arr = owner as Array<Any?>
        // Post-increment: with the counter at 2, info goes to arr[2] and the counter becomes 3.
        val idx = (continuation as Ref.IntRef).element++
        arr[idx] = info
        return Unit
      }
      else -> return (param == owner && info == continuation)
    }
  }
}
