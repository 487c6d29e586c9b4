package app.listeners

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import billing.BillingResults
import constants.AppConstants

// Even kinds up to 16 yield creation extras, all other kinds a view model store.
class ViewModelStoreProvider(private val owner: Lazy<*>, private val kind: Int) : () -> Any? {

    /**
     * The owner is resolved again on every call, so each invocation reads the current store or
     * extras instead of a cached one.
     */
    override fun invoke() = when (kind) {
        // Kind 0 is even but still returns a view model store, not creation extras.
        0 -> viewModelStore()
        1 -> viewModelStore()
        2 -> creationExtras()
        3 -> viewModelStore()
        4 -> creationExtras()
        5 -> viewModelStore()
        6 -> creationExtras()
        7 -> viewModelStore()
        8 -> creationExtras()
        9 -> viewModelStore()
        10 -> creationExtras()
        11 -> viewModelStore()
        12 -> creationExtras()
        13 -> viewModelStore()
        14 -> creationExtras()
        15 -> viewModelStore()
        16 -> creationExtras()
        17 -> viewModelStore()
        18 -> viewModelStore()
        19 -> viewModelStore()
        20 -> viewModelStore()
        21 -> viewModelStore()
        22 -> viewModelStore()
        23 -> viewModelStore()
        24 -> viewModelStore()
        25 -> viewModelStore()
        26 -> viewModelStore()
        27 -> viewModelStore()
        28 -> viewModelStore()
        else -> viewModelStore()
    }

    /**
     * Reached for kind 0, odd kinds, and every kind from 17 up or below 0. Odd kinds 1 to 15
     * resolve the owner through BillingResults, and all others through AppConstants.
     */
    private fun viewModelStore(): ViewModelStore = when (kind) {
        0 -> AppConstants.resolveOwner(owner).viewModelStore
        1 -> BillingResults.resolveOwner(owner).viewModelStore
        3 -> BillingResults.resolveOwner(owner).viewModelStore
        5 -> BillingResults.resolveOwner(owner).viewModelStore
        7 -> BillingResults.resolveOwner(owner).viewModelStore
        9 -> BillingResults.resolveOwner(owner).viewModelStore
        11 -> BillingResults.resolveOwner(owner).viewModelStore
        13 -> BillingResults.resolveOwner(owner).viewModelStore
        15 -> BillingResults.resolveOwner(owner).viewModelStore
        17 -> AppConstants.resolveOwner(owner).viewModelStore
        18 -> AppConstants.resolveOwner(owner).viewModelStore
        19 -> AppConstants.resolveOwner(owner).viewModelStore
        20 -> AppConstants.resolveOwner(owner).viewModelStore
        21 -> AppConstants.resolveOwner(owner).viewModelStore
        22 -> AppConstants.resolveOwner(owner).viewModelStore
        23 -> AppConstants.resolveOwner(owner).viewModelStore
        24 -> AppConstants.resolveOwner(owner).viewModelStore
        25 -> AppConstants.resolveOwner(owner).viewModelStore
        26 -> AppConstants.resolveOwner(owner).viewModelStore
        27 -> AppConstants.resolveOwner(owner).viewModelStore
        28 -> AppConstants.resolveOwner(owner).viewModelStore
        else -> AppConstants.resolveOwner(owner).viewModelStore
    }

    /**
     * Reached only for even kinds 2 to 16. Every branch resolves the owner through BillingResults,
     * so the result does not vary with kind.
     */
    private fun creationExtras(): CreationExtras = when (kind) {
        2 -> BillingResults.resolveOwner(owner).defaultViewModelCreationExtras
        4 -> BillingResults.resolveOwner(owner).defaultViewModelCreationExtras
        6 -> BillingResults.resolveOwner(owner).defaultViewModelCreationExtras
        8 -> BillingResults.resolveOwner(owner).defaultViewModelCreationExtras
        10 -> BillingResults.resolveOwner(owner).defaultViewModelCreationExtras
        12 -> BillingResults.resolveOwner(owner).defaultViewModelCreationExtras
        14 -> BillingResults.resolveOwner(owner).defaultViewModelCreationExtras
        else -> BillingResults.resolveOwner(owner).defaultViewModelCreationExtras
    }
}
