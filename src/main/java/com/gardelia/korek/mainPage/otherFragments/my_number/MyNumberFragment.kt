/*
 * Shows a pager whose three pages are, in order, the number search, the customer info form and the
 * summary, and builds it once the view exists. The fragment's view model is scoped to the fragment
 * itself, while MainViewModel is shared with the hosting activity. The loading and status hooks
 * are empty, so this fragment draws no loading or error state of its own.
 */
package com.gardelia.korek.mainPage.otherFragments.my_number

import app.core.ui.FragmentTabAdapter
import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.databinding.FragmentMyNumberBinding
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.customer_info.CustomerInfoFragment
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.search_number.SearchNumberFragment
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.summary.SummaryFragment
import dagger.hilt.android.AndroidEntryPoint
import app.locale.applyLayoutDirection

@AndroidEntryPoint
class MyNumberFragment : Hilt_MyNumberFragment<MyNumberViewModel>(0) {

    private val binding by t_2(FragmentMyNumberBinding::class.java, this)
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Created lazily on first access and kept for this fragment's lifetime; getViewModel hands
     * this same instance to the base class.
     */
    private val myNumberViewModel: MyNumberViewModel by viewModels()
    override fun getViewModel(): MyNumberViewModel = myNumberViewModel
    override fun getContentView(): View = binding.root
    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onStatusError(status: StatusCode) {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyLayoutDirection()

        binding.mViewPager.apply {
            adapter = FragmentTabAdapter(this@MyNumberFragment).apply {
                // The order of the addFragment calls sets the page positions: search is first and
                // summary last.
                addFragment(SearchNumberFragment())
                addFragment(CustomerInfoFragment())
                addFragment(SummaryFragment())
            }
        }
    }
}
