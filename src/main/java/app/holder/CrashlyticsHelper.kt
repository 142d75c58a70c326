package app.holder

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Where the app reaches its crash reporter. */
object CrashlyticsHelper {
    fun getCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
}
