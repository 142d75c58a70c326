/*
 * Base activity that ties each screen to a BaseViewModel and routes its LiveData to dialogs and
 * overridable hooks. attachBaseContext applies the saved language before anything else runs, and
 * onCreate tags Crashlytics with stored prefs, sets the content view and observes five view-model
 * streams. onResume registers three broadcast receivers (update available, auto logout, encryption
 * error) and onPause unregisters them, so they only react while the screen is in the foreground.
 * Subclasses must return a usable view model from getViewModel by the time super.onCreate has
 * returned, and the same instance again in onDestroy.
 */
package com.gardelia.korek.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.View
import android.view.Window

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer

import app.bridge.TaggedDelegate
import app.compat3.ServiceCompat
import errors.ErrorMessageResolver
import app.holder.CrashlyticsHelper
import app.holder.TaggedHolder
import app.linkedaccounts.UserType
import app.navigation.AccountCallbacks
import app.navigation.DeepLinkModelToken
import app.navigation.SuccessDialogInteraction
import app.prefs.PrefsMigration as InfoPrefs
import app.json.ActivityHelper
import app.permission.UiUtils
import app.support.AppUtils
import app.util2.AppUtils as DialogUtils

import com.gardelia.korek.R
import com.gardelia.korek.apis.models.DeepLinkModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.main.initializationresponse.LoyaltyAccountStatus
import com.gardelia.korek.dialogs.FailedDialog
import com.gardelia.korek.dialogs.LoginConfirmationDialog
import com.gardelia.korek.dialogs.SuccessDialog
import com.gardelia.korek.mainPage.MainActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import java.util.Locale

abstract class BaseActivity<T : BaseViewModel> : AppCompatActivity() {
    /**
     * Assigned in attachBaseContext, which runs before onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var locale: Locale
    var errorDialog: FailedDialog? = null
    var updateDialog: androidx.fragment.app.DialogFragment? = null
    /**
     * Forwards each non-null StatusCode from eventLiveData to onStatusReceived; null emissions are
     * ignored.
     */
    val initObserver = Observer<StatusCode?> {
        it?.let {
            onStatusReceived(it)
        }
    }

    /**
     * Each non-null string from messageLiveData is parsed as a Uri, turned into a DeepLinkModel by
     * UiUtils.parseDeepLink, and handed to onDeepLinkReceived.
     */
    val updateObserver = Observer<String?> {
        it?.let {
            onDeepLinkReceived(UiUtils.parseDeepLink(Uri.parse(it)))
        }
    }
    val encryptionErrorObserver = Observer<Boolean?> {
    }

    /**
     * Attached to loadingState in onCreate; forwards non-null values to onLoadingChanged.
     */
    val balanceObserver = Observer<Boolean?> {
        it?.let {
            onLoadingChanged(it)
        }
    }
    /**
     * Strings from errorLiveData become the error code, for example "5" becomes 5 and "abc"
     * becomes null. The message is always null here, so showAccountStatusDialog picks its dialog
     * from the code and the stored user type.
     */
    val userStatusObserver = Observer<String?> {
        it?.let {
            showAccountStatusDialog(it.toIntOrNull(), null)
        }
    }

    /**
     * The Activity Result API requires registration before the lifecycle reaches STARTED, and init
     * runs during construction, so this is always early enough.
     */
    init {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
        }
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * Stores the arguments under ARG_BUNDLE_NAME, ARG_ICON, ARG_TITLE and ARG_Dismissable, the
     * same keys showSuccessDialog uses, and wraps onClose in AccountCallbacks. The null tag means
     * repeated calls stack separate dialogs.
     */
    fun showFailedDialog(
        desc: String,
        icon: Int = 2131231096,
        title: String,
        dismissable: Boolean = true,
        onClose: () -> Unit = {},
    ) {
        val dialog = FailedDialog()
        val args = Bundle()
        args.putString("ARG_BUNDLE_NAME", desc)
        args.putInt("ARG_ICON", icon)
        args.putString("ARG_TITLE", title)
        args.putBoolean("ARG_Dismissable", dismissable)
        dialog.arguments = args
        dialog.listener = AccountCallbacks(dialog, onClose)
        dialog.show(supportFragmentManager, null)
    }

    /**
     * Uses the same argument keys as showFailedDialog, but the description is stored as a
     * CharSequence rather than a String.
     */
    fun showSuccessDialog(
        description: String,
        title: String,
        icon: Int = R.drawable.dash_rec_icon,
        dismissable: Boolean = true,
        onClose: () -> Unit = {},
    ) {
        val dialog = SuccessDialog()
        val args = Bundle()
        args.apply {
            putString("ARG_TITLE", title)
            putCharSequence("ARG_BUNDLE_NAME", description)
            putInt("ARG_ICON", icon)
            putBoolean("ARG_Dismissable", dismissable)
        }
        dialog.arguments = args
        dialog.presenter = SuccessDialogInteraction(dialog, onClose)
        dialog.show(supportFragmentManager, null)
    }

    /**
     * Only ACTION_UPDATE_AVAILABLE is handled, and its UPDATE_LINK extra is passed on even when it
     * is null.
     */
    val mainBroadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == "ACTION_UPDATE_AVAILABLE") {
                showUpdateDialog(intent?.getStringExtra("UPDATE_LINK"))
            }
        }
    }
    /**
     * Logs out through ActivityHelper on the auto-logout action. It only receives while
     * registered, between onResume and onPause.
     */
    var myReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if ("com.gardelia.korek.AUTO_LOGOUT" == intent?.action) {
                ActivityHelper.logOut(this@BaseActivity)
            }
        }
    }
    /**
     * Handles the encryption-error broadcast the same way as the auto-logout one, by logging out.
     */
    var encryptionErrorReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if ("com.gardelia.korek.ENCRYPTION_ERROR" == intent?.action) {
                ActivityHelper.logOut(this@BaseActivity)
            }
        }
    }


    /**
     * The stored value is split on "_": "ar" gives Locale("ar"), and "en_us" gives Locale("en",
     * "US") with the country upper-cased. Any other part count falls back to
     * InfoPrefs.DEFAULT_LANGUAGE.
     */
    override fun attachBaseContext(context: Context) {
        // Applies the saved app language ("lang" or "lang_COUNTRY") to the base context
        val selectedLanguageSplit =
            InfoPrefs.preferences.getString(
                "com.gardelia.korek.pref_device_language_selected",
                InfoPrefs.DEFAULT_LANGUAGE.toString()
            ) ?: InfoPrefs.DEFAULT_LANGUAGE.toString()
        val languageArr = selectedLanguageSplit.split(Regex("_"))
        locale = when (languageArr.size) {
            1 -> Locale(languageArr[0])
            2 -> Locale(languageArr[0], languageArr[1].uppercase())
            else -> InfoPrefs.DEFAULT_LANGUAGE
        }
        val configuration = context.resources.configuration
        // Only API 25 and above take this branch; API 24 itself uses the legacy path. This branch
        // builds a configuration context and sets the process-wide default LocaleList.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            configuration.setLocale(locale)
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            val localizedContext = context.createConfigurationContext(configuration)
            super.attachBaseContext(localizedContext)
        } else {
            // The legacy path changes the existing resources in place and also sets the layout
            // direction from the locale, so right-to-left languages mirror the layout.
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            context.resources.updateConfiguration(
                configuration,
                context.resources.displayMetrics
            )
            super.attachBaseContext(context)
        }
    }

    /**
     * Non-dismissable confirmation whose listener, a TaggedHolder, receives the update link, which
     * may be null.
     */
    fun showUpdateDialog(updateLink: String?) {
        DialogUtils.createConfirmationDialog(
            title = getString(R.string.dialog_update_available),
            description = getString(R.string.dashboard_update_available_description1),
            image = R.drawable.ic_app_update,
            okBtn = getString(R.string.dashboard_update_available_description2),
            cancelBtn = getString(R.string.btn_no),
            dismissable = false,
        ).run {
            listener = TaggedHolder(28, updateLink, this@BaseActivity, false)
            show(supportFragmentManager, null)
        }
    }

    abstract fun getContentView(): View


    /**
     * Gson returns null when the DEEP_LINK_OBJECT extra is missing and throws JsonSyntaxException
     * on malformed JSON.
     */
    fun getDeepLinkModel() = Gson()
        .fromJson<DeepLinkModel>(intent?.getStringExtra("DEEP_LINK_OBJECT"), DeepLinkModelToken().type)


    /**
     * Any failure, such as ActivityNotFoundException when no app handles the URL, is swallowed.
     * Since startActivity throws first, finishAffinity is then skipped as well.
     */
    fun openUrl(url: String, finish: Boolean) {
        try {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }.also {
                startActivity(it)
                if (finish)
                    finishAffinity()
            }
        } catch (_: Exception) {
        }
    }

    abstract fun getViewModel(): BaseViewModel

    open fun onStatusReceived(statusCode: StatusCode?) {

    }

    open fun onLoadingChanged(isLoading: Boolean) {

    }

    open fun onDeepLinkReceived(deeplinkModel: DeepLinkModel?) {

    }


    /**
     * The Crashlytics keys are set before super.onCreate, so they are already attached if creation
     * fails later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        val crashlytics = FirebaseCrashlytics.getInstance()
        // For a class com.x.Outer.Inner, canonicalName yields "Inner" and name yields
        // "Outer$Inner". Anonymous classes have a null canonicalName, which logs "null".
        val firstClassName =
            this.javaClass.canonicalName?.split(".")?.lastOrNull()
        val className =
            this.javaClass.name?.split(".")?.lastOrNull()
        crashlytics.log("$firstClassName, $className")
        CrashlyticsHelper.getCrashlytics()
            .setCustomKey(
                "push",
                InfoPrefs.preferences.getString(
                    "com.gardelia.korek.pref_user_push_key",
                    "UAdoKwRd528k6IYEOy4im5oBh398X_xLWfOetPtQxxs_HIKYP0ujLCjAEK8TUikQYzIR2iHLaMhQn3BSkHW6mXrJD4PuNs4NE18ayvrlG4Sn"
                ).toString()
            )
        CrashlyticsHelper.getCrashlytics()
            .setCustomKey(
                "imei",
                InfoPrefs.preferences.getString("com.gardelia.korek.pref_deviceid_key", "")!!
            )
        CrashlyticsHelper.getCrashlytics()
            .setCustomKey(
                "lang",
                InfoPrefs.preferences.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    InfoPrefs.DEFAULT_LANGUAGE.toString()
                ) ?: InfoPrefs.DEFAULT_LANGUAGE.toString()
            )
        CrashlyticsHelper.getCrashlytics()
            .setCustomKey(
                "num",
                InfoPrefs.preferences.getString("com.gardelia.korek.pref_logged_in_number", "") ?: ""
            )
        val window: Window? = this.window
        window?.attributes
        // Lets the content lay out behind the status bar while keeping insets stable.
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        // MainActivity is excluded here, so its getContentView is never used to set the content.
        if (this !is MainActivity) {
            setContentView(getContentView())
        }
        // The observers are bound to this activity as LifecycleOwner, so they only deliver while
        // it is at least STARTED.
        getViewModel().eventLiveData.observe(this, initObserver)
        getViewModel().errorLiveData.observe(this, userStatusObserver)
        getViewModel().messageLiveData.observe(this, updateObserver)
        getViewModel().loadingState.observe(this, balanceObserver)
        getViewModel().statusLiveData.observe(this, encryptionErrorObserver)
        val viewModel = getViewModel()
        val density = resources.displayMetrics.densityDpi
    }

    /**
     * Removal only affects the view model returned now, so getViewModel must return the instance
     * observed in onCreate.
     */
    override fun onDestroy() {
        getViewModel().eventLiveData.removeObserver(initObserver)
        getViewModel().messageLiveData.removeObserver(updateObserver)
        getViewModel().errorLiveData.removeObserver(userStatusObserver)
        getViewModel().loadingState.removeObserver(balanceObserver)
        getViewModel().statusLiveData.removeObserver(encryptionErrorObserver)
        super.onDestroy()
    }

    /**
     * Each unregister sits in its own runCatching, so the IllegalArgumentException for a receiver
     * that is not registered does not stop the others.
     */
    override fun onPause() {
        super.onPause()
        runCatching {
            myReceiver?.let {
                unregisterReceiver(it)
            }
        }
        runCatching {
            mainBroadcastReceiver?.let {
                unregisterReceiver(it)
            }
        }
        runCatching {
            encryptionErrorReceiver?.let {
                unregisterReceiver(it)
            }
        }
    }

    /**
     * Registration here pairs with unregistration in onPause. The ContextCompat path uses
     * RECEIVER_NOT_EXPORTED, so broadcasts from other apps are not delivered.
     */
    override fun onResume() {
        mainBroadcastReceiver?.let {
            if (AppUtils.isPostQuiceCake()) {
                ServiceCompat.registerMainBroadcastReceiver(
                    this, it,
                    IntentFilter("ACTION_UPDATE_AVAILABLE")
                )
            } else {
                ContextCompat.registerReceiver(
                    this,
                    it,
                    IntentFilter("ACTION_UPDATE_AVAILABLE"),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
        }
        myReceiver?.let {
            if (AppUtils.isPostQuiceCake()) {
                ServiceCompat.registerMyReceiver(
                    this,
                    it,
                    IntentFilter("com.gardelia.korek.AUTO_LOGOUT")
                )
            } else {
                ContextCompat.registerReceiver(
                    this,
                    it,
                    IntentFilter("com.gardelia.korek.AUTO_LOGOUT"),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
        }
        encryptionErrorReceiver?.let {
            if (AppUtils.isPostQuiceCake()) {
                ServiceCompat.registerEncryptionErrorReceiver(
                    this,
                    it,
                    IntentFilter("com.gardelia.korek.ENCRYPTION_ERROR")
                )
            } else {
                ContextCompat.registerReceiver(
                    this,
                    it,
                    IntentFilter("com.gardelia.korek.ENCRYPTION_ERROR"),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
        }
        super.onResume()
    }


    /**
     * Does nothing when the status or its message is null, and then action never runs. A non-null
     * httpCode takes precedence over code, and if both are null no dialog is shown.
     */
    fun showStatusError(
        statusCode: StatusCode?,
        dismissable: Boolean,
        action: () -> Unit,
    ) {
        if (statusCode == null || statusCode.message == null) {
            return
        }

        val message = statusCode.message ?: return

        // 1. Check for HTTP Code
        val httpCode = statusCode.httpCode?.toInt()
        if (httpCode != null) {
            // For example, httpCode 500 shows the generic failover text, while 9001 shows the
            // server message.
            val displayMessage = if (httpCode < 9000) {
                getString(R.string.failoverMessage)
            } else {
                message
            }

            val title = ErrorMessageResolver.getErrorTitle(this, httpCode)

            showFailedDialog(
                desc = displayMessage,
                title = title,
                dismissable = dismissable,
                onClose = action
            )
            return
        }

        val innerCode = statusCode.code?.toInt()
        if (innerCode != null) {

            val title = ErrorMessageResolver.getErrorTitle(this, innerCode)

            showFailedDialog(
                desc = message,
                title = title,
                dismissable = dismissable,
                onClose = action
            )
        }
    }


    fun showLoginConfirmation() {
        val dialog = LoginConfirmationDialog()
        dialog.listener = TaggedDelegate(this, 28, dialog)
        dialog.show(supportFragmentManager, null)
    }

    /**
     * A non-empty message is shown as an info dialog with an empty title and the code is ignored.
     * Otherwise the stored user type, default 3, is matched by code, with UNKOWN when nothing
     * matches.
     */
    fun showAccountStatusDialog(errorCode: Int?, message: String?) {
        if (!message.isNullOrEmpty()) {
            showSuccessDialog(message, "", icon = R.drawable.ic_info_dialog_icon)
        } else {
            val userTypeValue = InfoPrefs.preferences.getInt("com.gardelia.korek.pref_user_type_key", 3)

            val userType = UserType.entries.find { it.code == userTypeValue } ?: UserType.UNKOWN
            // Guests always get the "not eligible" notice
            if (userType == UserType.GUEST || errorCode == LoyaltyAccountStatus.INACTIVE.value) {
                val message = getString(R.string.not_eligible_loyalty)
                showSuccessDialog(message, "", icon = R.drawable.ic_info_dialog_icon)
            } else if (errorCode == LoyaltyAccountStatus.BLACKLISTED.value) {
                val title = getString(R.string.linked_phone)
                val description = getString(R.string.business_account)
                // desc receives R.string.linked_phone and title receives
                // R.string.business_account.
                showFailedDialog(
                    desc = title,
                    icon = R.drawable.dashboard_loyalty_icon,
                    title = description
                )
            }
        }
    }
}
