/*
 * Supplies, by a fixed mode number, one value drawn from a fragment: its hosting activity's
 * ViewModelStore, the activity's default creation extras or default provider factory, or the
 * fragment itself. Each call to invoke reads the value from the activity at that moment.
 */
package app.offers7

import androidx.fragment.app.Fragment

internal class FragmentSourceLambda(
    val `$this_source`: Fragment,
    val `$mode`: Int,
) : Function0<Any?> {
  public override fun invoke(): Any? = when (`$mode`) {
    // Modes 0, 4, 10, 14 and 18 return extras; 1, 5, 11, 15 and 19 return the factory; 3, 9, 13
    // and 17 return the store; every other value returns the fragment. requireActivity throws when
    // the fragment is detached.
    0 -> `$this_source`.requireActivity().defaultViewModelCreationExtras

    1 -> `$this_source`.requireActivity().defaultViewModelProviderFactory

    2 -> `$this_source`

    3 -> `$this_source`.requireActivity().viewModelStore

    4 -> `$this_source`.requireActivity().defaultViewModelCreationExtras

    5 -> `$this_source`.requireActivity().defaultViewModelProviderFactory

    6 -> `$this_source`

    7 -> `$this_source`

    8 -> `$this_source`

    9 -> `$this_source`.requireActivity().viewModelStore

    10 -> `$this_source`.requireActivity().defaultViewModelCreationExtras

    11 -> `$this_source`.requireActivity().defaultViewModelProviderFactory

    12 -> `$this_source`

    13 -> `$this_source`.requireActivity().viewModelStore

    14 -> `$this_source`.requireActivity().defaultViewModelCreationExtras

    15 -> `$this_source`.requireActivity().defaultViewModelProviderFactory

    16 -> `$this_source`

    17 -> `$this_source`.requireActivity().viewModelStore

    18 -> `$this_source`.requireActivity().defaultViewModelCreationExtras

    19 -> `$this_source`.requireActivity().defaultViewModelProviderFactory

    else -> `$this_source`
  }
}
