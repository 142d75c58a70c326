/*
 * Shows two pages in a pager, the profile page and the controls page, and switches between them
 * only through the two tab buttons, because swiping is turned off once the pager is set up.
 */
package com.gardelia.korek.mainPage.otherFragments.profile.tabs

import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.viewModels
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.databinding.FragmentProfileTabsBinding
import com.gardelia.korek.mainPage.otherFragments.profile.controls.ProfileControlsFragment
import com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileFragment
import dagger.hilt.android.AndroidEntryPoint
import app.core.ui.FragmentTabAdapter
import app.locale.setClickListenerSafe as onClick

@AndroidEntryPoint
class ProfileTabsFragment : Hilt_ProfileTabsFragment<ProfileTabsViewModel>(0) {
    private val binding: FragmentProfileTabsBinding by t_2(FragmentProfileTabsBinding::class.java, this)
    internal val viewModel: ProfileTabsViewModel by viewModels()
    override fun getViewModel() = viewModel

    override fun getContentView() = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager = binding.viewPager
        val adapter = FragmentTabAdapter(this)
        // The order of the addFragment calls sets the page indices. ProfileFragment becomes page 0
        // and ProfileControlsFragment page 1, and the tab button handlers below depend on that.
        adapter.addFragment(ProfileFragment())
        adapter.addFragment(ProfileControlsFragment())
        viewPager.adapter = adapter
        // The second tab shows page 1 and the first tab shows page 0.
        binding.secondTabButton.onClick { viewPager.currentItem = 1 }
        binding.firstTabButton.onClick { viewPager.currentItem = 0 }
        // With user input off the pager ignores swipes, so currentItem changes only through the
        // two buttons.
        viewPager.isUserInputEnabled = false
    }
}
