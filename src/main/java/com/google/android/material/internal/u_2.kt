/*
 * Stateless static helpers. a, b and c map small integer codes and throw on unknown codes, and d
 * and e do small arithmetic. The rest append to a prefix or to a caller's StringBuilder, send the
 * text to Android, HMS or app loggers, or set a toolbar title. Methods that take a builder leave
 * the appended text in it.
 */
package com.google.android.material.internal

import android.os.RemoteException
import android.util.Log
import com.gardelia.korek.mainPage.MainActivity
import com.huawei.hms.common.ApiException
import com.huawei.hms.maps.utils.LogM
import com.huawei.hms.support.api.location.common.HMSLocationLog
import com.huawei.hms.support.log.HMSLog
import logging.AppLogger
import app.listeners3.MainToolbarView
import java.util.Collections
import java.util.HashMap
import java.util.Locale

object u_2 {
    @JvmStatic
    fun a(state: Int): Int {
        // Codes 1, 2 and 3 map to 0, 1 and 3. Any other code, including 0, throws
        // NullPointerException.
        return when (state) {
            1 -> 0
            2 -> 1
            3 -> 3
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun b(state: Int): Int {
        return when (state) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun c(state: Int): Boolean {
        // Codes 4 and 5 give true and codes 1 to 3 give false. Anything else falls through to the
        // throw.
        when (state) {
            1 -> return false
            2 -> return false
            3 -> return false
            4 -> return true
            5 -> return true
        }
        throw NullPointerException()
    }

    @JvmStatic
    fun d(value: Int, first: Int, second: Int, third: Int): Int {
        // Adds the protobuf varint length of value to the three ints. For example, 200 takes 2
        // bytes, so d(200, 1, 1, 1) is 5.
        return com.google.crypto.tink.shaded.protobuf.CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third
    }

    @JvmStatic
    fun e(value: Int, multiplier: Int, number: Long): Int {
        // For number 5, value 2 and multiplier 31, the result is (5 + 2) * 31 = 217. Large
        // products wrap as Int.
        return (java.lang.Long.hashCode(number) + value) * multiplier
    }

    @JvmStatic
    fun f(number: Long, prefix: String): String? {
        return StringBuilder(prefix).append(number).toString()
    }

    @JvmStatic
    fun g(exception: Exception, builder: StringBuilder): String? {
        builder.append(exception.message)
        return builder.toString()
    }

    @JvmStatic
    fun h(prefix: String, character: Char): String? {
        return StringBuilder(prefix).append(character).toString()
    }

    @JvmStatic
    fun i(first: String?, second: String?, third: String?, fourth: String?): String? {
        // A null first throws from the StringBuilder constructor, while a null second, third or
        // fourth appends as the text "null".
        return StringBuilder(first).append(second).append(third).append(fourth).toString()
    }

    @JvmStatic
    fun j(builder: StringBuilder, number: Int, suffix: String?): String? {
        builder.append(number)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun k(type: Class<*>?, entry: Any?): HashMap<Class<*>?, Any?> {
        val map = HashMap<Class<*>?, Any?>()
        map.put(type, entry)
        return map
    }

    @JvmStatic
    fun l(map: HashMap<Any?, Any?>): Map<Any?, Any?> {
        // Copies the map before wrapping it, so later changes to the passed map do not show
        // through the returned read-only view.
        return Collections.unmodifiableMap(HashMap(map))
    }

    @JvmStatic
    fun m(number: Int, prefix: String?, tag: String?) {
        // A null prefix fails at the !! before anything is logged.
        HMSLog.i(tag, StringBuilder(prefix!!).append(number).toString())
    }

    @JvmStatic
    fun n(exception: RemoteException, builder: StringBuilder, tag: String?) {
        builder.append(exception.toString())
        LogM.e(tag, builder.toString())
    }

    @JvmStatic
    fun o(
        activity: MainActivity,
        resId: Int,
        checkMessage: String?,
        toolbar: MainToolbarView,
        index: Int
    ) {
        val res = activity.getString(resId)
        toolbar.setToolbarTitle(index, res)
    }

    @JvmStatic
    fun p(exception: ApiException, builder: StringBuilder, tag: String?, methodName: String?) {
        builder.append(exception.message)
        HMSLocationLog.e(tag, methodName, builder.toString())
    }

    @JvmStatic
    fun q(exception: Exception, builder: StringBuilder, tag: String?) {
        builder.append(exception.message)
        HMSLog.e(tag, builder.toString())
    }

    @JvmStatic
    fun r(value: Any?) {
        // Throws for every argument and never returns normally.
        throw ClassCastException()
    }

    @JvmStatic
    fun s(
        text: String,
        locale: Locale,
        checkMessage: String?,
        toolbar: MainToolbarView,
        index: Int
    ) {
        // Uppercases with the given locale, so locale-specific rules such as the Turkish dotted i
        // apply.
        val updated = text.uppercase(locale)
        toolbar.setToolbarTitle(index, updated)
    }

    @JvmStatic
    fun t(throwable: Throwable, builder: StringBuilder, tag: String?) {
        builder.append(throwable.message)
        AppLogger.logMessage(tag, builder.toString())
    }

    @JvmStatic
    fun u(number: Int, prefix: String?, tag: String?) {
        Log.d(tag, StringBuilder(prefix!!).append(number).toString())
    }

    @JvmStatic
    fun v(exception: RemoteException, builder: StringBuilder, tag: String?) {
        builder.append(exception.toString())
        LogM.d(tag, builder.toString())
    }
}
