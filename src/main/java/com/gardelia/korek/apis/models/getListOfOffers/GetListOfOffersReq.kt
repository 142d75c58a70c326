/*
 * Describes a paged offer-list query with filters, ordering, search, category and plan fields, and
 * can attach a stored timestamp for the same request. addLastTimestamp serializes the request,
 * reads the selected language from preferences, builds a key with u_2.i and returns a copy whose
 * lastTs holds the value stored under that key.
 */
package com.gardelia.korek.apis.models.getListOfOffers

import app.json.DeviceUtils
import com.gardelia.korek.apis.models.newsRsp.FilterBy
import com.gardelia.korek.apis.models.newsRsp.OrderBy
import com.google.android.material.internal.u_2
import app.prefs.PrefsHelper

data class GetListOfOffersReq(val filterBy:List<FilterBy> =  emptyList(),
                              val orderBy: List<OrderBy> = emptyList(),
                              val  page: Int = 1,
                              val pageSize: Int = 100,
                              val search: String? = null,
                              val idCategory: Int = 0,
                              val myidPlan:Int = 0,
                              val isGetBestOffers: Boolean = false,
                              val mappingKeyword: String? = null,
                              var lastTs: String? = null) {

    fun addLastTimestamp(): GetListOfOffersReq {
        val prefs = PrefsHelper.sharedPreferences
        val className = GetListOfOffersReq::class.simpleName
        val requestHash = DeviceUtils.toJson2(this)
        val defaultLocale = PrefsHelper.defaultLocale
        // The elvis fallback covers a null returned by getString, reusing the default locale's
        // string.
        val language = PrefsHelper.sharedPreferences.getString(
            "com.gardelia.korek.pref_device_language_selected",
            defaultLocale.toString()
        ) ?: defaultLocale.toString()
        // The stored timestamp is keyed by request type, request content and selected language
        val key = u_2.i("lastTs", className, requestHash, language)
        val newVal = this.copy()
        // Only the copy's lastTs is overwritten, leaving this request unchanged; it becomes null
        // when nothing is stored under the key.
        newVal.lastTs = prefs.getString(key, null)
        return newVal
    }
}
