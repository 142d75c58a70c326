/*
 * Handles a system back press by running one of fifteen numbered behaviours, or a default for any
 * other type code, chosen by the integer type. Each behaviour casts the untyped owner to the
 * object it needs: a fragment, a FragmentManager, a NavController, an activity or a lambda. Each
 * type must be paired with an owner of the matching class, or the cast in handleOnBackPressed
 * throws. The two-argument constructor registers the callback enabled and the three-argument one
 * disabled. The lambda constructor fixes type 1 and takes its enabled state from the caller.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.locale.UiHelpers
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.base.DrawerActivity
import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.mainPage.fragments.bluePage.BlueFragment
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.pincode.PayMeConfirmPinCodeFragment
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.scratch_card.ConfirmPaymentScratchCardFragment
import com.gardelia.korek.mainPage.otherFragments.esim.details.ESimDetailsFragment
import com.gardelia.korek.mainPage.otherFragments.esim.purchased.PurchasesESimFragment
import com.gardelia.korek.mainPage.otherFragments.esim.summary.ESimSummaryFragment
import com.gardelia.korek.mainPage.otherFragments.feedback.form.FeedbackFormFragment
import com.gardelia.korek.mainPage.otherFragments.games.spin_and_win.SpinAndWinFragment
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.summary.SummaryFragment
import com.gardelia.korek.mainPage.otherFragments.fenvatix.FenvaTixFragment
import com.gardelia.korek.mainPage.otherFragments.survey.current.SurveyCurrentFragment
import com.gardelia.korek.mainPage.payment.WebActivity

class BackPressCallback : OnBackPressedCallback {
    /**
     * Selects the branch in handleOnBackPressed; any value outside 0 to 14 falls to the survey
     * branch.
     */
    @JvmField
    val type: Int
    /**
     * Every branch casts this without checking, so its runtime class must match what the type
     * expects.
     */
    @JvmField
    val owner: Any

    constructor(type: Int, owner: Any) : super(true) {
        this.type = type
        this.owner = owner
    }

    /**
     * None of the fixed branches disables the callback or hands the press on to other callbacks,
     * so while it is enabled it takes every press.
     */
    override fun handleOnBackPressed() {
        val owner = this.owner
        when (type) {
            0 -> {
                (owner as SpinAndWinFragment).mainViewModel.resetState()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (owner as (BackPressCallback) -> Unit).invoke(this)
            }
            2 -> {
                (owner as FragmentManager).apply {
                    // Pending transactions run first so the check and the pop see the current
                    // back stack. With nothing on it the press does nothing here.
                    executePendingTransactions()
                    if (backStackEntryCount > 0)
                        popBackStackImmediate()
                }
            }
            3 -> {
                (owner as NavController).popBackStack()
            }
            4 -> {
                val intent = Intent()
                val webActivity = owner as WebActivity
                // The ARG_RESULT extra the activity was started with is sent back as its result;
                // if the extra is absent, a null string is sent.
                intent.putExtra("ARG_RESULT", webActivity.intent.extras?.getString("ARG_RESULT"))
                webActivity.setResult(Activity.RESULT_OK, intent)
                webActivity.finish()
            }
            5 -> {
                val topLevelDestinations = DrawerActivity.menuItemIds
                val activity = owner as MainActivity
                // A null current destination is not in the list, so it also takes the pop branch.
                if (!topLevelDestinations.contains(activity.navController.currentDestination?.id)) {
                    activity.navController.popBackStack()
                } else {
                    // An open drawer is closed first, on the side that matches the layout direction
                    runCatching {
                        if (!UiHelpers.isRtl(activity)) {
                            if (activity.drawer.isDrawerOpen(Gravity.START)) {
                                activity.drawer.closeDrawer(Gravity.START)
                                // runCatching is inline, so this return ends handleOnBackPressed
                                // and no pop follows.
                                return
                            }
                        } else if (activity.drawer.isDrawerOpen(Gravity.END)) {
                            activity.drawer.closeDrawer(Gravity.END)
                            return
                        }
                    }
                    // On a top-level destination with no drawer open, a failed pop means nothing
                    // is left to go back to, so the activity finishes.
                    if (!activity.navController.popBackStack()) {
                        activity.finish()
                    }
                }
            }
            6 -> {
                // Pops back to the destination the fragment holds in backDestinationId, keeping it
                // on the stack; types 7, 10 and 11 do the same.
                val fragment = owner as PayMeConfirmPinCodeFragment
                fragment.findNavController().popBackStack(fragment.backDestinationId, false)
            }
            7 -> {
                val fragment = owner as ConfirmPaymentScratchCardFragment
                fragment.findNavController().popBackStack(fragment.backDestinationId, false)
            }
            // Pops back to a fixed destination id and keeps it on the stack, as type 9 does with
            // another id.
            8 -> {
                (owner as SummaryFragment).findNavController().popBackStack(2131362537, false)
            }
            9 -> {
                (owner as BlueFragment).findNavController().popBackStack(2131362355, false)
            }
            10 -> {
                val fragment = owner as ESimDetailsFragment
                fragment.findNavController().popBackStack(fragment.backDestinationId, false)
            }
            11 -> {
                val fragment = owner as PurchasesESimFragment
                fragment.findNavController().popBackStack(fragment.backDestinationId, false)
            }
            // Unlike the other fixed pops, inclusive is true, so the given destination is removed
            // as well.
            12 -> {
                (owner as ESimSummaryFragment).findNavController().popBackStack(2131362218, true)
            }
            13 -> {
                val fragment = owner as FenvaTixFragment
                // Tells the previous screen that the user came back from here
                fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set("goBack", true)
                // The flag is written first, while the previous entry is still reachable; with no
                // previous entry it is skipped, but navigateUp still runs.
                fragment.findNavController().navigateUp()
            }
            // Type 14 and the default only reset view model state and never navigate.
            14 -> {
                (owner as FeedbackFormFragment).mainViewModel.resetState()
            }
            else -> {
                (owner as SurveyCurrentFragment).mainViewModel.resetState()
            }
        }
    }

    // The flag is ignored; callbacks made this way always start disabled
    constructor(type: Int, owner: Any, flag: Boolean) : super(false) {
        this.type = type
        this.owner = owner
    }

    /**
     * Type 1 is fixed here, so the lambda is the owner that the type 1 branch invokes.
     */
    constructor(lambda: (BackPressCallback) -> Unit, enabled: Boolean) : super(enabled) {
        this.type = 1
        this.owner = lambda
    }
}
