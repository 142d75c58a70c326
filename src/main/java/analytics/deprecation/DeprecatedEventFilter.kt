/*
 * Drops app events whose names are marked as deprecated in the fetched app settings.
 * loadDeprecatedEvents reads the restrictive-data JSON from the settings for the current
 * application id. It adds each event flagged as deprecated as a whole to a name set, and records
 * the other events, with their deprecated parameter lists, as rules. filterDeprecatedEvents then
 * removes every event whose name is in that set, but only while enabled is true. Both methods
 * return at once when the crash shield reports this object as crashing.
 */
package analytics.deprecation

import com.facebook.appevents.AppEvent as AnalyticsData
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashGuard
import org.json.JSONObject
import com.facebook.internal.FetchedAppSettingsManager as AppSettingsManager
import com.facebook.internal.Utility

object DeprecatedEventFilter {
    /**
     * Gate read by filterDeprecatedEvents; while it is false, the list passed in is left
     * unchanged.
     */
    var enabled = false
    private val rules = ArrayList<DeprecatedEventInfo>()
    private val deprecatedEventNames = HashSet<String>()
    /**
     * filter deprecated events
     *
     * @param events events to be filtered
     */
    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AnalyticsData>) {
        if (CrashGuard.isObjectCrashing(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Removal goes through the iterator so the list can shrink during the walk without a
            // concurrent modification error; for example, events named a, b and c with b in the
            // set leave a and c.
            val iter: MutableIterator<AnalyticsData> = events.iterator()
            while (iter.hasNext()) {
                val json = iter.next()
                val event: String? = json.name
                if (deprecatedEventNames.contains(event)) {
                    iter.remove()
                    continue
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, DeprecatedEventFilter::class.java)
        }
    }

    @kotlin.jvm.Synchronized
    fun loadDeprecatedEvents() {
        if (CrashGuard.isObjectCrashing(this)) {
            return
        }
        try {
            val appSettings =
                AppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false) ?: return
            val restrictiveData: String? = appSettings.restrictiveDataSetting
            // An absent or empty setting returns early, leaving both the rules and the name set as
            // they were.
            if (null == restrictiveData || 0 >= restrictiveData.length) {
                return
            }
            val deprecatedEvents = JSONObject(restrictiveData)
            // Only the rules are cleared here; names added by earlier loads stay in the set.
            rules.clear()
            for (eventName in deprecatedEvents.keys()) {
                val sub: JSONObject = deprecatedEvents.getJSONObject(eventName)
                if (null != sub) {
                    // An event deprecated as a whole goes into the name set and gets no rule; any
                    // other event gets a rule, with an empty parameter list when deprecated_param
                    // is missing.
                    if (sub.optBoolean("is_deprecated_event")) {
                        deprecatedEventNames.add(eventName)
                    } else {
                        val deprecatedParams =
                            sub.optJSONArray("deprecated_param")
                        val deprecatedParamsList = ArrayList<String>()
                        val eventInfo = DeprecatedEventInfo(eventName, deprecatedParamsList)
                        if (null != deprecatedParams) {
                            val deprecateParams: List<String> =
                                Utility.convertJSONArrayToList(deprecatedParams)
                            eventInfo.deprecateParams = deprecateParams
                        }
                        rules.add(eventInfo)
                    }
                }
            }
        } catch (e: Exception) {
            // Ordinary exceptions, such as malformed JSON, end the load silently; only other
            // throwables reach the crash shield.
            return
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
            return
        }
    }
}
