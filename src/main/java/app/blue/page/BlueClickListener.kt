/*
 * Turns a click on the blue page into one of several behaviours, chosen by the action number fixed
 * at construction, by reading and writing the fragment's view models and binding directly. Actions
 * 2 and 3 mirror each other: each sets refreshLiveData to the opposite value and swaps which
 * option selector is visible, so together they toggle the page between two states.
 */
package app.blue.page

import android.view.View
import com.gardelia.korek.R
import com.gardelia.korek.mainPage.fragments.bluePage.BlueFragment
import app.holder.TaggedHolder
import app.locale.UiHelpers
import app.util2.AppUtils

/**
 * action is matched on each click; any value outside 0 to 5, such as 6 or -1, falls to the else
 * branch and opens the confirmation dialog.
 */
class BlueClickListener(private val fragment: BlueFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
            fragment.mainViewModel.navigateTo(R.id.dashboardAddOnPage)
            }
            1 -> {
            fragment.mainViewModel.navigateTo(R.id.iFrameSummaryFragment)
            }
            2 -> {
            fragment.viewModel.refreshLiveData.value = false
            UiHelpers.show(fragment.binding.optionTwoSelector)
            UiHelpers.makeInvisible(fragment.binding.optionOneSelector)
            }
            3 -> {
            fragment.viewModel.refreshLiveData.value = true
            // The tab count is read at click time, so the empty-state text shows only when
            // tabsLayout has no children at that moment.
            if (fragment.binding.tabsLayout.childCount > 0) {
                UiHelpers.hide(fragment.binding.tvNoData)
            } else {
                UiHelpers.show(fragment.binding.tvNoData)
            }
            UiHelpers.show(fragment.binding.optionOneSelector)
            UiHelpers.makeInvisible(fragment.binding.optionTwoSelector)
            }
            4 -> {
            // Guests get the login prompt instead of reaching guestCenterFragment.
            if (fragment.isGuest) {
                fragment.showLoginConfirmation()
            } else {
                fragment.mainViewModel.navigateTo(R.id.guestCenterFragment)
            }
            }
            5 -> {
            // The contact result goes to a BlueResponseHandler built with action 2 for this
            // fragment.
            fragment.pickContact(BlueResponseHandler(fragment, 2))
            }
            else -> {
                val confirmationDialog = AppUtils.createConfirmationDialog(
                    fragment.getString(R.string.just_message),
                    fragment.getString(R.string.dtme_gift_you_one_month_unlimited_text),
                    R.drawable.ic_info_blue_four_g,
                    okBtn = fragment.resources.getString(R.string.yes_text),
                    cancelBtn = fragment.resources.getString(R.string.no_text),
                    dismissable = true
                )
                // The listener is attached before show, so it is set when the dialog appears;
                // TaggedHolder receives the dialog, tag 21 and the fragment.
                confirmationDialog.listener = TaggedHolder(confirmationDialog, 21, fragment)
                confirmationDialog.show(
                    fragment.childFragmentManager,
                    null
                )
            }
        }
    }
}
