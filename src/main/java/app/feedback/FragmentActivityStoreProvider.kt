/*
 * Returns, on demand, the host activity's ViewModel store, default creation extras or default
 * factory, or the fragment itself, chosen by kind.
 */
package app.feedback

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentActivityStoreProvider(val fragment: Fragment, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

	override fun invoke(): Any? {
		return when (this.kind) {
			0, 5, 9, 13, 17, 21, 25 -> fragment.requireActivity().viewModelStore
			1, 6, 10, 14, 18, 22, 26 -> fragment.requireActivity().defaultViewModelCreationExtras
			2, 7, 11, 15, 19, 23, 27 -> fragment.requireActivity().defaultViewModelProviderFactory
			// Kind 4 joins 3, so kinds 5–28 repeat the 0–3 pattern in blocks of four. Every
			// non-fragment kind calls requireActivity and throws if the fragment is detached.
			3, 4, 8, 12, 16, 20, 24, 28 -> fragment
			else -> fragment.requireActivity().viewModelStore
		}
	}
}
