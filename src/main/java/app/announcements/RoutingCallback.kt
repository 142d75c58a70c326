/*
 * Holds the callbacks that drive the startup routing of the hosting activity. PushTokenCallback
 * runs first: it stores the received push key in shared preferences, or a default one if none
 * arrived, then starts the routing flow. RoutingCallback receives a boolean and, only when it is
 * true, chooses the next screen from the stored app flow step and, during registration, from the
 * registration step. An auto-login path opens the dashboard as a fresh task when remember-me,
 * saved credentials and linked accounts allow it. Otherwise it opens login or welcome.
 */
package app.announcements

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import com.gardelia.korek.RoutingActivity
import com.gardelia.korek.registration.fragments.welcomePage.WelcomeActivity
import app.prefs.PrefsMigration.setupPrefsRef
import auth.AuthMode
import device.DeviceNameProvider
import app.context.NotificationUtils as DashboardIntents
import app.linkedaccounts.AppState as AppFlowStep
import app.linkedaccounts.PageType as RegistrationFlowStep
import app.session2.LinkedAccounts2
import app.support.AppUtils

class PushTokenCallback(private val activity: RoutingActivity) : Function1<String?, Unit> {
    override fun invoke(key: String?): Unit {
        // A null or empty key both take the default-key branch, so an empty string is never
        // stored.
        if (!key.isNullOrEmpty()) {
            with(setupPrefsRef.edit()) {
                putString("com.gardelia.korek.pref_user_push_key", key)
                apply()
            }
        } else {
            // Delegates to the activity, which decides what default to save before routing starts.
            activity.storeDefaultPushKey()
        }

        // Continue flow after push token
        activity.startRoutingFlow()
        return Unit
    }
}

class RoutingCallback(private val activity: RoutingActivity) : Function1<Boolean, Unit> {
    /**
     * When b is false, no screen is opened and the activity stays as it is.
     */
    override fun invoke(b: Boolean): Unit {
        if (b) {
            when (AppUtils.getAppFlowStep()) {
                AppFlowStep.NONE -> {
                    // ENTERPINCODE, CREATEPASSWORD and COMPLETEPROFILE all resume signup the same
                    // way; only ENTERMOBILENUMBER restarts at the welcome screen.
                    when (AppUtils.getRegistrationFlowStep()) {
                        RegistrationFlowStep.ENTERMOBILENUMBER -> {
                            activity.startActivity(
                                Intent(
                                    activity,
                                    WelcomeActivity::class.java
                                )
                            )
                            activity.finish() // Close activity
                        }

                        RegistrationFlowStep.ENTERPINCODE -> activity.openNextScreen(
                            AuthMode.signup
                        )

                        RegistrationFlowStep.CREATEPASSWORD -> activity.openNextScreen(
                            AuthMode.signup
                        )

                        RegistrationFlowStep.COMPLETEPROFILE -> activity.openNextScreen(
                            AuthMode.signup
                        )

                        RegistrationFlowStep.LOGIN -> activity.openNextScreen(
                            AuthMode.login
                        )
                    }
                }

                AppFlowStep.MAINACTIVITY -> {
                    // Auto-login without biometrics needs all four conditions. Remember-me counts
                    // as on when the preference is missing, because its default is true. For
                    // example, a saved number with an empty password falls through to the else
                    // branch.
                    if (!AppUtils.isBiometricEnabled()
                        && setupPrefsRef.getBoolean(
                            "com.gardelia.korek.pref_is_remember_me",
                            true
                        )
                        && (setupPrefsRef.getString(
                            "com.gardelia.korek.pref_logged_in_number",
                            ""
                        ) ?: "").isNotEmpty() &&
                        (setupPrefsRef.getString(
                            "com.gardelia.korek.pref_user_password_key",
                            ""
                        ) ?: "").isNotEmpty() &&
                        LinkedAccounts2.loadLinkedAccounts().isNotEmpty()
                    ) {
                        // Registration id and number are cleared before entering the dashboard.
                        AppUtils.saveRegId("")
                        AppUtils.saveRegNumber("")
                        val intent = DashboardIntents.intentToMainActivity(activity, activity.intent)
                        // NEW_TASK with CLEAR_TASK makes the dashboard the root of a new task, so
                        // back cannot return to routing.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        activity.startActivity(intent)
                        activity.finish()
                    } else {
                        // With biometrics on, auto-login is allowed only if the device has neither
                        // a secure keyguard nor a secure device state per DeviceNameProvider. The
                        // same remember-me, credential and linked-account checks must also pass.
                        if (AppUtils.isBiometricEnabled()) {
                            val keyguardManager =
                                activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                            if (!keyguardManager.isKeyguardSecure && !DeviceNameProvider.isSecureDevice(
                                    activity
                                )
                                && setupPrefsRef.getBoolean("com.gardelia.korek.pref_is_remember_me", true)
                                && (setupPrefsRef.getString(
                                    "com.gardelia.korek.pref_logged_in_number",
                                    ""
                                ) ?: "").isNotEmpty() &&
                                (setupPrefsRef.getString("com.gardelia.korek.pref_user_password_key", "")
                                    ?: "").isNotEmpty() &&
                                LinkedAccounts2.loadLinkedAccounts().isNotEmpty()
                            ) {
                                AppUtils.saveRegId("")
                                AppUtils.saveRegNumber("")
                                val intent = DashboardIntents.intentToMainActivity(activity, activity.intent)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                activity.startActivity(intent)
                                activity.finish()
                                // Returning here skips the login fallback below. Any failed check
                                // in this branch, such as a secure keyguard, leads to
                                // openNextScreen(login).
                                return Unit
                            }
                        }
                        activity.openNextScreen(AuthMode.login)
                    }
                }

                // A user still being authenticated restarts at the welcome screen, the same as the
                // first registration step.
                AppFlowStep.AUTHENTICATING_USER -> {
                    activity.startActivity(
                        Intent(
                            activity,
                            WelcomeActivity::class.java
                        )
                    )
                    activity.finish() // Close activity
                }
            }
        }
        return Unit
    }
}
