/*
 * Restyles MainActivity's chrome each time the navigation destination changes: header visibility,
 * status bar colour and icon contrast, toolbar controls and title, and then a call into the
 * activity's view model. The listener keeps only the activity and reads its headerView, toolbar,
 * window, subTabIds, mainTabIds and viewModel, so all of these must be ready before it is
 * registered with a NavController. Every call runs the same order: the login check, then either
 * the sub-tab toolbar setup or a title lookup by destination id, and last the view model call
 * chosen by mainTabIds.
 */
package app.main.actions

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.locale.hide
import app.locale.setVisible
import app.locale.show
import com.gardelia.korek.R
import com.gardelia.korek.mainPage.MainActivity
import java.util.Locale

/**
 * Holds no state beyond the activity. Anything a branch does not set keeps whatever an earlier
 * destination left, such as the title for an id with no arm below, or the history button hidden by
 * the sub-tab branch.
 */
class ToolbarNavListener(val activity: MainActivity) : NavController.OnDestinationChangedListener {
    /**
     * NavController calls this after each navigation. Only destination.id decides the branches;
     * controller and arguments (which may be null) are not read.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination, arguments: Bundle?
    ) {
        // The header is visible for every destination except the login fragment. The login branch
        // below also calls hide(), so both paths agree.
        activity.headerView.setVisible(R.id.loginFragment_3043 != destination.id)
        // The toolbar's search button (hidden from the start) opens the offer search from the offers tab.
        activity.toolbar.binding.searchButton.setVisible(destination.id == R.id.offersFragment)

        // The two branches mirror each other, so moving into or out of login always resets both
        // the colour and the icon contrast. On login, isAppearanceLightStatusBars is false, which
        // draws light status bar icons over the parsed colour. Elsewhere the colour comes from
        // resources and the icons are drawn dark.
        if (R.id.loginFragment_3043 == destination.id) {
            // The colour is assigned directly on the window. The insets controller below changes
            // only icon contrast, not the colour.
            activity.window.statusBarColor = Color.parseColor("#00437a")
            activity.window?.let { window ->
                window.decorView?.let { decorView ->
                    WindowInsetsControllerCompat(window, decorView)
                        .isAppearanceLightStatusBars = false
                    activity.headerView.hide()
                }
            }
        } else {
            // ContextCompat.getColor resolves the resource colour the same way across API levels.
            activity.window.statusBarColor =
                ContextCompat.getColor(activity, R.color.color_ffffff)
            activity.window?.let { window ->
                window.decorView?.let { decorView ->
                    WindowInsetsControllerCompat(window, decorView)
                        .isAppearanceLightStatusBars = true
                    activity.headerView.show()
                }
            }
        }

        // Sub-tab destinations get the top-level toolbar: the history button and top layout are
        // hidden, the badge is cleared, the notification and menu buttons are shown, and the
        // drawer is unlocked. Because the title lookup is the else of this if, no title from the
        // list below is set for a sub-tab id.
        if (activity.subTabIds.contains(destination.id)) {
            activity.toolbar.apply {
                binding.historyBtn.hide()
                // This clears the badge text to empty rather than hiding the badge view, so the
                // view keeps its place in the layout.
                binding.badgeText.text = ""
                binding.topLayout.hide()
                binding.notificationButton.show()
                binding.menuBtn.show()
                // LOCK_MODE_UNLOCKED lets the drawer open by gesture as well as by code. Nothing
                // in this listener locks it again when other destinations are shown.
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }

        } else when (destination.id) {
            // Toolbar title per destination; some titles are shown upper-cased
            2131362227 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017533)
            )

            // Each arm passes the destination id together with the title, so setToolbarTitle knows
            // which screen it is titling. An id with no arm changes nothing.
            2131362049 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017410)
            )

            2131362094 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017481)
            )

            2131362743 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132018054)
            )

            2131361908 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017356)
            )

            2131361907 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017337)
            )

            2131362638 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017966)
            )

            2131361968 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017354)
            )

            2131362624 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017957)
            )

            2131361894 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017197)
            )

            2131362327 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017643)
            )

            2131362914 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017631)
            )

            2131362212 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017525)
            )

            2131362689 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132018012)
            )

            2131362680 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132018003)
            )

            2131362350 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017666)
            )

            2131362793 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132018104)
            )

            // uppercase(Locale.ROOT) ignores the device locale. For example, 'i' always becomes
            // 'I', even on a Turkish locale, where default-locale casing would give a dotted
            // capital.
            2131361984 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017368).uppercase(Locale.ROOT)
            )

            2131363121 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017367).uppercase(Locale.ROOT)
            )

            2131362838 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132018116)
            )

            2131362586 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017914)
            )

            2131362953 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132018163)
            )

            2131362119 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017488)
            )

            2131361910 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017394)
            )

            2131362609 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017929)
            )

            2131362414 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017711)
            )

            2131361982 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017368)
            )

            2131361973 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132018007).uppercase(Locale.ROOT)
            )

            2131362759 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132018076).uppercase(Locale.ROOT)
            )

            2131361925 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017335).uppercase(Locale.ROOT)
            )

            2131362639 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017382).uppercase(Locale.ROOT)
            )

            2131361895 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017206).uppercase(Locale.ROOT)
            )

            2131361972 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017357).uppercase(Locale.ROOT)
            )

            2131362218 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017530).uppercase(Locale.ROOT)
            )

            2131362217 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017495).uppercase(Locale.ROOT)
            )

            2131362219 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017530).uppercase(Locale.ROOT)
            )

            // This arm and the next two use one shared string resource, so all three destinations
            // display the same upper-cased title.
            2131362682 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017478).uppercase(Locale.ROOT)
            )

            2131362683 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017478).uppercase(Locale.ROOT)
            )

            2131362681 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017478).uppercase(Locale.ROOT)
            )

            2131362744 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132018060).uppercase(Locale.ROOT)
            )

            2131362237 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017189).uppercase(Locale.ROOT)
            )

            2131362216 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017531).uppercase(Locale.ROOT)
            )

            2131362536 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017515).uppercase(Locale.ROOT)
            )

            2131362409 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017693).uppercase(Locale.ROOT)
            )

            2131362277 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017606).uppercase(Locale.ROOT)
            )

            2131362278 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017608).uppercase(Locale.ROOT)
            )

            2131362276 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017607).uppercase(Locale.ROOT)
            )

            2131361890 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017195).uppercase(Locale.ROOT)
            )

            2131362967 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132018175).uppercase(Locale.ROOT)
            )

            2131362319 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017631).uppercase(Locale.ROOT)
            )

            2131362318 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132017515).uppercase(Locale.ROOT)
            )

            2131362936 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132018159).uppercase(Locale.ROOT)
            )

            // This is the last arm. An unmatched id leaves the toolbar title as it was and goes
            // straight to the view model call below.
            2131362770 -> activity.toolbar.setToolbarTitle(
                destination.id,
                activity.getString(2132018084).uppercase(Locale.ROOT)
            )
        }

        // This runs for every destination, sub-tab or not, after the toolbar work. mainTabIds and
        // subTabIds are checked independently, so an id in both gets the sub-tab setup and the
        // mainTabIds branch.
        if (activity.mainTabIds.contains(destination.id))
            // Exactly one of the two view model calls runs on every navigation: showRetryDialog
            // for ids in mainTabIds, showBillsLoaded for any other destination.
            activity.viewModel.showRetryDialog()
        else activity.viewModel.showBillsLoaded()
    }
}
