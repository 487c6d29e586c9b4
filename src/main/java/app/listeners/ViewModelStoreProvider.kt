/*
 * Returns, on each call, either the ViewModelStore or the default CreationExtras of an owner held
 * in a Lazy, with the kind picking which. Both paths read owner.value on every call, so the Lazy
 * is resolved at the first invocation. Each path casts the owner to the interface it needs and
 * throws ClassCastException if the owner lacks it.
 */
package app.listeners

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner

// Even kinds up to 16 yield creation extras, all other kinds a view model store.
class ViewModelStoreProvider(private val owner: Lazy<*>, private val kind: Int) : () -> Any? {

    override fun invoke() = when (kind) {
        // Kind 0 is even but goes to the store path; only kinds 2, 4, 6 and so on up to 16 reach
        // creationExtras.
        0 -> viewModelStore()
        1 -> viewModelStore()
        // Example: kind 4 routes here to creationExtras and returns the owner's
        // defaultViewModelCreationExtras.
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
        // From 17 upward, and for negative kinds through else, every kind returns the store; for
        // example, kind 18 yields the owner's ViewModelStore.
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
     * All branches perform the same read, so the kind only matters for routing in invoke, not for
     * the value returned here.
     */
    private fun viewModelStore(): ViewModelStore = when (kind) {
        0 -> (owner.value as ViewModelStoreOwner).viewModelStore
        1 -> (owner.value as ViewModelStoreOwner).viewModelStore
        3 -> (owner.value as ViewModelStoreOwner).viewModelStore
        5 -> (owner.value as ViewModelStoreOwner).viewModelStore
        7 -> (owner.value as ViewModelStoreOwner).viewModelStore
        9 -> (owner.value as ViewModelStoreOwner).viewModelStore
        11 -> (owner.value as ViewModelStoreOwner).viewModelStore
        13 -> (owner.value as ViewModelStoreOwner).viewModelStore
        15 -> (owner.value as ViewModelStoreOwner).viewModelStore
        17 -> (owner.value as ViewModelStoreOwner).viewModelStore
        18 -> (owner.value as ViewModelStoreOwner).viewModelStore
        19 -> (owner.value as ViewModelStoreOwner).viewModelStore
        20 -> (owner.value as ViewModelStoreOwner).viewModelStore
        21 -> (owner.value as ViewModelStoreOwner).viewModelStore
        22 -> (owner.value as ViewModelStoreOwner).viewModelStore
        23 -> (owner.value as ViewModelStoreOwner).viewModelStore
        24 -> (owner.value as ViewModelStoreOwner).viewModelStore
        25 -> (owner.value as ViewModelStoreOwner).viewModelStore
        26 -> (owner.value as ViewModelStoreOwner).viewModelStore
        27 -> (owner.value as ViewModelStoreOwner).viewModelStore
        28 -> (owner.value as ViewModelStoreOwner).viewModelStore
        else -> (owner.value as ViewModelStoreOwner).viewModelStore
    }

    /**
     * Called only for even kinds 2 to 16; kind 16 has no branch of its own and falls to else,
     * which gives the same extras as the listed ones.
     */
    private fun creationExtras(): CreationExtras = when (kind) {
        2 -> (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        4 -> (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        6 -> (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        8 -> (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        10 -> (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        12 -> (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        14 -> (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        else -> (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
    }
}
