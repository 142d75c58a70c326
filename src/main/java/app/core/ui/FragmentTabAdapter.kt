package app.core.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.f
import com.gardelia.korek.base.BaseFragment

class FragmentTabAdapter(fragment: Fragment) : f(fragment) {
    val fragments = ArrayList<BaseFragment>()

    override fun getItemCount(): Int = fragments.size

    /**
     * Adding does not notify the adapter, so fragments must be added before it is attached.
     */
    fun addFragment(fragment: BaseFragment) {
        fragments.add(fragment)
    }
}
