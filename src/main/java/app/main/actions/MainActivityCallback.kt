/*
 * One function object serves as many LiveData observers for MainActivity, choosing its branch by
 * the integer kind fixed at construction and casting the emitted value to the type that observer
 * delivers. Navigation requests (kind 0) pass checks on connectivity, the stored user type and
 * account or loyalty status before they reach the nav controller. Several branches read the mini
 * profile JSON from shared preferences and rebind the toolbar and side menu from it, so kinds 7
 * and 10 write their data before binding. Kind 4 subscribes a new instance of kind 7, and kind 8
 * hands an instance of kind 9 to the image picker, which chains instances together. Any kind not
 * listed falls to the last branch, which clears user data and logs out.
 */
package app.main.actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.accountRsp.AccountRsp
import com.gardelia.korek.apis.models.main.initializationresponse.LoyaltyAccountStatus
import com.gardelia.korek.apis.models.main.initializationresponse.Profile
import com.gardelia.korek.dialogs.ConfirmDialogListener
import com.gardelia.korek.mainPage.MainActivity
import com.google.gson.Gson
import app.prefs.PrefsMigration
import app.locale.isArabicSelected
import java.util.Locale
import app.json.NetworkHelpers
import app.json.ActivityHelper
import app.toast.showToast
import app.util2.AppUtils
import app.announcements.MainApiResponse
import announcement.AnnouncementDialog
import app.navigation.NavigationModel
import app.linkedaccounts.AccountType
import app.linkedaccounts.UserType
import imagepicker.ImagePickerBuilder
import imagesource.ImageSource

/**
 * Observer callbacks of [MainActivity]; [kind] selects which one runs.
 */
class MainActivityCallback(
    private val activity: MainActivity,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * Runs on each emission. The runtime type of v depends on kind, and a value of another type
     * makes the cast in that branch throw.
     */
    override fun invoke(v: Any?) {
        val activity = activity
        when (kind) {
            0 -> {
                val item = v as NavigationModel
                // A navId of 0 means there is nothing to open. Returning here also skips the
                // setNavigation(0) call at the end of this branch.
                if (item.navId == 0) return
                if (NetworkHelpers.isOnline(activity)) {
                    val navId = item.navId
                    // Locale.ROOT keeps the upper-casing the same whatever the device language is.
                    // A null title leaves the toolbar title unchanged.
                    item.title?.uppercase(Locale.ROOT)
                        ?.let { activity.toolbar.setToolbarTitle(navId, it) }
                    // The stored code defaults to 3 when it is missing, and a code that fromCode
                    // cannot map becomes UNKOWN, which takes the non-guest path below.
                    val userType =
                        UserType.fromCode(PrefsMigration.setupPrefsRef.getInt("com.gardelia.korek.pref_user_type_key", 3))
                            ?: UserType.UNKOWN
                    val args = item.bundle
                    if (userType == UserType.GUEST) {
                        // destinations a guest may open; anything else asks to log in
                        when (navId) {
                            // Guests reach some ids in this list, such as 2131362212 and
                            // 2131362770, directly, while logged-in users pass account and status
                            // checks for those same ids in the other branch.
                            2131361925,
                            2131362212,
                            2131362218,
                            2131362536,
                            2131362586,
                            2131362609,
                            2131362638,
                            2131362770,
                            2131362793,
                            2131362953 -> {
                                activity.navController.navigate(navId, args)
                            }
                            else -> {
                                // Any id not in the list, for example 2131361895, shows the login
                                // confirmation instead of navigating.
                                activity.showLoginConfirmation()
                            }
                        }
                    } else {
                        when (navId) {
                            // prepaid-only destinations
                            2131361895, 2131362759 -> {
                                // Reads the account type from preferences, which kind 10 writes,
                                // rather than viewModel.userType, with 3 as the default. Accounts
                                // that are not PREPAID get a dialog with an empty second text.
                                if (AppUtils.fromValue(
                                        PrefsMigration.setupPrefsRef.getInt(
                                            "com.gardelia.korek.pref_account_type_key",
                                            3
                                        )
                                    ) == AccountType.PREPAID
                                ) {
                                    activity.navController.navigate(navId, args)
                                } else {
                                    activity.showSuccessDialog(
                                        activity.getString(2132017454),
                                        "",
                                        2131231446
                                    )
                                }
                            }
                            // loyalty destinations, closed to postpaid accounts
                            2131362212,
                            2131362689,
                            2131362793,
                            2131362914 -> {
                                // A postpaid account always gets the status dialog, even when its
                                // bill status is ACTIVE. Other accounts navigate only when the
                                // status equals ACTIVE, and otherwise they get the same dialog.
                                if (activity.viewModel.userType == AccountType.POSTPAID) {
                                    activity.showAccountStatusDialog(
                                        activity.getBillStatus(),
                                        activity.getBillDescription()
                                    )
                                } else if (activity.getBillStatus() ==
                                    LoyaltyAccountStatus.ACTIVE.value
                                ) {
                                    activity.navController.navigate(navId, args)
                                } else {
                                    activity.showAccountStatusDialog(
                                        activity.getBillStatus(),
                                        activity.getBillDescription()
                                    )
                                }
                            }
                            // Checks only the bill status, whatever the account type is.
                            2131362770 -> {
                                if (activity.getBillStatus() ==
                                    LoyaltyAccountStatus.ACTIVE.value
                                ) {
                                    activity.navController.navigate(navId, args)
                                } else {
                                    activity.showAccountStatusDialog(
                                        activity.getBillStatus(),
                                        activity.getBillDescription()
                                    )
                                }
                            }
                            else -> {
                                activity.navController.navigate(navId, args)
                            }
                        }
                    }
                } else {
                    // When offline, nothing is navigated and only a toast appears.
                    activity.showToast(activity.getString(2132017944), false)
                }
                // Runs online and offline alike, so the request is cleared either way.
                activity.viewModel.setNavigation(0)

            }
            1 -> {
                // Kind 1 treats 0 as "do nothing" and -1 as re-selecting the current tab; any
                // other value is used as a menu item id. Writing 0 afterwards means that a
                // repeated emission of that value is ignored by this branch.
                val i = v as Int?

                if (i != 0) {
                    activity.getBottomNavigation().selectedItemId = if (i == -1) activity.getBottomNavigation().selectedItemId
                    else i!!
                    activity.viewModel.selectedTabIndex.value = 0
                }
            }
            2 -> {
                val i = v as Int?

                if (i == 1 || i == 0)
                    activity.getBottomNavigation().selectedItemId = 2131362642
                else if (i == 101 || i == 100) activity.getBottomNavigation().selectedItemId =
                    2131362255
            }
            3 -> {
                val value = v as Boolean
                if (value) {
                    // Kind 3 reloads only on true, then hides the loading state. False is ignored.
                    activity.viewModel.loadData(true, true, false, false)
                    activity.viewModel.showLoading.value = false
                }
            }
            4 -> {
                val value = v as Boolean
                if (value) {
                    activity.viewModel.showDialog.value = false
                    // Each true emission registers another observer on the LiveData that
                    // getAccountApi returns. It is tied to the activity lifecycle, and kind 7
                    // handles the result.
                    activity.viewModel.getAccountApi().observe(
                        activity,
                        Observer(MainActivityCallback(activity, 7))
                    )
                }
            }
            5 -> {
                val value = v as Boolean
                if (value) {
                    // Kind 5 pops one destination and then resets the view model state, only when
                    // true is emitted.
                    activity.navController.popBackStack()
                    activity.viewModel.resetState(false)
                }
            }
            6 -> {
                val it = v as ApiDataModel<*, *>
                // Kind 6 ignores the payload except for the cast.
                activity.viewModel.isOfferExpanded.value = true
            }
            7 -> {
                val o = v as ApiDataModel<*, *>
                (o.response as AccountRsp?)?.let {
                    // A null response or a null list skips the update, but the rebinding below
                    // still runs.
                    for (value in it.accountItems ?: ArrayList()) {
                        // Only the first item with idType 1 counts. The break sits outside the
                        // let, so a null itemValue still ends the loop and the stored profile
                        // stays unchanged.
                        if (value.idType == 1) {
                            value.itemValue?.let { itemValue ->
                                Gson().fromJson(
                                    PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_my_mini_profile_key", "{}"),
                                    Profile::class.java
                                ).let { profile ->
                                    profile.copy(profilePicture = itemValue)
                                }.let { profile ->
                                    PrefsMigration.setupPrefsRef.edit().putString(
                                        "com.gardelia.korek.pref_my_mini_profile_key",
                                        Gson().toJson(profile)
                                    ).apply()
                                }
                            }
                            break
                        }
                    }
                }
                // Re-reads the stored JSON, so any picture written above is included. A missing
                // key falls back to "{}", which Gson turns into a Profile with no fields set.
                Gson().fromJson(PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_my_mini_profile_key", "{}"), Profile::class.java).let {
                    activity.toolbar.bindProfile(it, PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_logged_in_number", "") ?: "")
                    // The same binding sequence runs in kind 10 when no update is required.
                    activity.viewModel.showBillsLoaded()
                    activity.viewModel.showRetryDialog()
                    activity.leftMenuView.bindProfile(it, PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_logged_in_number", "") ?: "")
                }
            }
            8 -> {
                val value = v as Boolean
                if (value) {
                    // camera only, square crop, at most 2048 KB and 300x300
                    val picker = ImagePickerBuilder(activity)
                    picker.source = ImageSource.CAMERA
                    picker.cropX = 1.0f
                    picker.cropY = 1.0f
                    picker.crop = true
                    // 2048 * 1024 = 2,097,152 bytes, the 2048 KB named above. The L suffix makes
                    // the product a Long.
                    picker.maxSize = 2048 * 1024L
                    picker.maxWidth = 300
                    picker.maxHeight = 300
                    // The picker passes its Intent to a kind 9 instance, which launches it.
                    picker.createIntent(MainActivityCallback(activity, 9))
                }
            }
            9 -> {
                val i = v as Intent
                // The result goes to whatever settingsLauncher was registered with in the
                // activity.
                activity.settingsLauncher.launch(i)
            }
            10 -> {
                val it = v as MainApiResponse
                // Kept for the help sheet and the side menu, which read the contacts and links from it.
                activity.viewModel.getInitializationData()?.appInfo?.let { info -> PrefsMigration.setupPrefsRef.edit().putString("com.gardelia.korek.pref_key_app_info", Gson().toJson(info)).apply() }
                // Falls back to code 3 when the initialization data, its profile or its account
                // type is null.
                activity.viewModel.userType =
                    AppUtils.fromValue(
                        activity.viewModel.getInitializationData()?.profile?.accountType ?: 3
                    )
                // Kept for the pages that read the account type and for the toolbar and side menu,
                // which show the stored mini profile (name, balance, points).
                PrefsMigration.setupPrefsRef.edit().putInt("com.gardelia.korek.pref_account_type_key", activity.viewModel.userType.value).apply()
                // Runs only when the initialization data has a profile.
                activity.viewModel.getInitializationData()?.profile?.let { profile -> app.support.AppUtils.saveMiniProfile(profile) }
                // Level 1 shows the update dialog and returns, which skips notification, deep link
                // and announcement handling. Level 2 shows a confirmation and continues without
                // rebinding the profile. Any other level, null included, rebinds the profile
                // views.
                when (
                     activity.viewModel.getInitializationData()?.appVersion?.updateRequirementLevel
                ) {
                    1 -> {
                        val link =
                            activity.viewModel.getInitializationData()?.appVersion?.link
                        activity.showUpdateDialog(link)
                        return
                    }
                    2 -> {
                        val link =
                            activity.viewModel.getInitializationData()?.appVersion?.link
                        val dailog = AppUtils.createConfirmationDialog(
                            activity.getString(2132018235),
                            activity.getString(2132017338),
                            2131231435,
                            okBtn = activity.getString(2132018230),
                            cancelBtn = activity.getString(2132017425)
                        )
                        dailog.listener = ConfirmDialogListener {
                            val intent = if (link != null) {
                                Intent(Intent.ACTION_VIEW, Uri.parse(link))
                            } else {
                                val appPackageName = activity.packageName
                                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
                            }
                            // The activity finishes only if startActivity succeeds. An
                            // ActivityNotFoundException is swallowed, and the dialog is dismissed
                            // in both cases.
                            try {
                                activity.startActivity(intent)
                                activity.finish()
                            } catch (e: ActivityNotFoundException) {
                            }
                            dailog.dismiss()
                        }
                        dailog.show(activity.supportFragmentManager, null)
                    }
                    else -> {
                        Gson().fromJson(
                            PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_my_mini_profile_key", "{}"),
                            Profile::class.java
                        ).let {
                            activity.toolbar.bindProfile(it, PrefsMigration.setupPrefsRef.getString(
                                "com.gardelia.korek.pref_logged_in_number",
                                ""
                            ) ?: "")
                            activity.viewModel.showBillsLoaded()
                            activity.viewModel.showRetryDialog()
                            activity.leftMenuView.bindProfile(it, PrefsMigration.setupPrefsRef.getString(
                                "com.gardelia.korek.pref_logged_in_number",
                                ""
                            ) ?: "")
                        }
                    }
                }
                // Reached for every update level except 1.
                activity.handleNotification()
                val res = activity.viewModel.initializationState.value
                // only fresh (not cached) initialization data triggers deep links and announcements
                if (res?.mainInit?.isFromCache == false) {
                    activity.onDeepLinkReceived(activity.getDeepLinkModel())

                    if (activity.viewModel.getInitializationData()?.announcements?.isNotEmpty() == true) {
                        // Any earlier announcement dialog is dismissed before the reference is
                        // replaced, so at most one is held.
                        activity.announcementDialog?.dismiss()
                        activity.announcementDialog = AnnouncementDialog(activity, activity.viewModel.getInitializationData()?.announcements!!, activity, activity.viewModel.getInitializationData()?.hideAll).also {
                            it.window?.attributes?.gravity = Gravity.CENTER
                        }
                    // Sits inside the isNotEmpty check, so show runs only when a new dialog was
                    // just created.
                    activity.announcementDialog?.show()
                    }
                    // Runs even when the list was empty. Clearing it means a later run on the same
                    // initialization object finds nothing to show.
                    activity.viewModel.getInitializationData()?.announcements = null
                }
            }
            11 -> {
                val value = v as Boolean
                if (value) {
                    // Kind 11 simulates a tap, so whatever click handler is set on the profile
                    // image runs.
                    activity.toolbar.binding.profileImage.performClick()
                    activity.viewModel.isLoading.value = false
                }
            }
            12 -> {
                val value = v as Boolean?
                if (value == null) return
                // Null returns early and false does nothing. This branch and kind 13 differ only
                // in which flag they reset.
                if (value) {
                    Gson().fromJson(
                        PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_my_mini_profile_key", "{}"),
                        Profile::class.java
                    ).let {
                        // The second argument is true only when the current destination id is in
                        // mainTabIds.
                        activity.toolbar.showBalances(
                            it,
                            activity.mainTabIds.contains(
                                activity.navController.currentDestination?.id
                            )
                        )
                    }
                    activity.viewModel.showProgress.value = false
                }
            }
            13 -> {
                val value = v as Boolean?
                if (value == null) return
                if (value) {
                    Gson().fromJson(
                        PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_my_mini_profile_key", "{}"),
                        Profile::class.java
                    ).let {
                        activity.toolbar.showBalances(
                            it,
                            activity.mainTabIds.contains(
                                activity.navController.currentDestination?.id
                            )
                        )
                    }
                    activity.viewModel.showRetry.value = false
                }
            }
            14 -> {
                val value = v as Boolean?
                if (value == true) {
                    // Kind 14 parses the stored profile separately for each view. A null picture
                    // becomes an empty string for both.
                    activity.toolbar.setImage(
                        Gson().fromJson(PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_my_mini_profile_key", "{}"), Profile::class.java).profilePicture ?: ""
                    )
                    activity.leftMenuView.setProfileImage(
                        Gson().fromJson(
                            PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_my_mini_profile_key", "{}"),
                            Profile::class.java
                        ).profilePicture ?: ""
                    )
                    activity.viewModel.isOfferExpanded.value = false
                }
            }
            15 -> {
                val value = v as Boolean?
                if (value == true) {
                    // runCatching swallows any exception from openDrawer, such as the one
                    // DrawerLayout throws when no drawer has that gravity. Arabic opens the END
                    // side and any other language opens START.
                    runCatching {
                        if (activity.isArabicSelected())
                            activity.drawer.openDrawer(GravityCompat.END)
                        else
                            activity.drawer.openDrawer(GravityCompat.START)
                    }
                    // Reset whether or not the drawer opened.
                    activity.viewModel.isOfferExpanded.value = false
                }
            }
            16 -> {
                val o = v as ApiDataModel<*, *>
                // Kind 16 uses the payload only for the cast. It shows a fixed success message and
                // refreshes the bills state.
                activity.showSuccessDialog(
                    activity.getString(2132017352),
                    activity.getString(2132018170)
                )
                activity.viewModel.showBillsLoaded()
            }
            else -> {
                // Every kind other than 0 to 16 ends here. The value is cast but not used, user
                // data is cleared, and ActivityHelper performs the logout.
                val it = v as ApiDataModel<*, *>
                activity.viewModel.clearUserData()
                ActivityHelper.logOut(activity)

            }
        }
    }
}
