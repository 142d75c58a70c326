/*
 * Opens an encrypted SharedPreferences file named "encrypted_prefs". Keys are encrypted with
 * AES256-SIV and values with AES256-GCM, under a master key that MasterKeys gets or creates.
 * Either setup failure is rethrown as RuntimeException, so the constructor throws instead of
 * returning a store.
 */
package app.security

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import java.io.IOException
import java.security.GeneralSecurityException

class EncryptedPrefsStore(applicationContext: Context) {

    @JvmField
    val sharedPrefs: EncryptedSharedPreferences = try {
        EncryptedSharedPreferences.create(
            "encrypted_prefs",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ) as EncryptedSharedPreferences
    } catch (e: GeneralSecurityException) {
        throw RuntimeException("Error initializing encrypted shared preferences", e)
    } catch (e: IOException) {
        throw RuntimeException("Error initializing encrypted shared preferences", e)
    }

    companion object {
        /**
         * instance starts as null, and nothing in this class assigns it.
         */
        @JvmField
        var instance: EncryptedPrefsStore? = null

        @JvmField
        val factory = ::EncryptedPrefsStore
    }

}
