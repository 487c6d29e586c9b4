/*
 * Resumes a waiting coroutine from purchase callbacks, with meta choosing how the result is read.
 */
package app.call

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreProduct
import kotlinx.coroutines.CancellableContinuation

class PurchaseCallback(private val meta: Int, private val continuation: CancellableContinuation<Any?>) :
  (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    val result = p1
    // Meta 0, 2, 4 read an error, 1 and 3 a product list, others customer info, resuming true.
    when (meta) {
      0, 2, 4 -> this.invoke(result as PurchasesError)
      1, 3 -> this.invoke(result as List<StoreProduct>)
      else -> {
        @Suppress("UNUSED_VARIABLE") val customerInfo = result as CustomerInfo
        continuation.resume(true, null)
      }
    }
  }

  fun invoke(error: PurchasesError) {
    // Errors resume null for meta 0 and 2, false otherwise.
    when (meta) {
      0, 2 -> continuation.resume(null, null)
      else -> continuation.resume(false, null)
    }
  }

  fun invoke(products: List<StoreProduct>) {
    continuation.resume(products.firstOrNull(), null)
  }
}
