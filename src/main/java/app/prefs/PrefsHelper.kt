package app.prefs

import android.content.Context
import com.google.gson.i_2
import java.io.File
import java.util.ArrayList
import org.json.JSONArray
import z3.EncryptedPrefs
import z3.KeyEncryptionScheme
import z3.ValueEncryptionScheme

object PrefsHelper {

    val masterKeyAlias: String = z3.e.a()

    /**
     * Wipes every file in shared_prefs, not just legacy ones, so encrypted stores and key material
     * kept there go too. If the directory is missing, list() returns null and the assignment
     * throws.
     */
    fun clearLegacyPrefs(context: Context) {
        val dir = File("${context.filesDir.parent}/shared_prefs/")
        val children: Array<String> = dir.list()
        for (i in children.indices) {
            // clear each of the prefrances
            context.getSharedPreferences(children[i].replace(".xml", ""), Context.MODE_PRIVATE).edit().clear().commit()
            // delete the file
            File(dir, children[i]).delete()
        }
    }

    /**
     * A failed first open wipes all preferences and retries once; a second failure propagates to
     * the caller.
     */
    fun createSetupPrefs(context: Context): EncryptedPrefs =
        try {
            EncryptedPrefs.create(
                "com.gardelia.korek.setup",
                masterKeyAlias,
                context,
                KeyEncryptionScheme.AES256_SIV,
                ValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            clearLegacyPrefs(context)
            EncryptedPrefs.create(
                "com.gardelia.korek.setup",
                masterKeyAlias,
                context,
                KeyEncryptionScheme.AES256_SIV,
                ValueEncryptionScheme.AES256_GCM
            )
        }

    /**
     * A missing key parses "[]" and gives an empty list. Each element's JSON text goes to i_2().b
     * with classOfT. An error partway returns the items converted before it.
     */
    fun <T> getList(prefs: EncryptedPrefs, key: String, classOfT: Class<T>): ArrayList<T> {
        var list = ArrayList<T>()
        try {
            val array = JSONArray(prefs.getString(key, "[]")!!)
            list = ArrayList<T>()
            for (i in 0 until array.length()) {
                list.add(i_2().b(classOfT, array.get(i).toString()))
            }
        } catch (e: Exception) {
        }
        return list
    }

    fun createAccountsPrefs(context: Context): EncryptedPrefs =
        try {
            EncryptedPrefs.create(
                "com.gardelia.korek.setupAccounts",
                masterKeyAlias,
                context,
                KeyEncryptionScheme.AES256_SIV,
                ValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            clearLegacyPrefs(context)
            EncryptedPrefs.create(
                "com.gardelia.korek.setupAccounts",
                masterKeyAlias,
                context,
                KeyEncryptionScheme.AES256_SIV,
                ValueEncryptionScheme.AES256_GCM
            )
        }

    fun putString(prefs: EncryptedPrefs, key: String, value: String?) {
        prefs.edit().run {
            putString(key, value)
            apply()
        }
    }
}
