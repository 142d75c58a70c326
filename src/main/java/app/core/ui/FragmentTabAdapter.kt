/*
 * Serves ViewPager2 pages from a list filled through addFragment; the item count and each page
 * come directly from that list.
 */
package app.core.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gardelia.korek.base.BaseFragment

class FragmentTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    val fragments = ArrayList<BaseFragment<*>>()

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the stored instance itself, not a new one.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    fun addFragment(fragment: BaseFragment<*>) {
        fragments.add(fragment)
    }
}
