package app.viewmodel.jobs

import androidx.fragment.app.Fragment

/**
 * Supplies, depending on [type], the fragment itself, its arguments, or the hosting
 * activity's view-model store, factory or creation extras.
 */
class FragmentLazyProvider(val fragment: Fragment, val type: Int) : () -> Any {
    /**
     * Several type codes map to the same value. requireActivity throws if the fragment is not
     * attached. Type 6 throws when arguments are null, and unlisted types get the activity's
     * viewModelStore.
     */
    override fun invoke(): Any {
        return when (type) {
            0, 4, 9, 13, 17, 21, 26 -> fragment.requireActivity().defaultViewModelCreationExtras
            1, 5, 10, 14, 18, 22, 27 -> fragment.requireActivity().defaultViewModelProviderFactory
            2, 7, 11, 15, 19, 23, 24, 28 -> fragment
            3, 8, 12, 16, 20, 25 -> fragment.requireActivity().viewModelStore
            6 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment.requireActivity().viewModelStore
        }
    }
}
