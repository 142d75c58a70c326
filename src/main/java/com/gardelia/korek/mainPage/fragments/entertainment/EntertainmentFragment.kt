/*
 * Hosts a two-page pager whose pages are switched only by two radio buttons, since swiping is
 * turned off. The second button is enabled only when the user type read from preferences is
 * SUBSCRIBER, so other users stay on the first page. The fragment also observes the
 * activity-scoped MainViewModel's selectedIndex for as long as its view exists.
 */
package com.gardelia.korek.mainPage.fragments.entertainment

import app.core.ui.FragmentTabAdapter
import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.databinding.FragmentEntertainmentBinding
import com.gardelia.korek.mainPage.otherFragments.offers.active_vas_offers.ActiveNorroLorFragment
import com.gardelia.korek.mainPage.otherFragments.offers.vas_offers.NorroLorFragment
import dagger.hilt.android.AndroidEntryPoint
import app.locale.setClickListenerSafe as setOnClickListenerSafe
import app.prefs.PrefsHelper
import app.linkedaccounts.UserType

@AndroidEntryPoint
class EntertainmentFragment : Hilt_EntertainmentFragment<EntertainmentViewModel>(0) {

    private val bindingDelegate = t_2(FragmentEntertainmentBinding::class.java, this)
    val binding: FragmentEntertainmentBinding
        get() = bindingDelegate.x(this, EntertainmentFragment::binding) as FragmentEntertainmentBinding
    internal val viewModel: EntertainmentViewModel by viewModels()
    override fun getViewModel() = viewModel

    override fun getContentView(): View = binding.root

    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onStatusError(statusCode: StatusCode) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapter
        val pager = binding.contentPager
        val pagerAdapter = FragmentTabAdapter(this)

        // Tab order is fixed: NorroLorFragment is page 0 and ActiveNorroLorFragment page 1,
        // which the two click handlers below rely on.
        pagerAdapter.addFragment(NorroLorFragment())
        pagerAdapter.addFragment(ActiveNorroLorFragment())

        // Pager
        pager.adapter = pagerAdapter
        binding.firstRadioButton.setOnClickListenerSafe { pager.currentItem = 0 }
        binding.secondRadioButton.setOnClickListenerSafe { pager.currentItem = 1 }
        // Unknown stored values fall back to UNKOWN
        val userTypeValue = PrefsHelper.prefs.getInt("com.gardelia.korek.pref_user_type_key", 3)
        val userType = UserType.values().firstOrNull { it.code == userTypeValue } ?: UserType.UNKOWN
        // Only SUBSCRIBER enables the button. For any other type, including UNKOWN, page 1 cannot
        // be reached here, because swiping is also disabled on the next line.
        binding.secondRadioButton.isEnabled = userType == UserType.SUBSCRIBER
        // With user input off, ViewPager2 ignores swipes, so currentItem changes only through the
        // two click handlers above.
        pager.isUserInputEnabled = false

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again when the view is recreated.
        mainViewModel.selectedIndex.observe(viewLifecycleOwner) {
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }
}
