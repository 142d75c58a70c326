/*
 * Supplies a view model store or creation extras, picked by kind, from an owner that is resolved
 * lazily. Even kinds up to 28 return the owner's viewModelStore, and odd kinds up to 27 return its
 * default creation extras. Reading lazyOwner.value initializes the Lazy on first use. The owner
 * must therefore be resolvable when invoke runs, not when this object is built.
 */
package app.ui.viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras.Empty as EmptyCreationExtras

// Shared producer reading from a lazily resolved owner; kind selects store or creation extras.
class LazyOwnerLambda(
    val lazyOwner: Lazy<ViewModelStoreOwner>,
    val kind: Int
) : () -> Any? {
    /**
     * The return type is Any?, and the caller casts by kind: kind 13 is odd and yields creation
     * extras, while kind 14 yields the store.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> lazyOwner.value.viewModelStore
        // Owners that do not implement HasDefaultViewModelProviderFactory have no default extras,
        // so CreationExtras.Empty is returned in their place.
        1 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        2 -> lazyOwner.value.viewModelStore
        3 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        4 -> lazyOwner.value.viewModelStore
        5 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        6 -> lazyOwner.value.viewModelStore
        7 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        8 -> lazyOwner.value.viewModelStore
        9 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        10 -> lazyOwner.value.viewModelStore
        11 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        12 -> lazyOwner.value.viewModelStore
        13 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        14 -> lazyOwner.value.viewModelStore
        15 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        16 -> lazyOwner.value.viewModelStore
        17 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        18 -> lazyOwner.value.viewModelStore
        19 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        20 -> lazyOwner.value.viewModelStore
        21 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        22 -> lazyOwner.value.viewModelStore
        23 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        24 -> lazyOwner.value.viewModelStore
        25 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        26 -> lazyOwner.value.viewModelStore
        27 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        // kind 28 is the last explicit case. Any kind above 28 or below 0, even one such as 30,
        // falls to else and returns creation extras rather than the store.
        28 -> lazyOwner.value.viewModelStore
        else -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
    }
}
