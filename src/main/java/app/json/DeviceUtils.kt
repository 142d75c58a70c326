/*
 * Provides device and text helpers that keep no state of their own. getMobileCountryCode takes the
 * first three characters of the telephony operator code and falls back to getMccFromLocation,
 * which looks up a service host through GrsClient; both get their context from
 * NotificationUtils.requireContext(). parseDate cuts its input into tokens with skipDelimiters,
 * fills time, day, month and year from the CodeDecoder patterns, and then builds a GMT timestamp.
 * showNotificationDialog passes the notification to its dialog as JSON made by toJson2, and the
 * remaining helpers map view visibility, check Wi-Fi scanning and join lists.
 */
package app.json

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.x1_2
import androidx.fragment.app.FragmentManager
import logging.DebugLog
import com.gardelia.korek.apis.models.NotificationObject
import com.gardelia.korek.dialogs.NotificationInfoDialog
import com.google.gson.Gson
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import app.context.NotificationUtils
import grsclient.GrsClient
import notifications.NotificationListener
import zs.CodeDecoder

abstract class DeviceUtils {
    companion object {
        /** The app's preferences and default locale, as the request coroutines read them here. */
        @JvmStatic
        val prefs: android.content.SharedPreferences get() = app.prefs.PrefsMigration.prefs

        @JvmStatic
        val DEFAULT_LOCALE: Locale get() = app.prefs.PrefsMigration.DEFAULT_LOCALE

        /**
         * The cases are checked in order, so a VISIBLE view with alpha 0 maps to x1_2.INVISIBLE
         * before the plain VISIBLE case is reached. A visibility value outside the three known
         * ones throws IllegalArgumentException.
         */
        @JvmStatic
        fun getVisibilityState(view: View) = when {
            view.alpha == 0f && view.visibility == View.VISIBLE -> x1_2.INVISIBLE
            view.visibility == View.VISIBLE -> x1_2.VISIBLE
            view.visibility == View.GONE -> x1_2.GONE
            view.visibility == View.INVISIBLE -> x1_2.INVISIBLE
            else -> throw IllegalArgumentException("Unknown visibility ${view.visibility}")
        }

        @JvmStatic
        fun isWlanScanAvailable(context: Context): Boolean {
            // Returns false when the service is not a WifiManager or when the lookup throws; the
            // exception is only logged.
            try {
                val appContext = context.applicationContext
                val manager =
                    appContext.getSystemService(Context.WIFI_SERVICE)
                if (manager is WifiManager) {
                    return manager.isScanAlwaysAvailable

                }
            } catch (exception: Exception) {
                DebugLog.error(
                    "TelephonyUtil",
                    "isWLANScan error, system exception"
                )
            }
            return false
        }

        /**
         * Returns the first index in [startIdx, endIdx) holding a date-token character
         * (digit, letter, ':' or control character), or, when [delimiter] is true, the first
         * index holding any other character.
         */
        @JvmStatic
        fun skipDelimiters(
            startIdx: Int,
            endIdx: Int,
            data: String,
            delimiter: Boolean
        ): Int {
            for (i in startIdx until endIdx) {
                val ch = data[i]
                // The condition is true for token characters, and an index is returned when that
                // result differs from delimiter. For data "12 Jan", skipDelimiters(0, 6, data,
                // false) returns 0 at the first digit, and skipDelimiters(1, 6, data, true)
                // returns 2 at the space. A tab counts as a delimiter, and endIdx is returned when
                // nothing matches.
                if ((ch < ' ' && ch != '\t' || ch >= '\u007f' || ch in '0'..'9' || ch in 'a'..'z' || ch in 'A'..'Z' || ch == ':') == !delimiter) return i
            }
            return endIdx
        }

        /**
         * Joins [list] into a string. Bit 1 of [mask] selects the default ", " separator and
         * bit 0x20 drops [transform].
         */
        @JvmStatic
        fun joinToString(
            list: List<*>,
            separator: String? = ", ",
            transform: ((Any?) -> Any?)? = null,
            mask: Int = 0
        ): String {
            var separator = separator
            var transform = transform
            // Mask bits override the arguments. With mask 0x21 the separator becomes ", " and
            // transform is dropped, whatever was passed in.
            if (mask and 1 != 0) separator = ", "
            if (mask and 0x20 != 0) transform = null
            val buffer = StringBuilder()
            buffer.append("")
            var count = 0
            for (index in 0 until list.size) {
                val element = list[index]
                // The separator goes before every element except the first, so [a, null, 3] joins
                // to a, null, 3, with the null element written as null.
                if (++count > 1) buffer.append(separator)
                when {
                    // The transform must return a CharSequence or null; any other result makes
                    // this cast throw.
                    transform != null -> buffer.append(transform.invoke(element) as CharSequence?)
                    else -> when (element) {
                        null, is CharSequence -> buffer.append(element as CharSequence?)
                        is Char -> buffer.append(element)
                        else -> buffer.append(element.toString())
                    }
                }
            }
            buffer.append("")
            return buffer.toString()
        }

        /**
         * Returns the mobile country code.
         */
        @JvmStatic
        fun getMobileCountryCode(): String {
            var mcc = ""
            try {
                // Airplane mode, a missing telephony service, or a service that is not a
                // TelephonyManager each skip straight to the location-based lookup.
                if (isAirplaneModeOn()) {
                    DebugLog.debug()
                    return getMccFromLocation()
                }
                var systemService = NotificationUtils.requireContext()
                    .applicationContext
                    .getSystemService(Context.TELEPHONY_SERVICE)
                if (systemService == null) {
                    DebugLog.debug()
                    return getMccFromLocation()
                }
                val tm = if (systemService is TelephonyManager) {
                    systemService
                } else {
                    null
                }
                if (tm == null) {
                    DebugLog.debug()
                    return getMccFromLocation()
                }
                val operateType = tm.phoneType
                val operate = if (operateType == TelephonyManager.PHONE_TYPE_CDMA) {
                    // on CDMA the SIM operator is used only when the SIM is ready and not roaming
                    if (tm.simState == TelephonyManager.SIM_STATE_READY && !tm.isNetworkRoaming) {
                        tm.simOperator
                    } else {
                        null
                    }
                } else {
                    tm.networkOperator
                }
                // From an operator code such as 12345 the first three characters, 123, are kept. A
                // null code or one shorter than three characters falls back to getMccFromLocation.
                mcc = if (operate != null && operate.length >= 3) {
                    operate.substring(0, 3)
                } else {
                    getMccFromLocation()
                }
            } catch (exception: Exception) {
                // Just ignore here
            }
            // An exception thrown before mcc is assigned leaves the result as the empty string.
            return mcc
        }

        /**
         * Whether flight mode is on.
         */
        @JvmStatic
        fun isAirplaneModeOn(): Boolean {
            val contentResolver = NotificationUtils.requireContext().applicationContext.contentResolver
            // A missing setting reads as 0, so it counts as off; any nonzero value means on.
            val isOn =
                Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
            return isOn
        }

        /**
         * Returns the mcc of location.
         */
        @JvmStatic
        fun getMccFromLocation(): String {
            // Only a device that is online continues; otherwise the result is "".
            if (!NetworkHelpers.isOnline(NotificationUtils.requireContext())) {
                return ""
            }

            // A null result from GrsClient becomes an empty string through orEmpty, which is then
            // rejected below.
            val countryHostIp = GrsClient.synGetGrsUrl(NotificationUtils.requireContext(), "com.huawei.hms.location", "ROOT").orEmpty()
            if (TextUtils.isEmpty(countryHostIp)) {
                DebugLog.warn(
                    "TelephonyUtil",
                    "getCarMcc--getLocationIPAddress--host is empty"
                )
                return ""
            }

            // This is a substring match anywhere in the host. Any host containing cn gives 460,
            // and every other non-empty host gives the empty string.
            if (countryHostIp.contains("cn")) {
                return "460"
            }
            DebugLog.warn("TelephonyUtil", "getCarMcc--host is empty")
            return ""
        }

        /**
         * Parses the date in the first [timeEnd] characters of [value] into milliseconds
         * since the epoch; throws if a field is missing or out of range.
         */
        @JvmStatic
        fun parseDate(timeEnd: Int, value: String): Long {
            var mday = -1
            var month = -1
            var year = -1
            var seconds = -1
            var minutes = -1
            var hours = -1

            var startIdx = skipDelimiters(0, timeEnd, value, false)
            val timeToken = CodeDecoder.TIME_PATTERN.matcher(value)

            // Each pass takes the token from startIdx up to the next delimiter and limits the
            // matcher region to it. The next pass resumes after the delimiter that ended the
            // token.
            while (startIdx < timeEnd) {
                val endIdx = skipDelimiters(startIdx + 1, timeEnd, value, true)
                timeToken.region(startIdx, endIdx)
                // A token fills the first still-unset field whose pattern matches, tried in the
                // order time, day of month, month, year. Tokens that match nothing, or match only
                // fields already set, are skipped.
                if (hours == -1 && timeToken.usePattern(CodeDecoder.TIME_PATTERN).matches()) {
                    hours = timeToken.group(1).toInt()
                    minutes = timeToken.group(2).toInt()
                    seconds = timeToken.group(3).toInt()
                } else if (mday == -1 && timeToken.usePattern(
                        CodeDecoder.DAY_OF_MONTH_PATTERN
                    ).matches()
                ) {
                    mday = timeToken.group(1).toInt()
                } else if (month == -1 && timeToken.usePattern(CodeDecoder.MONTH_PATTERN)
                        .matches()
                ) {
                    // The month number is the index of the lowercased token in the month pattern's
                    // source text, divided by 4. A token found at index 8 gives 2, which is stored
                    // below as Calendar.MONTH 1.
                    month = CodeDecoder.MONTH_PATTERN.pattern().indexOf(
                        timeToken.group(1).lowercase(
                            Locale.US
                        )
                    ) / 4
                } else if (year == -1 && timeToken.usePattern(
                        CodeDecoder.YEAR_PATTERN
                    ).matches()
                ) {
                    year = timeToken.group(1).toInt()
                }
                startIdx = skipDelimiters(endIdx + 1, timeEnd, value, false)
            }

            // Two-digit years are widened, so 94 becomes 1994 and 05 becomes 2005. A year already
            // moved up by the first check is out of range for the second.
            if (year in 70..99) year += 1900
            if (year in 0..69) year += 2000

            // Any field still at -1, or outside its range, makes require throw
            // IllegalArgumentException.
            require(year >= 1601)
            require(month != -1)
            require(mday in 1..31)
            require(hours in 0..23)
            require(minutes in 0..59)
            require(seconds in 0..59)

            val calendar: Calendar = GregorianCalendar(TimeZone.getTimeZone("GMT"))
            // The calendar is non-lenient, so an impossible date such as day 31 in a 30-day month
            // throws when timeInMillis computes the fields instead of rolling over.
            calendar.isLenient = false
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month - 1)
            calendar.set(Calendar.DAY_OF_MONTH, mday)
            calendar.set(Calendar.HOUR_OF_DAY, hours)
            calendar.set(Calendar.MINUTE, minutes)
            calendar.set(Calendar.SECOND, seconds)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }

        @JvmStatic
        fun showNotificationDialog(
            fragmentManager: FragmentManager,
            notification: NotificationObject,
            onRedirect: Function1<*, *>
        ) {
            // The notification reaches the dialog only as JSON in its arguments, with dismissal
            // enabled. The redirect callback and a reference back to the dialog travel through the
            // NotificationListener, which the dialog holds as a field.
            val dialogFragment = NotificationInfoDialog()

            val args = Bundle()
            args.putString("ARG_NOTIFICATION", toJson2(notification))
            args.putBoolean("ARG_DISMISS", true)
            dialogFragment.arguments = args

            val listener = NotificationListener()
            listener.onRedirect = onRedirect
            listener.dialog = dialogFragment

            dialogFragment.listener = listener

            dialogFragment.show(fragmentManager, null)
        }

        /**
         * Converts [data] to a JSON string.
         */
        @JvmStatic
        fun toJson(data: Any?): String = toJson2(data)

        @JvmStatic
        fun toJson2(data: Any?): String {
            // A new Gson is built on each call, and null data serializes to the text null.
            val gsonBuilder = Gson()
            val gson = gsonBuilder.toJson(data)
            return gson
        }
    }
}
