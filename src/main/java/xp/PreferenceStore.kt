package xp

import android.content.Context
import android.content.SharedPreferences

/** The preferences file where the credential component keeps the cache headers of its last download. */
object PreferenceStore {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("ucscomponent", Context.MODE_PRIVATE)
}
