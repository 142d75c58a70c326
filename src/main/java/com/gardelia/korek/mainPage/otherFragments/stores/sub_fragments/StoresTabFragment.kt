package com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments

import app.core.ui.FragmentTabAdapter
import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.viewModels
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.databinding.FragmentStoresTabBinding
import com.gardelia.korek.mainPage.otherFragments.stores.StoresTabViewModel
import com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments.stores.StoresFragment
import com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments.stores_map.StoresMapFragment
import com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments.stores_map.StoresHuaweiMapFragment
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability
import app.locale.setClickListenerSafe

class StoresTabFragment : Hilt_StoresTabFragment<StoresTabViewModel>(0) {
    private val binding: FragmentStoresTabBinding by t_2(FragmentStoresTabBinding::class.java, this)

    internal val viewModel: StoresTabViewModel by viewModels()

    override fun getViewModel() = viewModel

    override fun getContentView(): View? = binding.root

    /**
     * Errors are not handled on this screen. Each child fragment handles its own.
     */
    override fun onStatusError(code: StatusCode) {
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.run {
            // The order of pages matters: the map is index 0 and the list is index 1, which the
            // two buttons below rely on.
            // A phone with Huawei's mobile services gets Huawei's map, others Google's.
            val huawei = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == ConnectionResult.SUCCESS
            adapter = FragmentTabAdapter(this@StoresTabFragment).apply {
                addFragment(if (huawei) StoresHuaweiMapFragment() else StoresMapFragment())
                addFragment(StoresFragment())
            }
            binding.firstRadioButton.setClickListenerSafe { currentItem = 0 }
            binding.secondRadioButton.setClickListenerSafe { currentItem = 1 }
            // Swiping is off, so the page changes only through the two buttons.
            isUserInputEnabled = false
        }
    }

    /**
     * Loading state is ignored here.
     */
    override fun onLoadingChanged(state: Boolean) {
    }
}
