package android.support.v4.media

import android.content.SharedPreferences

/** The app's small static helpers that the build placed in this package. */
object b_2 {

    /** Stores [value] under [key]. */
    @JvmStatic
    fun x(prefs: SharedPreferences, key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    /** Joins two values as text, as the cache keys are built. */
    @JvmStatic
    fun q(first: Any?, second: Any?): String = "$first$second"

    /** Builds "[prefix][first][middle][second]", as the index checks word their messages. */
    @JvmStatic
    fun l(first: Int, prefix: String, second: Int, middle: String): String = "$prefix$first$middle$second"

    /** Takes a value the caller has no further use for; it does nothing with it. */
    @JvmStatic
    fun A(value: Any?) {
    }
}
