/*
 * Hosts the main screen: it inflates the layout, connects the navigation controller to the bottom
 * navigation bar and the floating action button, and subscribes to many LiveData streams of
 * MainViewModel. Incoming notifications and deep links are turned into navigation calls,
 * bottom-tab selections or dialogs. As a CallbackBridge it also receives requests from embedded
 * content, turns them into view-model calls or confirmation dialogs, and passes the results back
 * through the supplied callbacks. The lateinit binding must be inflated before the content view is
 * set, and navController must be assigned in setNavigation before any deep link is routed.
 * Broadcast receivers are registered in onResume and unregistered in onDestroy.
 */
package com.gardelia.korek.mainPage

import actions.HideAnnouncementObserver
import app.main.actions.MainActivityCallback
import app.main.actions.MainActivityResultCallback
import app.main.actions.NotificationRedirectAction
import app.main.actions.SubmitRequestAction
import app.main.actions.ToolbarNavListener
import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import utils.ActivityAction
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.ui.platform.i2_2
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import announcement.AnnouncementDialog
import bridge.callback.CallbackBridge
import bridge.callback.DismissCallback
import bridge.callback.ShowLoaderCallback as LoaderCallback
import app.callbacks.BackPressCallback
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.DeepLinkModel
import com.gardelia.korek.apis.models.NotificationObject
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.announcements.hide.HideAnnouncementsReq
import com.gardelia.korek.apis.models.loans.apply.ApplyLoanReq
import com.gardelia.korek.apis.models.main.initializationresponse.LoyaltyAccountStatus
import com.gardelia.korek.apis.models.offers.buy.BuyOfferReq
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.components.AdvanceDrawerLayout
import com.gardelia.korek.components.LeftMenuView
import com.gardelia.korek.databinding.ActivityMainBinding
import app.util2.AppUtils
import com.gardelia.korek.mainPage.bottomsheet.help_and_support.HelpAndSupportBottomSheet
import com.gardelia.korek.qrReader.QrCodeActivity
import com.google.android.gms.internal.measurement.c0_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import confirm.LoanConfirmListener
import app.support.AppUtils.isPostQuiceCake as isTiramisuOrAbove
import app.locale.applyLayoutDirection
import app.locale.setClickListenerSafe
import app.locale.setVisible
import app.bridge.AddValidityInteraction
import listeners.FabClickAction
import app.notification.showImageNotification
import app.json.NetworkHelpers.showMessage
import app.json.DeviceUtils.Companion.showNotificationDialog
import app.support.AppUtils.getUserType
import app.prefs.PrefsMigration
import support.SupportInteraction
import app.listeners3.MainToolbarView
import app.linkedaccounts.AccountType
import types.NotificationPermissionStatus
import app.linkedaccounts.UserType
import app.context.DrawableUtils
import java.util.UUID

/**
 * Gets its drawer, left menu, content view and bill-status hooks from the generated Hilt base
 * class, which calls the overridden factory and getter methods below.
 */
class MainActivity : Hilt_MainActivity<MainViewModel>(), CallbackBridge {

    /**
     * Assigned only in createLeftMenu, so reading it before the base class has called that method
     * throws UninitializedPropertyAccessException.
     */
    lateinit var leftMenuView: LeftMenuView
    /**
     * Nullable because there is not always an announcement on screen.
     */
    var announcementDialog: AnnouncementDialog? = null
    /**
     * Set in onCreate before setContentView; getContentView and onLoadingChanged read it, so
     * neither may run earlier.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Assigned in setNavigation; onDeepLinkReceived reads currentDestination from it and would
     * throw if it ran before onCreate.
     */
    lateinit var navController: NavController
    /**
     * Assigned only in createDrawerToggle, when the base class builds the toolbar helper.
     */
    lateinit var drawerHelper: MainToolbarView

    /** The bar above the content, hidden on the login destination. */
    val headerView: View get() = drawerBinding.appBar.toolbar

    /**
     * The activity-scoped MainViewModel instance, also returned to the base class through
     * getViewModel.
     */
    val viewModel: MainViewModel by viewModels()

    /**
     * Listens for in-app "NOTIFICATION_RECEIVED" broadcasts; it is registered in onResume as not
     * exported, so it only gets broadcasts sent by this app.
     */
    val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // The action is checked again here even though the filter already limits it.
            if (intent?.action == "NOTIFICATION_RECEIVED") {
                // Gson returns null when the extra is missing, so notification can be null past
                // this point.
                val notification: NotificationObject? =
                    Gson().fromJson(
                        intent?.getStringExtra("ARG_NOTIFICATION"),
                        object : TypeToken<NotificationObject>() {}.type
                    )

                // RESUMED means the activity is in the foreground; in any other state the user
                // would not see a dialog, so a system notification is posted instead.
                if (this@MainActivity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    //If app is open, show the dialog
                    if (notification != null) {
                        // The final argument of NotificationRedirectAction is 1 here and 0 in
                        // handleNotification, which separates a live broadcast from a notification
                        // carried in the launch intent.
                        showNotificationDialog(
                            supportFragmentManager,
                            notification,
                            NotificationRedirectAction(notification, this@MainActivity, 1)
                        )
                    }
                } else {
                    //If app is closed, show notification view
                    val notificationManager =
                        ContextCompat.getSystemService(
                            this@MainActivity.applicationContext,
                            NotificationManager::class.java
                        ) as NotificationManager
                    // This branch does not check for null, so if parsing failed, every field
                    // passed here is null.
                    notificationManager.showImageNotification(
                        notification?.nid,
                        notification?.body,
                        notification?.title,
                        notification?.tag,
                        notification?.reference,
                        notification?.image,
                        DrawableUtils.getAppContext()
                    )
                }

            }
        }
    }

    /** A screen's ActivityAction.CLICK_HOME_BUTTON: the home button's click (the gift page's Close). */
    val homeButtonReceiver = object : BroadcastReceiver() {
        // The intent's contents are ignored: any matching broadcast simply clicks the floating
        // action button, so it runs the FabClickAction listener set in setNavigation.
        override fun onReceive(context: Context, intent: Intent?) {
            drawerBinding.appBar.floatingActionButton.performClick()
        }
    }

    /**
     * Registered as a property initializer, so the registration happens while the activity is
     * being constructed, before it reaches STARTED, as registerForActivityResult requires.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), i2_2(25))

    /**
     * Enabled and added to the back dispatcher at the end of onCreate.
     */
    val backPressedCallback = BackPressCallback(5, this)

    // Create an ActivityResultLauncher
    val qrCodeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultCallback(this, 0))

    /**
     * Destination ids for the main tabs; the first entry, 2131361986, is also the first entry of
     * subTabIds.
     */
    val mainTabIds = listOf(
        2131361986,
        2131362914,
        2131362689,
        2131362212,
        2131362793,
        2131362350,
        2131362414
    )
    val subTabIds = listOf(
        2131361986,
        2131362642,
        2131362537,
        2131362255,
        2131362734
    )

    /**
     * Shares MainActivityResultCallback with qrCodeLauncher; only the second argument (1 here, 0
     * there) separates the two result handlers.
     */
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultCallback(this, 1))

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light-status-bar flag is ORed into the existing flags so that flags already set are
        // kept.
        window?.decorView?.let { decorView ->
            val flags = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window?.decorView?.systemUiVisibility = flags
        }

        // Inflating before setContentView and before setNavigation is required, because both the
        // nav host lookup and getContentView rely on the binding's views.
        binding = ActivityMainBinding.inflate(layoutInflater)
        binding.root.applyLayoutDirection()
        setContentView(binding.root)

        observers()
        setNavigation()

        // When the preference was never written, getInt returns 3.
        val permissionStatus = PrefsMigration.prefs.getInt(
            "com.gardelia.korek.pref_is_notification_permission_status",
            3
        )
        // A stored int that matches no enum value falls back to UNKNOWN, as does the default when
        // nothing was stored.
        val status = NotificationPermissionStatus.entries.firstOrNull { it.value == permissionStatus }
            ?: NotificationPermissionStatus.UNKNOWN
        // The permission is requested only when all three conditions hold: the status is UNKNOWN,
        // notifications are currently disabled, and the OS check passes. For example, a stored
        // status that is not UNKNOWN skips the request even when notifications are off.
        if (status == NotificationPermissionStatus.UNKNOWN
            && !NotificationManagerCompat.from(this).areNotificationsEnabled()
            && isTiramisuOrAbove()
        ) permissionLauncher.launch(
            Manifest.permission.POST_NOTIFICATIONS
        )

        backPressedCallback.isEnabled = true
        // Registering with the activity as LifecycleOwner removes the callback automatically when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * The second argument of each MainActivityCallback selects which handler runs for that stream.
     */
    fun observers() {
        viewModel.initializationState.observe(this, Observer(MainActivityCallback(this, 10)))
        viewModel.isOfferExpanded.observe(this, Observer(MainActivityCallback(this, 14)))
        viewModel.isBillPaid.observe(this, Observer(MainActivityCallback(this, 15)))
    }

    /**
     * Looks up the nav host by id, so setContentView must already have run.
     */
    fun setNavigation() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(2131362595) as NavHostFragment
        navController = navHostFragment.navController

        // ToolbarNavListener runs on every destination change.
        navController.addOnDestinationChangedListener(ToolbarNavListener(this))

        val controller = navController
        // Removing the background leaves the bar drawn by its container.
        drawerBinding.appBar.bottomNavigationView.background = null
        // setupWithNavController is called first, and the explicit item-selected and reselected
        // listeners then replace the ones it installed.
        drawerBinding.appBar.bottomNavigationView.setupWithNavController(controller)
        drawerBinding.appBar.bottomNavigationView.setOnItemSelectedListener(
            androidx.navigation.ui.e(this, controller)
        )
        drawerBinding.appBar.bottomNavigationView.setOnItemReselectedListener(
            androidx.navigation.ui.d_2(controller)
        )

        // setClickListenerSafe wraps the FabClickAction, which gets the same controller.
        drawerBinding.appBar.floatingActionButton.setClickListenerSafe(FabClickAction(controller, 5, this))

        // navigationEvent, selectedTabIndex and the other streams each use a distinct
        // MainActivityCallback index, from 0 to 5 here and 11 to 13 below.
        viewModel.navigationEvent.observe(this, Observer(MainActivityCallback(this, 0)))

        viewModel.selectedTabIndex.observe(this, Observer(MainActivityCallback(this, 1)))

        this.viewModel.selectedIndex.observe(this, Observer(MainActivityCallback(this, 2)))

        viewModel.showLoading.observe(this, Observer(MainActivityCallback(this, 3)))

        viewModel.showDialog.observe(this, Observer(MainActivityCallback(this, 4)))

        viewModel.isSessionValid.observe(this, Observer(MainActivityCallback(this, 5)))

        viewModel.isLoading.observe(this, Observer(MainActivityCallback(this, 11)))
        viewModel.showProgress.observe(this, Observer(MainActivityCallback(this, 12)))
        viewModel.showRetry.observe(this, Observer(MainActivityCallback(this, 13)))
        // The value is reset to null before the activity starts, so each link opens once. The null
        // write calls this observer again, and let then skips it.
        viewModel.webViewLink.observe(this) { link -> link?.let { viewModel.webViewLink.value = null; startActivity(web.WebIntents.createIntent(this, it)) } }
    }

    override fun onResume() {
        super.onResume()
        //Observe Incoming Notification
        if (isTiramisuOrAbove()) {
            // On the newer OS level the platform overload takes the not-exported flag directly;
            // older levels go through ContextCompat.
            registerReceiver(
                notificationReceiver,
                IntentFilter("NOTIFICATION_RECEIVED"),
                Context.RECEIVER_NOT_EXPORTED,
            )
        } else ContextCompat.registerReceiver(
            this,
            notificationReceiver,
            IntentFilter("NOTIFICATION_RECEIVED"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // The home-button receiver is always registered through ContextCompat with the
        // not-exported flag.
        ContextCompat.registerReceiver(
            this,
            homeButtonReceiver,
            IntentFilter(ActivityAction.CLICK_HOME_BUTTON.action),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // A new random session id is made on every resume, not just once per launch.
        val sessionId = UUID.randomUUID().toString()
        // The fresh id is passed together with the shared preferences and the session-id key.
        android.support.v4.media.b_2.x(
            PrefsMigration.prefs,
            "com.gardelia.korek.pref_session_id_key",
            sessionId
        )
    }

    /**
     * Receivers are unregistered only here, not in a matching onPause.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Any Throwable from unregistering is swallowed, for example IllegalArgumentException when
        // a receiver is not registered at that moment. If the first call throws, the second
        // receiver is not unregistered.
        try {
            unregisterReceiver(notificationReceiver)
            unregisterReceiver(homeButtonReceiver)
        } catch (ignored: Throwable) {
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The notification is handled before the deep link, so a notification dialog can appear
        // even when the deep link then navigates.
        handleNotification()
        onDeepLinkReceived(getDeepLinkModel())
    }

    /**
     * Reads the notification JSON from the intent returned by getIntent and shows it as a dialog.
     */
    fun handleNotification() {
        val notification: NotificationObject? = Gson().fromJson(
            this@MainActivity.intent?.getStringExtra("ARG_NOTIFICATION"),
            object : TypeToken<NotificationObject>() {}.type
        )

        if (notification != null) {
            showNotificationDialog(
                this@MainActivity.supportFragmentManager,
                notification,
                NotificationRedirectAction(notification, this, 0)
            )
            // Removing the extra keeps a later call from showing the same notification again.
            this.intent?.removeExtra("ARG_NOTIFICATION")
        }
    }

    private fun clearIntent() {
        // Called at the end of every onDeepLinkReceived, even when the model is null.
        this.intent?.removeExtra("DEEP_LINK_OBJECT")
    }

    /**
     * Routes a deep link in two stages: first the labelled run block picks a bottom tab and a
     * section within it, then the when after the block handles sections 13, 14, 15 and 26 whatever
     * the tab. return@tabs leaves only the run block, so the second stage still runs after an
     * early exit. Fields are strings, and toInt throws NumberFormatException on non-numeric text.
     */
    override fun onDeepLinkReceived(deepLinkModel: DeepLinkModel?) {
        deepLinkModel?.let { deepLinkModelGot ->
            run tabs@{
                // A non-empty web link takes priority: no tab routing happens, though the section
                // handling after the block still runs.
                if (!deepLinkModelGot.webViewLink.isNullOrEmpty()) {
                    viewModel.openWebView(deepLinkModelGot.webViewLink)
                    return@tabs
                }
                when (deepLinkModelGot.idTab?.toInt()) {
                    2 -> {
                        // Tab 2 is handled only for prepaid accounts or guests; with any other
                        // account type, nothing in this branch runs. The preference defaults to 3
                        // when unset.
                        if (AccountType.fromValue(
                                PrefsMigration.prefs.getInt(
                                    "com.gardelia.korek.pref_account_type_key",
                                    3
                                )
                            ) == AccountType.PREPAID
                            || getUserType() == UserType.GUEST
                        ) {
                            // The tab switches only when the bill status is active or the user is
                            // a guest. Otherwise the account-status dialog appears, but only when
                            // no section was given. The section below is routed either way.
                            if (navController.currentDestination?.id != 2131361986) {
                                if (getBillStatus() == LoyaltyAccountStatus.ACTIVE.value || getUserType() == UserType.GUEST)
                                    getBottomNavigation().selectedItemId = 2131361986
                                else if (deepLinkModelGot.idSection.isNullOrEmpty()) {
                                    showAccountStatusDialog(getBillStatus(), getBillDescription())
                                }
                            }

                            // For example, idSection "3" with idSubSection "1" navigates to
                            // 2131362350 and sets selectedSubTab to 1.
                            when (deepLinkModelGot.idSection?.toInt()) {
                                1 -> viewModel.navigateTo(2131362212)
                                2 -> viewModel.navigateTo(2131362914)
                                3 -> {
                                    viewModel.navigateTo(2131362350)
                                    val idSubSection = deepLinkModelGot.idSubSection
                                    if (!idSubSection.isNullOrEmpty()) {
                                        viewModel.selectedSubTab.value = idSubSection.toInt()
                                    }
                                }

                                4 -> {
                                    // An empty or missing sub-section gives 4, anything else gives
                                    // 16; statusMessage receives the sub-section text, or "" when
                                    // it is null.
                                    viewModel.pendingCount.value =
                                        if (deepLinkModelGot.idSubSection.isNullOrEmpty()) 4 else 16
                                    viewModel.statusMessage.value =
                                        deepLinkModelGot.idSubSection ?: ""
                                }

                                5 -> viewModel.navigateTo(2131362414)
                                17 -> viewModel.navigateTo(2131362793)
                                31 -> viewModel.navigateTo(2131362770)
                                // Section 32 only sets a flag in the view model and does not
                                // navigate.
                                32 -> viewModel.isRefreshing.value = true
                            }
                        }
                    }

                    1 -> {
                        // Section 28 with a game id goes straight to 2131362318 with the id and
                        // skips the tab switch; section 28 without a game switches tabs and then
                        // goes to 2131362319 below.
                        if (deepLinkModelGot.idSection?.toInt() == 28 && !deepLinkModelGot.game.isNullOrEmpty()) {
                            val bundle = Bundle()
                            bundle.putString("ARG_GAME_ID", deepLinkModelGot.game)
                            viewModel.navigateTo(2131362318, bundle)
                            return@tabs
                        }
                        // Selecting the bottom item is skipped when the controller is already on
                        // that destination, which avoids reselecting the current tab.
                        if (navController.currentDestination?.id != 2131362355)
                            getBottomNavigation().selectedItemId = 2131362355
                        when (deepLinkModelGot.idSection?.toInt()) {
                            8 -> {
                                val bundle = Bundle()
                                // A missing sub-section is passed as -1.
                                bundle.putInt(
                                    "ARG_DEEPLINK_SUB_ID",
                                    deepLinkModelGot.idSubSection?.toInt() ?: -1
                                )
                                viewModel.navigateTo(2131362743, bundle)
                            }

                            9 -> {
                                val bundle = Bundle()
                                bundle.putInt(
                                    "ARG_DEEPLINK_SUB_ID",
                                    deepLinkModelGot.idSubSection?.toInt() ?: -1
                                )
                                viewModel.navigateTo(2131361894, bundle)
                            }

                            18 -> {
                                val appLinkIntent = Intent(this, QrCodeActivity::class.java)
                                // The result comes back through MainActivityResultCallback with
                                // index 0.
                                qrCodeLauncher.launch(appLinkIntent)
                            }

                            28 -> viewModel.navigateTo(2131362319)
                            31 -> viewModel.navigateTo(2131362770)
                        }
                    }

                    3 -> {
                        if (navController.currentDestination?.id != 2131362537)
                            getBottomNavigation().selectedItemId = 2131362537
                        when (deepLinkModelGot.idSection?.toInt()) {
                            10 -> viewModel.navigateTo(2131362586)
                            11 -> viewModel.navigateTo(2131362953)
                            12 -> {
                                val sheet = HelpAndSupportBottomSheet()
                                // The interaction is set before show, so the sheet has it from the
                                // start.
                                sheet.setInteraction(SupportInteraction(20, sheet))
                                // An empty tag is used for the sheet.
                                sheet.show(supportFragmentManager, "")
                            }

                            20 -> viewModel.navigateTo(2131361925)
                            22 -> viewModel.navigateTo(2131362967)
                            23 -> viewModel.navigateTo(2131362218)
                            24 -> viewModel.navigateTo(2131362409)
                            25 -> viewModel.navigateTo(2131362277)
                        }
                    }

                    4 -> {
                        // Section 19 with an offer id (idVasOffer, falling back to id) opens
                        // 2131362638 directly with the VAS flag true and returns. Without an id it
                        // falls through to the tab switch and setSelection below.
                        if (deepLinkModelGot.idSection?.toInt() == 19) {
                            val vasOfferId = deepLinkModelGot.idVasOffer ?: deepLinkModelGot.id
                            if (!vasOfferId.isNullOrEmpty()) {
                                val bundle = Bundle()
                                // The same fallback expression is evaluated again, so the bundle
                                // gets the value just checked.
                                bundle.putString(
                                    "ARG_OFFER_ID",
                                    deepLinkModelGot.idVasOffer ?: deepLinkModelGot.id
                                )
                                bundle.putBoolean("arg_is_VAS_best_offer", true)
                                viewModel.navigateTo(2131362638, bundle)
                                return@tabs
                            }
                        }
                        if (navController.currentDestination?.id != 2131362255)
                            getBottomNavigation().selectedItemId = 2131362255
                        when (deepLinkModelGot.idSection?.toInt()) {
                            // Reached for section 19 only when the offer id was null or empty, and
                            // that value is passed on as offerId.
                            19 -> viewModel.setSelection(
                                -1,
                                subTabIndex = 100,
                                offerId = deepLinkModelGot.idVasOffer ?: deepLinkModelGot.id
                            )

                            27 -> viewModel.setSelection(-1, subTabIndex = 101)
                        }
                    }

                    5 -> {
                        // Mirrors the tab 4 shortcut: section 6 with an idOffer opens the same
                        // destination, but with the VAS flag false.
                        if (deepLinkModelGot.idSection?.toInt() == 6 && !deepLinkModelGot.idOffer.isNullOrEmpty()) {
                            val bundle = Bundle()
                            bundle.putString("ARG_OFFER_ID", deepLinkModelGot.idOffer)
                            bundle.putBoolean("arg_is_VAS_best_offer", false)
                            viewModel.navigateTo(2131362638, bundle)
                            return@tabs
                        }
                        if (navController.currentDestination?.id != 2131362642)
                            getBottomNavigation().selectedItemId = 2131362642
                        when (deepLinkModelGot.idSection?.toInt()) {
                            6 -> {
                                val idSubSection = deepLinkModelGot.idSubSection
                                // setSelection is skipped when there is no sub-section; idPlan may
                                // be null and is passed through as null.
                                if (idSubSection != null) {
                                    viewModel.setSelection(
                                        idSubSection.toInt(),
                                        deepLinkModelGot.idPlan?.toInt(),
                                        0
                                    )
                                }
                            }

                            21 -> viewModel.navigateTo(2131361908)
                            7 -> viewModel.navigateTo(2131361890)
                            29 -> {
                                val bundle = Bundle()
                                bundle.putString("ARG_SOURCE", deepLinkModelGot.idSource)
                                viewModel.navigateTo(2131362936, bundle)
                            }

                            30 -> viewModel.navigateTo(2131361895)
                        }
                    }
                }
            }
            // Runs after every path through the block, including idTab values that match no branch
            // and links with a null idTab.
            when (deepLinkModelGot.idSection?.toInt()) {
                13 -> viewModel.navigateTo(2131362119)
                14 -> viewModel.navigateTo(2131362734)
                15 -> viewModel.navigateTo(2131362689)
                // Section 26 shows a fixed "Coming soon" message and does not navigate.
                26 -> showMessage(this, "Coming soon", false)
            }
        }
        // The deep-link extra is cleared whether or not anything matched.
        clearIntent()
    }

    /**
     * Called by the base class to build the toolbar helper. The helper is stored in drawerHelper
     * before it is returned, so that field is ready once the base class has it.
     */
    override fun createDrawerToggle(drawer: AdvanceDrawerLayout): MainToolbarView {
        val helper = MainToolbarView(this, drawer)
        helper.setInteraction(AddValidityInteraction(18, this))
        this.drawerHelper = helper
        return helper
    }

    /**
     * Builds the left menu, sets its click listener with the view, index 14 and this activity, and
     * keeps a reference in leftMenuView.
     */
    override fun createLeftMenu(): LeftMenuView {
        val view = LeftMenuView(this, null)
        view.setOnLeftMenuClickListener(c0_2(view, 14, this))
        this.leftMenuView = view
        return view
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Null when the view model has no initialization data yet. onDeepLinkReceived compares this
     * value with the ACTIVE status.
     */
    override fun getBillStatus(): Int? {
        return viewModel.getInitializationData()?.loyaltyStatus()
    }

    /**
     * Passed to showAccountStatusDialog together with getBillStatus, and null under the same
     * condition.
     */
    override fun getBillDescription(): String? {
        return viewModel.getInitializationData()?.loyaltyStatusMessage()
    }

    override fun getContentView(): View {
        return binding.root
    }

    /**
     * Toggles the visibility of the loader view in the activity layout.
     */
    override fun onLoadingChanged(it: Boolean) {
        binding.loader.setVisible(it)
    }

    override fun sendStream(offer: String, dismiss: DismissCallback, showLoader: LoaderCallback) {
    }

    /**
     * Despite the name, forwards the link to openWebView.
     */
    override fun cancel(link: String) {
        viewModel.openWebView(link)
    }

    /**
     * Forwards the link to openLink, unlike cancel, which opens a web view.
     */
    override fun clearTopic(link: String) {
        viewModel.openLink(link)
    }

    /**
     * Sends a request to hide or show an announcement. The loader is turned on before the request,
     * and HideAnnouncementObserver gets the loader callback, the result action and the hide flag
     * to handle the response.
     */
    override fun subscribe(
        announcementId: String?,
        hide: Boolean,
        action: (Boolean) -> Unit,
        showLoader: (Boolean) -> Unit
    ) {
        // checkType comes from the initialization data and is null when that data has not loaded.
        val request = HideAnnouncementsReq(
            announcementId,
            hide,
            viewModel.getInitializationData()?.checkType
        )
        showLoader.invoke(true)
        // A new LiveData is observed on each call, tied to this activity's lifecycle.
        viewModel.hideAnnouncements(request)
            .observe(this, Observer(HideAnnouncementObserver(showLoader, action, hide)))
    }

    /**
     * Parses the JSON payload into a BuyOfferReq and asks for confirmation before submitting.
     * Malformed JSON makes Gson throw, and a null result shows nothing.
     */
    override fun sendRequest(offer: String, dismiss: DismissCallback, showLoader: LoaderCallback) {
        val request = Gson().fromJson(offer, BuyOfferReq::class.java)
        if (request != null) {
            val fragmentManager = supportFragmentManager
            // SubmitRequestAction gets the loader and dismiss callbacks as functions; its last
            // argument, 1, differs from the 0 used in sendCommand.
            val action = SubmitRequestAction(showLoader::invoke, this, request, dismiss::invoke, 1)
            // The offer name is placed into the message string resource.
            val message =
                StringBuilder(resources.getString(2132017194, request.offerName)).toString()
            // The dialog cannot be dismissed by tapping outside, so the user must choose one of
            // the two buttons.
            val dialog = AppUtils.createConfirmationDialog(
                resources.getString(2132018168),
                message,
                2131231361,
                okBtn = resources.getString(2132018169),
                cancelBtn = resources.getString(2132017404),
                dismissable = false
            )
            // The listener gets both the action and the dialog, so confirming can run the
            // submission and close the dialog.
            dialog.listener = LoanConfirmListener(action, dialog)
            dialog.show(fragmentManager, null)
        }
    }

    /**
     * Like sendRequest, but it parses an ApplyLoanReq and uses a fixed message with no formatted
     * arguments.
     */
    override fun sendCommand(payload: String, dismiss: DismissCallback, showLoader: LoaderCallback) {
        val request = Gson().fromJson(payload, ApplyLoanReq::class.java)
        if (request != null) {
            val fragmentManager = supportFragmentManager
            val action = SubmitRequestAction(showLoader::invoke, this, request, dismiss::invoke, 0)
            val message = StringBuilder(resources.getString(2132017342)).toString()
            val dialog = AppUtils.createConfirmationDialog(
                resources.getString(2132017186),
                message,
                2131231445,
                okBtn = resources.getString(2132017341),
                cancelBtn = resources.getString(2132017404),
                dismissable = false
            )
            dialog.listener = LoanConfirmListener(action, dialog)
            dialog.show(fragmentManager, null)
        }
    }

    /**
     * Shows a status error once per pending request. The flag is cleared before the error is
     * shown, so further status codes are ignored until the view model sets isStatusPending again.
     */
    override fun onStatusReceived(code: StatusCode?) {
        if (viewModel.isStatusPending) {
            viewModel.isStatusPending = false
            // The true flag and the empty trailing lambda are passed to showStatusError, so
            // nothing extra runs after the error is shown.
            showStatusError(code, true) {}
        }
    }
}
