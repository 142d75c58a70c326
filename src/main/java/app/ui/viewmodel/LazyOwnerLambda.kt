package app.ui.viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.util.LazyValue
import app.viewmodel.EmptyCreationExtras

// Shared producer reading from a lazily resolved owner; kind selects store or creation extras.
class LazyOwnerLambda(
    val lazyOwner: LazyValue<ViewModelStoreOwner>,
    val kind: Int
) : () -> Any? {
    /**
     * For kind 0 to 28, even kinds give the owner's ViewModelStore and odd kinds its default
     * CreationExtras. Any other kind, odd or even, falls to else and gives creation extras. For
     * example, 30 gives extras, not the store.
     */
    override fun invoke(): Any? = when (kind) {
        // The owner is read when the producer runs, not when this lambda is built, so it must be
        // available by then.
        0 -> lazyOwner.getValue().viewModelStore
        // An owner without a default factory gives EmptyCreationExtras instead of null, so the
        // extras branches never return null.
        1 -> (lazyOwner.getValue() as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        2 -> lazyOwner.getValue().viewModelStore
        3 -> (lazyOwner.getValue() as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        4 -> lazyOwner.getValue().viewModelStore
        5 -> (lazyOwner.getValue() as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        6 -> lazyOwner.getValue().viewModelStore
        7 -> (lazyOwner.getValue() as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        8 -> lazyOwner.getValue().viewModelStore
        9 -> (lazyOwner.getValue() as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        10 -> lazyOwner.getValue().viewModelStore
        11 -> (lazyOwner.getValue() as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        12 -> lazyOwner.getValue().viewModelStore
        13 -> (lazyOwner.getValue() as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        14 -> lazyOwner.getValue().viewModelStore
        15 -> (lazyOwner.getValue() as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        16 -> lazyOwner.getValue().viewModelStore
        17 -> (lazyOwner.getValue() as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        18 -> lazyOwner.getValue().viewModelStore
        19 -> (lazyOwner.getValue() as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        20 -> lazyOwner.getValue().viewModelStore
        21 -> (lazyOwner.getValue() as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        22 -> lazyOwner.getValue().viewModelStore
        23 -> (lazyOwner.getValue() as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        24 -> lazyOwner.getValue().viewModelStore
        25 -> (lazyOwner.getValue() as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        26 -> lazyOwner.getValue().viewModelStore
        27 -> (lazyOwner.getValue() as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
        28 -> lazyOwner.getValue().viewModelStore
        else -> (lazyOwner.getValue() as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: EmptyCreationExtras
    }
}
