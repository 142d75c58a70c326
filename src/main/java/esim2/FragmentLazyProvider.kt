/*
 * Implements a no-argument function whose result depends on mode, for lazy lookups tied to a
 * fragment. Modes cycle through the fragment itself, the host activity's ViewModelStore, its
 * default creation extras and its default factory, with 12 returning the arguments instead. Every
 * activity branch calls requireActivity, so invoking it before attachment throws
 * IllegalStateException. The cast to T is unchecked, so a T that does not match the mode's type
 * fails where the value is used.
 */
package esim2

import androidx.fragment.app.Fragment

// Supplies the fragment, its activity's ViewModel store, creation extras or factory, or the fragment arguments, by mode.
internal class FragmentLazyProvider<T : Any>(val fragment:Fragment,val mode:Int) : Function0<T> {
    override fun invoke(): T {
        return when(mode){
            0->{fragment}
            1->{fragment.requireActivity().viewModelStore}
            2->{fragment.requireActivity().defaultViewModelCreationExtras}
            3->{fragment.requireActivity().defaultViewModelProviderFactory}
            4->{fragment}
            5->{fragment.requireActivity().viewModelStore}
            6->{fragment.requireActivity().defaultViewModelCreationExtras}
            7->{fragment.requireActivity().defaultViewModelProviderFactory}
            8->{fragment}
            9->{fragment.requireActivity().viewModelStore}
            10->{fragment.requireActivity().defaultViewModelCreationExtras}
            11->{fragment.requireActivity().defaultViewModelProviderFactory}
            // This is the only branch reading arguments. A fragment without them throws instead of
            // returning null.
            12->{fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")}
            13->{fragment}
            14->{fragment.requireActivity().viewModelStore}
            15->{fragment.requireActivity().defaultViewModelCreationExtras}
            16->{fragment.requireActivity().defaultViewModelProviderFactory}
            // Modes 17 and 18 both return the fragment, so the cycle shifts by one from here.
            17->{fragment}
            18->{fragment}
            19->{fragment.requireActivity().viewModelStore}
            20->{fragment.requireActivity().defaultViewModelCreationExtras}
            21->{fragment.requireActivity().defaultViewModelProviderFactory}
            22->{fragment}
            23->{fragment.requireActivity().viewModelStore}
            24->{fragment.requireActivity().defaultViewModelCreationExtras}
            25->{fragment.requireActivity().defaultViewModelProviderFactory}
            26->{fragment}
            27->{fragment.requireActivity().viewModelStore}
            28->{fragment.requireActivity().defaultViewModelCreationExtras}
            else->{fragment.requireActivity().defaultViewModelProviderFactory}

        } as T
    }
}
