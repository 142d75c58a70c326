/*
 * Gives one zero-argument function type to several lazy ViewModel lookups, each instance fixed to
 * one kind when built. Nothing is cached, so every call reads the activity again and needs the
 * fragment to be attached, since requireActivity throws otherwise.
 */
package app.devices

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Supplies, chosen by [kind], the fragment itself or its activity's
 * default view model factory, view model store or creation extras.
 */
class FragmentViewModelLambda(private val fragment: Fragment, private val kind: Int) : Lambda<Any>(0), () -> Any {
    /**
     * From 2 to 28 the kind modulo 4 picks the result: 1 the factory, 2 the fragment, 3 the store,
     * 0 the extras, so 7 gives the store and 28 the extras. Kind 0 gives the factory, kind 1 the
     * fragment, and any other value falls back to the factory.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().defaultViewModelProviderFactory
        1 -> fragment
        2 -> fragment
        3 -> fragment.requireActivity().viewModelStore
        4 -> fragment.requireActivity().defaultViewModelCreationExtras
        5 -> fragment.requireActivity().defaultViewModelProviderFactory
        6 -> fragment
        7 -> fragment.requireActivity().viewModelStore
        8 -> fragment.requireActivity().defaultViewModelCreationExtras
        9 -> fragment.requireActivity().defaultViewModelProviderFactory
        10 -> fragment
        11 -> fragment.requireActivity().viewModelStore
        12 -> fragment.requireActivity().defaultViewModelCreationExtras
        13 -> fragment.requireActivity().defaultViewModelProviderFactory
        14 -> fragment
        15 -> fragment.requireActivity().viewModelStore
        16 -> fragment.requireActivity().defaultViewModelCreationExtras
        17 -> fragment.requireActivity().defaultViewModelProviderFactory
        18 -> fragment
        19 -> fragment.requireActivity().viewModelStore
        20 -> fragment.requireActivity().defaultViewModelCreationExtras
        21 -> fragment.requireActivity().defaultViewModelProviderFactory
        22 -> fragment
        23 -> fragment.requireActivity().viewModelStore
        24 -> fragment.requireActivity().defaultViewModelCreationExtras
        25 -> fragment.requireActivity().defaultViewModelProviderFactory
        26 -> fragment
        27 -> fragment.requireActivity().viewModelStore
        28 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
