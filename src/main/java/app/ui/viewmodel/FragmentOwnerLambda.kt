/*
 * Returns one of four fragment-related values, chosen by kind, for code that builds view models.
 * kind cycles with period four: remainder 0 gives the fragment itself, 1 its view model store, 2
 * its creation extras and 3 its provider factory. The last three are each fetched through
 * CacheKeys.
 */
package app.ui.viewmodel

import androidx.fragment.app.Fragment
import app.cache.CacheKeys

// Shared producer for activity-scoped view models; kind selects the returned value.
class FragmentOwnerLambda(
    val fragment: Fragment,
    val kind: Int
) : () -> Any? {
    /**
     * The result is typed Any?, so the caller must cast it to what its kind yields. For example,
     * kind 10 leaves remainder 2 and returns the creation extras.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> fragment
        // Each CacheKeys call receives the fragment together with a fixed label string.
        1 -> CacheKeys.requireViewModelStore(fragment, "requireActivity().viewModelStore")
        2 -> CacheKeys.requireCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        3 -> CacheKeys.requireProviderFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
        4 -> fragment
        5 -> CacheKeys.requireViewModelStore(fragment, "requireActivity().viewModelStore")
        6 -> CacheKeys.requireCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        7 -> CacheKeys.requireProviderFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
        8 -> fragment
        9 -> CacheKeys.requireViewModelStore(fragment, "requireActivity().viewModelStore")
        10 -> CacheKeys.requireCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        11 -> CacheKeys.requireProviderFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
        12 -> fragment
        13 -> CacheKeys.requireViewModelStore(fragment, "requireActivity().viewModelStore")
        14 -> CacheKeys.requireCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        15 -> CacheKeys.requireProviderFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
        16 -> fragment
        17 -> CacheKeys.requireViewModelStore(fragment, "requireActivity().viewModelStore")
        18 -> CacheKeys.requireCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        19 -> CacheKeys.requireProviderFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
        20 -> fragment
        21 -> CacheKeys.requireViewModelStore(fragment, "requireActivity().viewModelStore")
        22 -> CacheKeys.requireCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        23 -> CacheKeys.requireProviderFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
        24 -> fragment
        25 -> CacheKeys.requireViewModelStore(fragment, "requireActivity().viewModelStore")
        26 -> CacheKeys.requireCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        27 -> CacheKeys.requireProviderFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
        // Explicit cases stop at 28. Any larger or negative kind falls to else and returns the
        // view model store, whatever its remainder.
        28 -> fragment
        else -> CacheKeys.requireViewModelStore(fragment, "requireActivity().viewModelStore")
    }
}
