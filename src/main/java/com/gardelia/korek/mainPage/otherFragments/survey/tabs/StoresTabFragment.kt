/*
 * Hosts the current-survey and previous-survey lists as two pages of a pager, and two buttons
 * choose which page is visible. Its view model carries no state. Status errors and loading changes
 * are ignored here, since each child fragment handles its own.
 */
package com.gardelia.korek.mainPage.otherFragments.survey.tabs

import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.viewModels
import app.locale.setClickListenerSafe as setClickListenerWithParam
import app.core.ui.FragmentTabAdapter
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.databinding.FragmentSurveyTabBinding
import com.gardelia.korek.mainPage.otherFragments.survey.current.SurveyCurrentFragment
import com.gardelia.korek.mainPage.otherFragments.survey.previous.SurveyPreviousFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StoresTabFragment : Hilt_StoresTabFragment<SurveyTabsViewModel>(0) {
    private val binding by t_2(FragmentSurveyTabBinding::class.java, this)
    internal val viewModel: SurveyTabsViewModel by viewModels()

    override fun getViewModel() = viewModel
    override fun getContentView(): View = binding.root

    /**
     * Left empty, so errors that reach this host page through the base class show nothing.
     */
    override fun onStatusError(error: StatusCode) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewpager = binding.pager
        viewpager.apply {
            // The order of the addFragment calls sets the page indexes that the buttons below rely
            // on.
            val adapter = FragmentTabAdapter(this@StoresTabFragment).apply {
                addFragment(SurveyCurrentFragment())
                addFragment(SurveyPreviousFragment())
            }
            setAdapter(adapter)
        }

        // The second button opens previous surveys (page 1) and the first current surveys (page 0).
        binding.secondButton.setClickListenerWithParam { viewpager.currentItem = 1 }
        binding.firstButton.setClickListenerWithParam { viewpager.currentItem = 0 }

        // With swiping disabled, the pages change only through the two buttons.
        viewpager.isUserInputEnabled = false
    }

    /**
     * Left empty, because the child lists show their own loaders.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
    }
}
