/*
 * Returns one value tied to the fragment's host activity each time it is invoked, with kind
 * choosing which value, so it can serve as a lazy supplier for view-model lookups.
 */
package app.callbacks

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import app.cache.CacheKeys

// kind selects which value of the fragment's activity invoke() yields.
class FragmentViewModelSource(@JvmField val fragment: Fragment, @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // For kinds 0 to 28, the remainder mod 4 decides: 0 gives the store, 2 the factory and
            // 3 the fragment itself, while any other kind, such as 9 or 30, gets the creation
            // extras.
            0, 4, 8, 12, 16, 20, 24, 28 -> return CacheKeys.activityViewModelStore(fragment, "requireActivity().viewModelStore")
            2, 6, 10, 14, 18, 22, 26 -> return CacheKeys.activityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
            3, 7, 11, 15, 19, 23, 27 -> return fragment
            else -> return CacheKeys.activityCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
        }
    }
}
