/*
 * Reads and writes the signed-in session and the linked-account list, both kept in shared
 * preferences. The file also holds two separate helpers: one builds an app-events binding from a
 * JSON mapping, and one passes RxJava errors to the thread's uncaught-exception handler. Linked
 * accounts are stored as a single Gson-encoded JSON object that maps a normalized number to its
 * password. Every change loads the whole map, edits it and writes it back. Numbers are normalized
 * by stripping a leading 964, then a leading 0, and prefixing 964. The short alias methods near
 * the end forward to the save and lookup methods.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.session2

import app.bridge.AddValidityInteraction
import app.bridge.TaggedDelegate
import app.cache.options.HashUtils
import app.linkedaccounts.AccountMapTypeToken
import app.linkedaccounts.UserType
import app.prefs.PrefsMigration
import com.google.gson.Gson
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.MissingBackpressureException
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.internal.util.ExceptionHelper as ExceptionFactory
import org.json.JSONObject
import com.facebook.appevents.codeless.internal.ParameterComponent as EventParameter
import com.facebook.appevents.codeless.internal.EventBinding.ActionType as EventType
import com.facebook.appevents.codeless.internal.EventBinding.MappingMethod
import com.facebook.appevents.codeless.internal.PathComponent as PathSegment
import com.facebook.appevents.codeless.internal.EventBinding as TrackingEvent
import android.content.SharedPreferences
import java.util.Locale

object LinkedAccounts2 {

    /**
     * Volatile so a value set on one thread is seen by readers on other threads.
     */
    @Volatile
    var primaryTracker: TaggedDelegate? = null

    @Volatile
    var secondaryTracker: AddValidityInteraction? = null

    // Linked accounts are keyed by the number with the 964 prefix and no leading zero.
    fun getLinkedPassword(msisdn: String): String? {
        // For example, "0123" becomes "964123", "964123" stays "964123", and "9640123" also
        // becomes "964123".
        val normalized = "964" + msisdn.removePrefix("964").removePrefix("0")
        return loadLinkedAccounts()[normalized]
    }

    /**
     * Returns an empty map when nothing is stored or when parsing throws, so a corrupt value reads
     * as having no linked accounts.
     */
    fun loadLinkedAccounts(): HashMap<String, String> {
        val json = PrefsMigration.accountsPrefs.getString(
            "com.gardelia.korek.pref_key_linked_account",
            ""
        ).orEmpty()

        if (json.isEmpty()) {
            return HashMap()
        }

        // The TypeToken subclass keeps the generic arguments, so Gson builds a HashMap<String,
        // String> instead of a map of untyped values.
        val type = AccountMapTypeToken().type

        return try {
            Gson().fromJson<HashMap<String, String>>(json, type)
        } catch (e: Exception) {
            HashMap()
        }
    }

    /**
     * A missing event_name, method, event_type, app_version or path throws JSONException. The
     * method and event type are upper-cased with the English locale, so the enum lookup ignores
     * case and the device locale, and an unknown name still throws IllegalArgumentException. The
     * optional keys fall back: path_type to absolute, parameters to an empty list, and
     * component_id and activity_name to empty strings.
     */
    fun parseEventMapping(mapping: JSONObject): TrackingEvent {
        val eventName = mapping.getString("event_name")
        val method = mapping.getString("method")
        val httpMethod = MappingMethod.valueOf(method.uppercase(Locale.ENGLISH))
        val eventTypeStr = mapping.getString("event_type")
        val eventType = EventType.valueOf(eventTypeStr.uppercase(Locale.ENGLISH))
        val appVersion = mapping.getString("app_version")
        val pathArray = mapping.getJSONArray("path")
        val path = ArrayList<PathSegment>()
        for (i in 0 until pathArray.length()) {
            path.add(PathSegment(pathArray.getJSONObject(i)))
        }
        val pathType = mapping.optString("path_type", "absolute")
        val paramsArray = mapping.optJSONArray("parameters")
        val params = ArrayList<EventParameter>()
        if (paramsArray != null) {
            for (i in 0 until paramsArray.length()) {
                params.add(EventParameter(paramsArray.getJSONObject(i)))
            }
        }
        val componentId = mapping.optString("component_id", "")
        val activityName = mapping.optString("activity_name", "")
        // Arguments follow the constructor's positional order, so componentId comes before
        // pathType here.
        return TrackingEvent(
            eventName, httpMethod, eventType, appVersion, path,
            params, componentId, pathType, activityName
        )
    }

    /**
     * A stored type number that matches no UserType falls back to UNKOWN. A guest reads the
     * guest-id key, and every other type reads the user-id key; both reads share the same fixed
     * default string.
     */
    fun getUserId(): String {
        val userTypeValue = PrefsMigration.setupPrefsRef.getInt(
            "com.gardelia.korek.pref_user_type_key",
            3
        )

        val userType = UserType.values().firstOrNull { it.type == userTypeValue }
            ?: UserType.UNKOWN

        return if (userType == UserType.GUEST) {
            PrefsMigration.setupPrefsRef.getString(
                "com.gardelia.korek.pref_guest_id_key",
                "76142DE2-5512-4CA1-8793-054D98E0A272"
            )!!
        } else {
            PrefsMigration.setupPrefsRef.getString(
                "com.gardelia.korek.pref_user_id_key",
                "76142DE2-5512-4CA1-8793-054D98E0A272"
            )!!
        }
    }

    // Falls back to the user id when no registration id is stored.
    fun getRegistrationId(): String {
        val registrationId = PrefsMigration.setupPrefsRef.getString(
            "com.gardelia.korek.pref_reg_id_enabled",
            ""
        )!!

        // Only an empty stored string falls through to getUserId; the key is then read a second
        // time to return it.
        return if (registrationId != "") {
            PrefsMigration.setupPrefsRef.getString(
                "com.gardelia.korek.pref_reg_id_enabled",
                ""
            )!!
        } else {
            getUserId()
        }
    }


    /**
     * A null error becomes a NullPointerException. The listed RxJava and runtime exception types
     * pass through unchanged, and anything else is wrapped in UndeliverableException. The result
     * is printed and then handed directly to the current thread's uncaught-exception handler.
     */
    fun reportRxError(error: Throwable?) {
        val finalError: Throwable = when {
            error == null -> {
                ExceptionFactory.createNullPointerException("onError called with a null Throwable.")
            }

            // Subclasses of these types also match, because is performs an instanceof test.
            error is OnErrorNotImplementedException || error is MissingBackpressureException || error is IllegalStateException || error is NullPointerException || error is IllegalArgumentException || error is CompositeException -> {
                error
            }

            else -> {
                UndeliverableException(error)
            }
        }
        finalError.printStackTrace()

        val currentThread = Thread.currentThread()

        currentThread.uncaughtExceptionHandler
            .uncaughtException(currentThread, finalError)
    }

    /**
     * Removing a number that is not in the map still rewrites the stored JSON, unchanged.
     */
    fun removeLinkedAccount(msisdn: String) {
        val normalized = "964" + msisdn.removePrefix("964").removePrefix("0")
        val accounts = loadLinkedAccounts()
        accounts.remove(normalized)
        saveLinkedAccounts(accounts)
    }

    /**
     * Overwrites the whole stored JSON. apply writes to disk asynchronously, but SharedPreferences
     * updates its in-memory copy at once, so a following loadLinkedAccounts in the same process
     * sees the new map.
     */
    fun saveLinkedAccounts(accounts: HashMap<String, String>) {
        val editor = PrefsMigration.accountsPrefs.edit() as SharedPreferences.Editor
        editor.putString(
            "com.gardelia.korek.pref_key_linked_account",
            Gson().toJson(accounts)
        )
        editor.apply()
    }


    /**
     * An empty number is stored as empty, not as the bare "964" that normalizing would produce.
     */
    fun saveLoggedInNumber(number: String) {
        PrefsMigration.setupPrefsRef
            .edit()
            .putString(
                "com.gardelia.korek.pref_logged_in_number",
                if (number.isEmpty()) "" else
                    HashUtils.concatStrings(
                        "964",
                        number.removePrefix("964").removePrefix("0")
                    )
            )
            .apply()
    }

    /**
     * setSessionToken calls this, so the token passed there ends up under the password key.
     */
    fun saveUserPassword(id: String) {
        PrefsMigration.setupPrefsRef.edit()
            .putString(
                "com.gardelia.korek.pref_user_password_key",
                id
            )
            .apply()
    }

    fun saveUserId(id: String) {
        PrefsMigration.setupPrefsRef.edit()
            .putString(
                "com.gardelia.korek.pref_user_id_key",
                id
            )
            .apply()

    }

    /**
     * Replaces any password already stored under the same normalized number.
     */
    // The session of the account switched to, under the names the switch flow stores it by.
    fun setMsisdn(msisdn: String) = saveLoggedInNumber(msisdn)
    fun setIdUserProfile(id: String) = saveUserId(id)
    fun setSessionToken(password: String) = saveUserPassword(password)
    /**
     * A null number returns null without reading preferences; any other number is normalized as in
     * getLinkedPassword.
     */
    fun getAccountToken(msisdn: String?): String? = msisdn?.let { getLinkedPassword(it) }
    /** Keeps the number among the linked accounts, with no password stored yet. */
    fun addAccount(msisdn: String?) { if (msisdn != null) saveLinkedAccount(msisdn, "") }

    /**
     * Forms that differ only by a 964 or 0 prefix share one key, so "0123" and "964123" update the
     * same entry.
     */
    fun saveLinkedAccount(msisdn: String, password: String) {
        val normalized = "964" + msisdn.removePrefix("964").removePrefix("0")
        val accounts = loadLinkedAccounts()
        accounts[normalized] = password
        saveLinkedAccounts(accounts)
    }

}
