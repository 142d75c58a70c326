/*
 * Maps a numeric source either to the fragment itself or to a value looked up through CacheKeys
 * for that fragment. The CacheKeys calls are named after the activity's view model store, creation
 * extras and provider factory. Sources 0 to 27 repeat in blocks of four: remainder 0 gives the
 * fragment, 1 the store call, 2 the creation-extras call and 3 the factory call. 28 and every
 * value outside 0 to 27 give the fragment.
 */
package app.rewards

import androidx.fragment.app.Fragment
import app.cache.CacheKeys

class ViewModelOwnerProvider(
    private val owner: Fragment,
    private val source: Int,
) : () -> Any {
    /**
     * The result is typed Any, so each caller must cast it to the type it expects.
     */
    override fun invoke(): Any =
        when (source) {
            0    -> owner
            // Each CacheKeys call gets the owner plus a text label naming the matching activity
            // property.
            1    -> CacheKeys.requireActivityViewModelStore(owner, "requireActivity().viewModelStore")
            2    -> CacheKeys.requireActivityCreationExtras(owner, "requireActivity().defaultViewModelCreationExtras")
            3    -> CacheKeys.requireActivityProviderFactory(owner, "requireActivity().defaultViewModelProviderFactory")
            4    -> owner
            5    -> CacheKeys.requireActivityViewModelStore(owner, "requireActivity().viewModelStore")
            6    -> CacheKeys.requireActivityCreationExtras(owner, "requireActivity().defaultViewModelCreationExtras")
            7    -> CacheKeys.requireActivityProviderFactory(owner, "requireActivity().defaultViewModelProviderFactory")
            8    -> owner
            9    -> CacheKeys.requireActivityViewModelStore(owner, "requireActivity().viewModelStore")
            10   -> CacheKeys.requireActivityCreationExtras(owner, "requireActivity().defaultViewModelCreationExtras")
            11   -> CacheKeys.requireActivityProviderFactory(owner, "requireActivity().defaultViewModelProviderFactory")
            12   -> owner
            13   -> CacheKeys.requireActivityViewModelStore(owner, "requireActivity().viewModelStore")
            14   -> CacheKeys.requireActivityCreationExtras(owner, "requireActivity().defaultViewModelCreationExtras")
            15   -> CacheKeys.requireActivityProviderFactory(owner, "requireActivity().defaultViewModelProviderFactory")
            16   -> owner
            17   -> CacheKeys.requireActivityViewModelStore(owner, "requireActivity().viewModelStore")
            18   -> CacheKeys.requireActivityCreationExtras(owner, "requireActivity().defaultViewModelCreationExtras")
            19   -> CacheKeys.requireActivityProviderFactory(owner, "requireActivity().defaultViewModelProviderFactory")
            20   -> owner
            21   -> CacheKeys.requireActivityViewModelStore(owner, "requireActivity().viewModelStore")
            22   -> CacheKeys.requireActivityCreationExtras(owner, "requireActivity().defaultViewModelCreationExtras")
            23   -> CacheKeys.requireActivityProviderFactory(owner, "requireActivity().defaultViewModelProviderFactory")
            24   -> owner
            25   -> CacheKeys.requireActivityViewModelStore(owner, "requireActivity().viewModelStore")
            26   -> CacheKeys.requireActivityCreationExtras(owner, "requireActivity().defaultViewModelCreationExtras")
            27   -> CacheKeys.requireActivityProviderFactory(owner, "requireActivity().defaultViewModelProviderFactory")
            // Example: source 13 has remainder 1 and reaches the store call, while 28, -1 and 40
            // all return the fragment.
            28   -> owner
            else -> owner
        }
}
