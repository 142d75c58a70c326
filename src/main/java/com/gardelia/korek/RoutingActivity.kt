/*
 * Acts as the launch screen that routes the user onward. onCreate clears any guest session and
 * runs a chain of root checks. A flagged device gets only a failure dialog. Otherwise, a
 * force_update push shows the update dialog. Any other launch turns notification or deep-link
 * extras into JSON extras on the intent and makes sure a push key is stored, asking Firebase when
 * only the default is saved. It then calls startRoutingFlow, which has RoutingViewModel fetch
 * initial data and watches isDataLoaded to hand control to RoutingCallback. openNextScreen builds
 * the registration intent from the current intent and finishes this activity.
 */
package com.gardelia.korek

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import auth.AuthMode
import com.gardelia.korek.apis.models.NotificationObject
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.databinding.CustomSplashBinding
import com.gardelia.korek.dialogs.FailedDialog
import app.compat.CompatHelper
import com.google.firebase.messaging.FirebaseMessaging
import app.permission.UiUtils
import app.bridge.TaggedDelegate
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.launch
import app.json.toJson
import app.prefs.PrefsMigration
import app.linkedaccounts.UserType
import app.support.AppUtils
import app.announcements.RoutingCallback
import app.locale.hide as gone
import app.locale.setClickListenerSafe
import app.locale.show as visible

class RoutingActivity :
    Hilt_RoutingActivity<RoutingViewModel>() {
    val VM: RoutingViewModel by viewModels()
    /**
     * Hands the activity-scoped view model to the base class.
     */
    override fun getViewModel() = VM

    val binding: CustomSplashBinding by TaggedDelegate(CustomSplashBinding::class.java)

    /**
     * The activity's layout is the root of the binding from TaggedDelegate.
     */
    override fun getContentView(): View = binding.root

    // Stores the default push key only when no key has been saved yet
    fun storeDefaultPushKey() {
        // onCreate compares the stored key with this same default to decide whether to request a
        // Firebase token, so a stored default makes the next launch ask again.
        val pushKey = PrefsMigration.preferences.getString(
            "com.gardelia.korek.pref_user_push_key",
            "UAdoKwRd528k6IYEOy4im5oBh398X_xLWfOetPtQxxs_HIKYP0ujLCjAEK8TUikQYzIR2iHLaMhQn3BSkHW6mXrJD4PuNs4NE18ayvrlG4Sn"
        )
        if (pushKey.isNullOrEmpty()) {
            PrefsMigration.preferences.edit().putString(
                "com.gardelia.korek.pref_user_push_key",
                "UAdoKwRd528k6IYEOy4im5oBh398X_xLWfOetPtQxxs_HIKYP0ujLCjAEK8TUikQYzIR2iHLaMhQn3BSkHW6mXrJD4PuNs4NE18ayvrlG4Sn"
            ).apply()
        }
    }

    fun handleIntent(intent: Intent?) {
        // A notification launch is recognised by its nid extra and takes precedence over a deep
        // link, because the method returns before the data URI is read.
        intent?.getStringExtra("nid")?.let { strNotyId ->
            val userType = UserType.fromValue(
                PrefsMigration.preferences.getInt("com.gardelia.korek.pref_user_type_key", 3)
            ) ?: UserType.UNKOWN
            // Only subscribers report the notification as read; the type is read as 3 when unset
            // and becomes UNKOWN when fromValue finds no match.
            if (userType == UserType.SUBSCRIBER) {
                VM.markNotificationAsRead(strNotyId).observe(this) { }
            }
            // The notification fields are packed into one JSON extra on the same intent, which
            // openNextScreen later passes to CompatHelper.
            intent.putExtra("ARG_NOTIFICATION", NotificationObject(intent.getStringExtra("body"),
                strNotyId, intent.getStringExtra("reference"), intent.getStringExtra("tag"),
                intent.getStringExtra("image"), intent.getStringExtra("title"), intent.getStringExtra("ssl")).toJson())
            return
        }
        intent?.data?.let {
            // A deep-link URI is parsed and stored the same way, as a JSON extra on the intent.
            intent.putExtra("DEEP_LINK_OBJECT", UiUtils.parseDeepLink(it).toJson())
        }
    }

    fun startRoutingFlow() {
        VM.fetchInitialData()
        // Clearing observers before observing again stops repeated calls, such as a retry tap
        // after a status error, from stacking observers that would each invoke RoutingCallback.
        VM.isDataLoaded.removeObservers(this)
        VM.isDataLoaded.observe(this) { loaded ->
            if (loaded) {
                RoutingCallback(this).invoke(loaded)
            }
        }
    }

    /**
     * A failed status shows the error, stops the loading animation and brings back the button,
     * whose tap runs startRoutingFlow again.
     */
    override fun onStatusReceived(statusCode: StatusCode?) {
        showStatusError(statusCode, false) {}
        binding.apply {
            getStartedButton.visible()
            animationView.apply {
                cancelAnimation()
            }
        }
    }

    /**
     * The result is the six checks joined by ||, which stops at the first true one. Checks 2 to 6
     * are lazy, so their file, process and permission probes run only when every earlier check was
     * false.
     */
    private fun isRooted(): Boolean {
        // Check the build tags for test keys
        val checkRootMethod1 = run {
            val buildTags = android.os.Build.TAGS
            buildTags != null && buildTags.contains("test-keys")
        }

        // Check for common root paths
        val checkRootMethod2 by lazy {
            val paths = arrayOf(
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su",
                "/system/bin/.ext/.su",
                "/system/xbin/mu"
            )
            // A path counts if it exists, whatever its permissions.
            paths.any { path -> val file = File(path); file.exists() }
        }

        // Check for 'su' command execution
        val checkRootMethod3 by lazy {
            var process: Process? = null
            try {
                // Any output line from which means su was found. Any throwable, for example a
                // missing which binary, counts as not found, and the process is destroyed in every
                // case.
                process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                val inReader = BufferedReader(InputStreamReader(process.inputStream))
                inReader.readLine() != null
            } catch (t: Throwable) {
                false
            } finally {
                process?.destroy()
            }
        }

        // Check write access in system folders
        val checkRootMethod4 by lazy {
            val paths = arrayOf("/data", "/system", "/system/bin", "/system/sbin", "/system/xbin",
                "/vendor/bin", "/sbin", "/etc")
            paths.any { path ->
                val file = File(path)
                // A directory counts only when the app can both read and write it.
                file.canRead() && file.canWrite()
            }
        }

        // Check system properties
        val checkRootMethod5 by lazy {
            val propsToCheck = arrayOf(
                "ro.debuggable", "ro.secure", "ro.build.tags", "ro.build.type"
            )
            propsToCheck.any { prop ->
                var reader: BufferedReader? = null
                try {
                    val process = Runtime.getRuntime().exec("getprop $prop")
                    reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
                    val value = reader.readLine()
                    reader.close()
                    // For example, ro.secure of 0 or ro.build.type of eng marks the device. An
                    // IOException makes that property count as negative instead of failing the
                    // whole check.
                    when (prop) {
                        "ro.debuggable" -> value == "1"
                        "ro.build.tags" -> value?.contains("test-keys") == true
                        "ro.build.type" -> value == "userdebug" || value == "eng"
                        "ro.secure" -> value == "0"
                        else -> false
                    }
                } catch (e: IOException) {
                    false
                } finally {
                    try {
                        reader?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Check for superuser related permissions
        val checkRootMethod6 by lazy {
            val permsToCheck = arrayOf(
                android.Manifest.permission.WRITE_SECURE_SETTINGS,
                android.Manifest.permission.SYSTEM_ALERT_WINDOW
            )
            // A permission held by either this app or its caller counts.
            permsToCheck.any { perm ->
                checkCallingOrSelfPermission(perm) == PackageManager.PERMISSION_GRANTED
            }
        }

        return checkRootMethod1 || checkRootMethod2 || checkRootMethod3 || checkRootMethod4 ||
                checkRootMethod5 || checkRootMethod6
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        errorDialog = null
        updateDialog = null
        window?.decorView?.apply {
            systemUiVisibility =
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // installSplashScreen runs before super.onCreate. The keep condition returns false, so the
        // system splash leaves at once and the custom layout with its animation shows.
        val splashScreen = installSplashScreen()
        splashScreen.setKeepOnScreenCondition {false}
        super.onCreate(savedInstanceState)
        // A guest session does not survive a relaunch: the type is set to UNKOWN and the stored
        // guest id is overwritten.
        if(AppUtils.getUserType() == UserType.GUEST) {
            AppUtils.saveUserType(UserType.UNKOWN)
            PrefsMigration.preferences.edit().putString("com.gardelia.korek.pref_guest_id_key", "").apply()
        }
        binding.apply {
            animationView.elevation = 0f
            animationView.clipToCompositionBounds = true
        }
        // On a flagged device no routing runs; the dialog's callback calls finishAffinity, which
        // closes the whole task.
        if (isRooted()) {
            showFailedDialog(getString(com.gardelia.korek.R.string.rooted_error), R.drawable.hmm_icon,
                getString(com.gardelia.korek.R.string.error)) { finishAffinity() }
        } else {
            // A tap starts routing, then swaps the button for the playing animation.
            binding.getStartedButton.setClickListenerSafe {
                startRoutingFlow()
                lifecycleScope.launch {
                    binding.getStartedButton.gone()
                    binding.animationView.apply {
                        visible()
                        playAnimation()
                    }
                }
            }
            val tag = intent?.extras?.getString("tag")
            // A force_update push skips intent handling and routing and only shows the update
            // dialog with the reference extra.
            if (tag == "force_update") {
                val reference = intent?.extras?.getString("reference")
                showUpdateDialog(reference)
            } else {
                handleIntent(intent)
                // A stored key that differs from the default means a token is already saved, so
                // routing starts at once; otherwise a Firebase token is requested first.
                if (PrefsMigration.preferences.getString(
                        "com.gardelia.korek.pref_user_push_key",
                        "UAdoKwRd528k6IYEOy4im5oBh398X_xLWfOetPtQxxs_HIKYP0ujLCjAEK8TUikQYzIR2iHLaMhQn3BSkHW6mXrJD4PuNs4NE18ayvrlG4Sn"
                    ) != "UAdoKwRd528k6IYEOy4im5oBh398X_xLWfOetPtQxxs_HIKYP0ujLCjAEK8TUikQYzIR2iHLaMhQn3BSkHW6mXrJD4PuNs4NE18ayvrlG4Sn"
                ) {
                    startRoutingFlow()
                    return
                }
                try {
                    // Each outcome starts routing. Success stores the token, while a failure or a
                    // thrown exception stores the default key, so the next launch asks again.
                    FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                        PrefsMigration.preferences.edit()
                            .putString("com.gardelia.korek.pref_user_push_key", token).apply()
                        startRoutingFlow()
                    }.addOnFailureListener {
                        storeDefaultPushKey()
                        startRoutingFlow()
                    }
                } catch (ex: Exception) {
                    storeDefaultPushKey()
                    startRoutingFlow()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            // Replacing the activity's intent lets later reads of intent, such as in
            // openNextScreen, see the new extras that handleIntent adds.
            setIntent(it)
            handleIntent(it)
        }
    }


    fun openNextScreen(
        authModel: AuthMode,
    ) {
        // The registration intent is built from the current intent, so extras added by
        // handleIntent can reach it. CLEAR_TOP and NEW_TASK are set on it before it is started.
        CompatHelper.createRegistrationIntent(this, authModel, intent).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.apply {
            // Inside this apply, this is the intent, so finish resolves to the activity. The
            // activity is finished before startActivity launches the intent.
            finish()
            startActivity(this)
        }
    }

    companion object

}
