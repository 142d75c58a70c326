/*
 * Gathers device and locale facts from shared preferences and system services and packs them into
 * OkHttp request headers. The companion holds the lookups: a device ID that is read from
 * preferences or fetched once and saved back, a numeric language code and the time-zone offset
 * text. buildRequestBody combines these with other session values. It encrypts most of them with
 * CryptoUtils.encryptSalt, using either the caller's key and salt or a fixed pair.
 */
package app.device

import android.os.Build
import android.provider.Settings
import android.support.v4.media.b_2
import android.util.Log
import app.context.DrawableUtils
import app.crypto.CryptoUtils
import okhttp3.Headers
import app.prefs.PrefsMigration
import app.session2.LinkedAccounts2
import app.support.AppUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DeviceInfo {

    companion object {

        /**
         * Shared instance; buildRequestBody is a member, so callers reach it through this object.
         */
        @JvmField
        val instance = DeviceInfo()

        /**
         * Looks in three places in turn: the saved preference, the android_id secure setting, then
         * the advertising ID. Whatever it finds is saved, so later calls return the stored value
         * at once. Example: with nothing saved and a null android_id, the empty string is saved,
         * the second check fires and the advertising ID replaces it.
         */
        fun getDeviceId(): String? {
            var deviceId = PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_deviceid_key", "")
            if (deviceId!!.length == 0) {
                deviceId = Settings.Secure.getString(
                    DrawableUtils.getAppContext().getContentResolver(),
                    "android_id"
                )
                Log.wtf("newImei", deviceId)
                if (deviceId == null) deviceId = ""
                b_2.x(PrefsMigration.setupPrefsRef, "com.gardelia.korek.pref_deviceid_key", deviceId)
            }
            // getAdvertisingIdInfo blocks and throws IllegalStateException on the main thread, so
            // this branch has to run on a background thread.
            if (deviceId == null || deviceId == "") {
                val newDeviceId: String? =
                    AdvertisingIdClient.getAdvertisingIdInfo(DrawableUtils.getAppContext())
                        .getId()

                if (newDeviceId == null) {
                    deviceId = ""
                } else {
                    deviceId = newDeviceId
                }
                PrefsMigration.setupPrefsRef.edit().putString("com.gardelia.korek.pref_deviceid_key",
                        deviceId
                    )
                    .apply()
                Log.wtf("imei ANDROID_ID", deviceId)
            }
            return deviceId
        }


        /**
         * A null argument means the saved language choice, falling back to the DEFAULT_LOCALE
         * string. Example: ar gives 2, ku gives 3 and every other value, en included, gives 1.
         */
        fun getLanguageIndex(language: String?): Int {
            var overrideLocale = language
            if (overrideLocale == null) {
                val defLocale: String = PrefsMigration.DEFAULT_LOCALE.toString()
                overrideLocale = PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", defLocale)
                if (overrideLocale == null) {
                    overrideLocale = defLocale
                }
                if (overrideLocale == null) {
                    overrideLocale = Locale.getDefault().language
                }
            }
            return when (overrideLocale) {
                "ar" -> {
                    2
                }
                "ku" -> {
                    3
                }
                else -> {
                    1
                }
            }
        }

        /**
         * The GMT calendar only supplies the current instant. The formatter uses the default time
         * zone, so the result is the device's own offset, for example +0300 in a UTC+3 zone.
         */
        fun getTimeZoneOffset(): String {

            val calendar: Calendar = Calendar.getInstance(
                TimeZone.getTimeZone("GMT"),
                Locale.getDefault()
            )
            val currentGMTTime: Date = calendar.getTime()
            val date: String = SimpleDateFormat("Z").format(currentGMTTime)
            return date
        }
    }

    /**
     * Returns a Headers set that keeps insertion order, and preferences are read fresh on each
     * call. tcp, xuo, sil and isw use the caller's dynamicKey and salt. kfa, ylc, wdp, txa, rkh,
     * pvd and dbs use the fixed pair. adh, rns, acs and tuid go out as plain text.
     */
    fun buildRequestBody(
        timeStamp: String,
        dynamicKey: String,
        salt: String,
        userType: String?
    ): Headers {
        val headersBuilder = Headers.Builder()

        // The language index, for example 2 for ar, is turned into text before encryption.
        headersBuilder.add(
            "tcp",
            CryptoUtils.encryptSalt(
                dynamicKey,
                salt,
                getLanguageIndex(null).toString() + ""
            )
        )
        headersBuilder.add("adh", "1")
        headersBuilder.add("rns", "1")

        headersBuilder.add(
            "kfa",
            CryptoUtils.encryptSalt(
                "YOUR_16_CHAR_KEY",
                "YOUR_16CHAR_SALT",
                AppUtils.getDeviceId()
            )
        )
        // A non-null userType is used as given; otherwise the current user type's code is sent as
        // text.
        headersBuilder.add(
            "ylc",
            CryptoUtils.encryptSalt(
                "YOUR_16_CHAR_KEY",
                "YOUR_16CHAR_SALT",
                userType ?: AppUtils.getUserType().code.toString() + ""
            )
        )

        headersBuilder.add("acs", "1")
        headersBuilder.add(
            "wdp",
            CryptoUtils.encryptSalt(
                "YOUR_16_CHAR_KEY",
                "YOUR_16CHAR_SALT",
                LinkedAccounts2.getRegistrationId()
            )
        )
        headersBuilder.add(
            "txa",
            CryptoUtils.encryptSalt(
                "YOUR_16_CHAR_KEY",
                "YOUR_16CHAR_SALT",
                PrefsMigration.setupPrefsRef.getString(
                    "com.gardelia.korek.pref_user_push_key",
                    "YOUR_DEFAULT_PUSH_KEY"
                )!!
            )
        )
        val key: String = "xuo"
        val version: String = Build.VERSION.RELEASE
        headersBuilder.add(key, CryptoUtils.encryptSalt(dynamicKey, salt, version))
        // sil carries the fixed text 4.2.7, encrypted under the per-call key.
        headersBuilder.add("sil", CryptoUtils.encryptSalt(dynamicKey, salt, "4.2.7"))
        // rkh and pvd carry the same timestamp under the same fixed key and salt.
        headersBuilder.add(
            "rkh",
            CryptoUtils.encryptSalt("YOUR_16_CHAR_KEY", "YOUR_16CHAR_SALT", timeStamp)
        )
        headersBuilder.add(
            "pvd",
            CryptoUtils.encryptSalt("YOUR_16_CHAR_KEY", "YOUR_16CHAR_SALT", timeStamp)
        )
        headersBuilder.add(
            "isw",
            CryptoUtils.encryptSalt(dynamicKey, salt, getTimeZoneOffset())
        )
        headersBuilder.add(
            "tuid",
            PrefsMigration.setupPrefsRef.getString(
                "com.gardelia.korek.pref_target_user_id_key", "YOUR_DEFAULT_TARGET_USER_ID"
            )!!
        )
        headersBuilder.add(
            "dbs",
            CryptoUtils.encryptSalt(
                "YOUR_16_CHAR_KEY",
                "YOUR_16CHAR_SALT",
                PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_session_id_key", "")!!
            )
        )
        val headers = headersBuilder.build()

        // The same headers once more without encryption; the result is not used.
        val plainHeadersBuilder = Headers.Builder()
        plainHeadersBuilder.add("tcp", getLanguageIndex(null).toString())
        plainHeadersBuilder.add("adh", "1")
        plainHeadersBuilder.add("rns", "1")
        plainHeadersBuilder.add("kfa", AppUtils.getDeviceId())
        plainHeadersBuilder.add("ylc", userType ?: AppUtils.getUserType().code.toString())
        plainHeadersBuilder.add("acs", "1")
        plainHeadersBuilder.add("wdp", LinkedAccounts2.getRegistrationId())
        plainHeadersBuilder.add(
            "txa",
            PrefsMigration.setupPrefsRef.getString(
                "com.gardelia.korek.pref_user_push_key",
                "YOUR_DEFAULT_PUSH_KEY"
            )!!
        )
        plainHeadersBuilder.add("xuo", version)
        plainHeadersBuilder.add("sil", "4.2.7")
        plainHeadersBuilder.add("rkh", timeStamp)
        plainHeadersBuilder.add("pvd", timeStamp)
        plainHeadersBuilder.add("isw", getTimeZoneOffset())
        plainHeadersBuilder.add(
            "tuid",
            PrefsMigration.setupPrefsRef.getString(
                "com.gardelia.korek.pref_target_user_id_key", "YOUR_DEFAULT_TARGET_USER_ID"
            )!!
        )
        plainHeadersBuilder.add(
            "dbs",
            PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_session_id_key", "")!!
        )
        plainHeadersBuilder.build()

        return headers
    }
}
