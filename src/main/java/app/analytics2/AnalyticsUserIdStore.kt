/*
 * Reads a saved user id from the app's default shared preferences once and keeps it in memory. A
 * volatile flag and a write lock make sure concurrent callers trigger the read at most once.
 */
package app.analytics2

import android.preference.PreferenceManager
import com.facebook.FacebookSdk
import java.util.concurrent.locks.ReentrantReadWriteLock

internal object AnalyticsUserIdStore {
    val TAG: String = AnalyticsUserIdStore::class.java.simpleName

    private val USER_ID_KEY = "com.facebook.appevents.AnalyticsUserIDStore.userID"

    private var userId: String? = null
    private val lock = ReentrantReadWriteLock()
    @Volatile
    internal var isLoaded = false

    internal fun loadUserId() {
        if (isLoaded) {
            return
        }

        lock.writeLock().lock()

        try {
            // This second check is needed for a thread that waited on the lock while another
            // thread finished the load. Without it, the preferences would be read again.
            if (isLoaded) {
                return
            }

            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
            // If nothing is stored under the key, userId is null, but the store is still marked as
            // loaded.
            userId = sharedPreferences.getString(USER_ID_KEY, null)
            isLoaded = true
        } finally {
            lock.writeLock().unlock()
        }
    }
}
