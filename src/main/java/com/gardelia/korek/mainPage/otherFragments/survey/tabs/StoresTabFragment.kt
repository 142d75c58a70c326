package com.gardelia.korek.mainPage.otherFragments.survey.tabs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.locale.setClickListenerSafe as setClickListenerWithParam
import app.core.ui.FragmentTabAdapter
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.databinding.FragmentSurveyTabBinding
import com.gardelia.korek.mainPage.otherFragments.survey.current.SurveyCurrentFragment
import com.gardelia.korek.mainPage.otherFragments.survey.previous.SurveyPreviousFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StoresTabFragment : Hilt_StoresTabFragment<SurveyTabsViewModel>(0) {
    private val binding: FragmentSurveyTabBinding by binding()
    internal val viewModel: SurveyTabsViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel
    override fun getContentView(): View = binding.root

    /**
     * Left empty because this screen makes no requests of its own. Each page handles its own
     * errors.
     */
    override fun onStatusError(error: StatusCode) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewpager = binding.viewpager
        viewpager.apply {
            // The order added fixes the page indices used below: 0 is current surveys, 1 is
            // previous.
            val adapter = FragmentTabAdapter(this@StoresTabFragment).apply {
                addFragment(SurveyCurrentFragment())
                addFragment(SurveyPreviousFragment())
            }
            setAdapter(adapter)
        }

        // inactive opens previous surveys (page 1) and active opens current surveys (page 0).
        binding.inactive.setClickListenerWithParam { viewpager.currentItem = 1 }
        binding.active.setClickListenerWithParam { viewpager.currentItem = 0 }

        // With swiping off, pages change only through the two buttons.
        viewpager.isUserInputEnabled = false
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }
}
