package notification

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// Supplies, by kind, the fragment itself, its arguments, or parts of the
// hosting activity's view model setup.
class FragmentStoreSupplier(
    val fragment: Fragment,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Kinds are grouped by return value. An unlisted kind falls back to the activity's provider
     * factory, like kinds 1, 9, 13, 17, 21 and 25.
     */
    override fun invoke(): Any? = when (kind) {
        0, 8, 12, 16, 20, 24, 28 -> fragment.requireActivity().defaultViewModelCreationExtras
        1, 9, 13, 17, 21, 25     -> fragment.requireActivity().defaultViewModelProviderFactory
        2, 3, 4, 6, 10, 14,
        18, 22, 26               -> fragment                             // returns the Fragment instance itself
        // Kind 5 is the only kind that can throw, and it throws when the fragment has no
        // arguments.
        5                        -> fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
        7, 11, 15, 19, 23, 27    -> fragment.requireActivity().viewModelStore
        else                     -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
