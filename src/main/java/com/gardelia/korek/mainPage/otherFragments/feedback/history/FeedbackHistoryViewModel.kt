/*
 * Loads the feedback history, first from a copy cached in shared preferences and then from the
 * API, publishing both through historyLiveData. The first load starts in init with the loader
 * shown, and later refreshes can skip it. The running load is kept under one key in jobs, so each
 * new load cancels the one still in flight.
 */
package com.gardelia.korek.mainPage.otherFragments.feedback.history

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.data
import com.gardelia.korek.apis.models.menu.feedback.feedback_history.FeedbackHistoryRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.prefs.PrefsHelper
import app.network.ApiRepository
import java.util.Date
import kotlin.reflect.KClass

class FeedbackHistoryViewModel
@ViewModelInject
constructor(private val mainRepository: ApiRepository) : BaseViewModel() {


    val historyLiveData = MutableLiveData<ApiDataModel<*, FeedbackHistoryRsp>>()


    init {
        loadFeedbackHistory(true)
    }


    fun loadFeedbackHistory(showLoading: Boolean) {
        val prefs = PrefsHelper.sharedPreferences
        // Joins the base class's tag with the call name; a tag of "Feedback" would give
        // "FeedbackgetFeedbackHistory".
        val key = tag + "getFeedbackHistory"
        // Cached value is read by its type: primitives directly, IntArray as a comma list, others as JSON
        val type: KClass<*> = FeedbackHistoryRsp::class
        val oldCachedValue: FeedbackHistoryRsp? = when (type) {
            String::class -> prefs.getString(key, null) as FeedbackHistoryRsp?
            Int::class -> prefs.getInt(key, -1) as FeedbackHistoryRsp?
            Boolean::class -> prefs.getBoolean(key, false) as FeedbackHistoryRsp?
            Float::class -> prefs.getFloat(key, -1.0f) as FeedbackHistoryRsp?
            Long::class -> prefs.getLong(key, -1L) as FeedbackHistoryRsp?
            Date::class -> if (prefs.contains(key)) {
                Date(prefs.getLong(key, -1L)) as FeedbackHistoryRsp?
            } else {
                null
            }
            IntArray::class -> if (prefs.contains(key)) {
                prefs.getString(key, null)?.split(",")?.map { it.toInt() }
                    ?.toIntArray() as FeedbackHistoryRsp
            } else {
                null
            }
            else -> if (prefs.contains(key)) {
                // The contains check above keeps an absent key at null instead of parsing the "{}"
                // default.
                val cached: Any? = Gson().fromJson(prefs.getString(key, "{}"), FeedbackHistoryRsp::class.java)
                cached as FeedbackHistoryRsp
            } else {
                null
            }
        }
        oldCachedValue?.let {
            // The third argument is true for this cached model and false for the network model
            // posted below.
            val model = ApiDataModel("", oldCachedValue, true)
            // Set synchronously with value, so the cached list is shown before the request is even
            // launched.
            historyLiveData.value = model
        }
        // Cancels a load still in flight, so only the newest one posts a response. For example,
        // two quick refreshes leave only the second one's response.
        jobs["getFeedbackHistory"]?.cancel()
        if (showLoading) {
            loadingState.postValue(true)
        }
        jobs["getFeedbackHistory"] = viewModelScope.launch {
            try {
                val response = mainRepository.getFeedbackHistory()
                historyLiveData.postValue(ApiDataModel("", response.data, false))
            } finally {
                // Placed in finally, so the loader is cleared even when the request throws or the
                // job is cancelled. When showLoading is false, neither loading post happens.
                if (showLoading) {
                    loadingState.postValue(false)
                }
            }
        }
    }
}
