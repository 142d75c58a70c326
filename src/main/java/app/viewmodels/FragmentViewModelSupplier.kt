/*
 * Every call resolves its value fresh from the fragment, so a supplier built before attachment
 * still works once the fragment has an activity. Kinds follow a mostly repeating order of extras,
 * factory, fragment and store. Any kind outside 0 to 28 falls to the view model store.
 */
package app.viewmodels

import androidx.fragment.app.Fragment

// Supplies the activity's view model store, factory or creation extras, the fragment itself,
// or the fragment's arguments, depending on kind.
class FragmentViewModelSupplier(private val fragment: Fragment, private val kind: Int) : () -> Any {
    /**
     * Activity-backed kinds call requireActivity, which throws IllegalStateException if the
     * fragment is not attached to an activity at invoke time.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> return fragment.requireActivity().defaultViewModelCreationExtras
            1 -> return fragment.requireActivity().defaultViewModelProviderFactory
            2 -> return fragment
            3 -> return fragment.requireActivity().viewModelStore
            4 -> return fragment.requireActivity().defaultViewModelCreationExtras
            5 -> return fragment.requireActivity().defaultViewModelProviderFactory
            6 -> return fragment
            7 -> return fragment.requireActivity().viewModelStore
            8 -> return fragment.requireActivity().defaultViewModelCreationExtras
            9 -> return fragment.requireActivity().defaultViewModelProviderFactory
            10 -> return fragment
            11 -> return fragment.requireActivity().viewModelStore
            12 -> return fragment.requireActivity().defaultViewModelCreationExtras
            13 -> return fragment.requireActivity().defaultViewModelProviderFactory
            14 -> return fragment
            // Kinds 14 and 15 both return the fragment, which shifts the pattern so 16 is the
            // store and 17 the extras.
            15 -> return fragment
            16 -> return fragment.requireActivity().viewModelStore
            17 -> return fragment.requireActivity().defaultViewModelCreationExtras
            18 -> return fragment.requireActivity().defaultViewModelProviderFactory
            // Only kind 19 returns the arguments Bundle, and it throws rather than return null
            // when none were set.
            19 -> return fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            20 -> return fragment
            21 -> return fragment.requireActivity().viewModelStore
            22 -> return fragment.requireActivity().defaultViewModelCreationExtras
            23 -> return fragment.requireActivity().defaultViewModelProviderFactory
            24 -> return fragment
            25 -> return fragment.requireActivity().viewModelStore
            26 -> return fragment.requireActivity().defaultViewModelCreationExtras
            27 -> return fragment.requireActivity().defaultViewModelProviderFactory
            28 -> return fragment
            else -> return fragment.requireActivity().viewModelStore
        }
    }

}
