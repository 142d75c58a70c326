/*
 * Handles clicks on the main toolbar's buttons, choosing the action by someKind as assigned in
 * MainToolbarView. Each branch goes through the toolbar's toolbarInterAction and does nothing
 * while that is null. Each also casts it to AddValidityInteraction, whose target must be the
 * MainActivity. Kinds 1 to 3 go back or navigate to profile or search, and kind 4 picks a
 * purchases screen from the current destination. Kind 0 and the default branch act only for
 * subscribers.
 */
package app.listeners3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.bridge.AddValidityInteraction
import app.linkedaccounts.UserType
import app.main.actions.DialogClickListener
import app.prefs.PrefsMigration
import com.gardelia.korek.R
import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.mainPage.otherFragments.esim.purchased.PurchasesESimFragment

/**
 * someKind matches MainToolbarView's numbering: 0 profile image, 1 back, 2 notification, 3 search,
 * 4 history, and any other value the content area.
 */
class ToolbarClickListener(toolbarView: MainToolbarView, val someKind: Int) : View.OnClickListener {
    val toolbar: MainToolbarView

    init {
        this.toolbar = toolbarView
    }

    override fun onClick(v: View) {
        when (this.someKind) {
            0 -> {
                this.toolbar.toolbarInterAction?.let {
                    val interaction = it as AddValidityInteraction
                    // The stored user type defaults to 3 when unset, and a value fromInt cannot
                    // map falls back to UNKOWN. Only a stored SUBSCRIBER value opens the dialog.
                    val userTypeValue = PrefsMigration.preferences.getInt("com.gardelia.korek.pref_user_type_key", 3)
                    val userType = UserType.fromInt(userTypeValue) ?: UserType.UNKOWN
                    if (userType == UserType.SUBSCRIBER) {
                        val activity = interaction.target as MainActivity
                        // Shows a dialog with a custom view and only a negative button. Two views
                        // inside it get DialogClickListeners with kinds 0 and 1, each given the
                        // dialog and the activity.
                        val dialogView = LayoutInflater.from(activity).inflate(2131558514, null)
                        val dialog = AlertDialog.Builder(activity).setTitle(2132018197).setView(dialogView)
                            .setNegativeButton(2132017404, null).show()
                        // If findViewById returns null, that option simply gets no listener.
                        dialogView.findViewById<View>(2131362498)?.setOnClickListener(DialogClickListener(dialog, activity, 0))
                        dialogView.findViewById<View>(2131362499)?.setOnClickListener(DialogClickListener(dialog, activity, 1))
                    }
                }
            }
            // Goes through the activity's back dispatcher, so any registered back callbacks run
            // just as for a system back press.
            1 -> {
                this.toolbar.toolbarInterAction?.let {
                    ((it as AddValidityInteraction).target as MainActivity).onBackPressedDispatcher.onBackPressed()
                }
            }
            // The notification button opens profileFragment.
            2 -> {
                this.toolbar.toolbarInterAction?.let {
                    ((it as AddValidityInteraction).target as MainActivity).navController.navigate(R.id.profileFragment, null, null)
                }
            }
            3 -> {
                this.toolbar.toolbarInterAction?.let {
                    ((it as AddValidityInteraction).target as MainActivity).navController.navigate(R.id.searchFragment, null, null)
                }
            }
            4 -> {
                this.toolbar.toolbarInterAction?.let {
                    val activity = (it as AddValidityInteraction).target as MainActivity
                    // currentDestination can be null, and a null id is neither in historyIds nor
                    // the dashboard id, so nothing happens in that case.
                    val currentId: Int? = activity.navController.currentDestination?.id
                    // From the eSim search, customer info or summary screens, this opens the
                    // purchases list. The user's msisdn is passed under PurchasesESimFragment's
                    // default key and is null when the initialization data or profile is missing.
                    // From the dashboard it opens my-purchases instead, and any other screen does
                    // nothing.
                    if ((MainToolbarView.historyIds.value as List<Int>).contains(currentId)) {
                        activity.navController.navigate(R.id.elysianPurchasesListFragment, Bundle().apply {
                            putString(PurchasesESimFragment.defaultKeyLazy.value as String?, activity.viewModel.getInitializationData()?.profile?.msisdn)
                        }, null)
                    } else if (currentId == R.id.elysianDashboardFragment) {
                        activity.navController.navigate(R.id.elysianMyPurchasesFragment, null, null)
                    }
                }
            }
            else -> {
                this.toolbar.toolbarInterAction?.let {
                    val interaction = it as AddValidityInteraction
                    // Uses the same subscriber check as kind 0, but here it opens the eSim guide
                    // screen.
                    val userTypeValue = PrefsMigration.preferences.getInt("com.gardelia.korek.pref_user_type_key", 3)
                    val userType = UserType.fromInt(userTypeValue) ?: UserType.UNKOWN
                    if (userType == UserType.SUBSCRIBER) {
                        (interaction.target as MainActivity).navController.navigate(R.id.esimGuidFragment, null, null)
                    }
                }
            }
        }
    }
}
