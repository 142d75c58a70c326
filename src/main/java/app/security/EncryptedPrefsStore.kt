package app.security

import android.content.Context
import crypto.EncryptedPrefs
import crypto.KeyEncryptionScheme
import androidx.security.crypto.MasterKeys
import crypto.ValueEncryptionScheme
import java.io.IOException
import java.security.GeneralSecurityException

class EncryptedPrefsStore(applicationContext: Context) {

    @JvmField
    val sharedPrefs: EncryptedPrefs = try {
        EncryptedPrefs.create(
            "encrypted_prefs",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            applicationContext,
            KeyEncryptionScheme.AES256_SIV,
            ValueEncryptionScheme.AES256_GCM
        ) as EncryptedPrefs
    } catch (e: GeneralSecurityException) {
        throw RuntimeException("Error initializing encrypted shared preferences", e)
    } catch (e: IOException) {
        throw RuntimeException("Error initializing encrypted shared preferences", e)
    }

    companion object {
        @JvmField
        var instance: EncryptedPrefsStore? = null

        @JvmField
        val factory = ::EncryptedPrefsStore
    }

}
