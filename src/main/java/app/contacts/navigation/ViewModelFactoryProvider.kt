package app.contacts.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default ViewModel factory, falling back to the fragment's own.
 */
public class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val parentOwner: Lazy<ViewModelStoreOwner>,
    private val caseId: Int
) : () -> ViewModelProvider.Factory {

    /**
     * Provides a ViewModelFactory for creating view models.
     *
     * @return The ViewModelFactory instance.
     */
    public override operator fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved on every call rather than once at construction.
        val owner: ViewModelStoreOwner = this.parentOwner.value
        // An owner without HasDefaultViewModelProviderFactory gives null here, so the fragment's
        // own default factory is used.
        val factoryOwner: HasDefaultViewModelProviderFactory? =
            owner as? HasDefaultViewModelProviderFactory
        val factory: ViewModelProvider.Factory? =
            factoryOwner?.defaultViewModelProviderFactory
        return factory
            ?: this.fragment.defaultViewModelProviderFactory
    }
}
