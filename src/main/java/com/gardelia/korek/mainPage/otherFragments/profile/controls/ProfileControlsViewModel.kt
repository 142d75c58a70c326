/*
 * Supplies the profile controls screen with call history, a blocked-numbers flag and loan details,
 * and offers the auto-loan switch. init posts call history read from shared preferences, then
 * posts the repository's call history from a coroutine, and then calls loadLoanDetails.
 * loadLoanDetails posts a cached GetLoansDetailsRsp flagged true when one is stored, then the
 * network result flagged false. Its cache key combines the request class name, the request JSON
 * and the selected language. jobs maps each name to the Job or coroutine last registered under it,
 * and a newer registration cancels the older one.
 */
package com.gardelia.korek.mainPage.otherFragments.profile.controls

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.fetch.autoLoanRequest
import com.gardelia.korek.apis.models.loans.auto_loan.AutoLoanReq
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.data
import com.gardelia.korek.apis.models.CallHistory
import com.gardelia.korek.apis.models.loans.details.GetLoansDetailsReq
import com.gardelia.korek.apis.models.loans.details.GetLoansDetailsRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import app.json.toJson
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration
import app.network.ApiRepository
import java.util.Date
import javax.inject.Inject
import kotlin.reflect.KClass

@HiltViewModel
class ProfileControlsViewModel @Inject constructor(
    val mainRepository: ApiRepository
) : BaseViewModel() {

    val callHistory = MutableLiveData<List<CallHistory>?>()
    val blockedNumbers = MutableLiveData<Boolean?>()
    val loanDetails = MutableLiveData<ApiDataModel<*, GetLoansDetailsRsp?>>()

    init {
        val preferences = PrefsMigration.sharedPreferences
        val key = tag + "getCallHistory"
        // If PrefsHelper.read gives null, a null list is posted, and the fragment's observers skip
        // it.
        callHistory.postValue(PrefsHelper.read(preferences, key, Array<CallHistory>::class.java)?.toList())
        jobs["getCallHistory"]?.cancel(null)
        jobs["getCallHistory"] = Job()
        viewModelScope.launch {
            // This is posted after the cached list, so the later post is the value observers end
            // with.
            callHistory.postValue(mainRepository.getCallHistory())
        }
        loadLoanDetails()
    }

    /** Switches automatic loans on (1) or off (0); the result comes as an ApiDataModel. */
    fun updateAutoLoan(enabled: Boolean): LiveData<ApiDataModel<*, Any>> {
        // This is set on the caller's thread before the LiveData is returned.
        statusLiveData.value = true
        // The block runs on Dispatchers.IO only once the returned LiveData has an active observer,
        // and the request is made inside it.
        return liveData(Dispatchers.IO) {
            autoLoanRequest("switchAutoLoan", AutoLoanReq(if (enabled) 1 else 0), this@ProfileControlsViewModel, mainRepository)
        }
    }

    fun loadLoanDetails() {
        val request = GetLoansDetailsReq()
        // Without a key the cached copy is neither read nor tracked
        val cacheKey: String? = try {
            GetLoansDetailsReq::class.simpleName + request.toJson()
        } catch (e: Exception) {
            null
        }
        if (cacheKey != null) {
            val preferences = PrefsMigration.sharedPreferences
            val locale = PrefsMigration.defaultLocale
            // The default locale string is used both when the preference is absent and when it
            // holds null.
            val language = preferences.getString(
                "com.gardelia.korek.pref_device_language_selected",
                locale.toString()
            ) ?: locale.toString()
            // For example, the key is tag plus "GetLoansDetailsReq" plus the request JSON plus the
            // language. Switching language therefore reads and writes a different cached copy.
            val key = tag + cacheKey + language
            // Cached copy of the last response, read according to its type
            val type: KClass<*> = GetLoansDetailsRsp::class
            // type is always GetLoansDetailsRsp::class, so the else branch is taken: the stored
            // JSON is parsed with Gson, or null is used when the key is missing.
            val cached: GetLoansDetailsRsp? = when (type) {
                String::class -> preferences.getString(key, null) as GetLoansDetailsRsp?
                Int::class -> preferences.getInt(key, -1) as GetLoansDetailsRsp?
                Boolean::class -> preferences.getBoolean(key, false) as GetLoansDetailsRsp?
                Float::class -> preferences.getFloat(key, -1.0f) as GetLoansDetailsRsp?
                Long::class -> preferences.getLong(key, -1L) as GetLoansDetailsRsp?
                Date::class -> if (preferences.contains(key)) {
                    Date(preferences.getLong(key, -1L)) as GetLoansDetailsRsp?
                } else {
                    null
                }
                IntArray::class -> if (preferences.contains(key)) {
                    preferences.getString(key, null)?.split(",")?.map { it.toInt() }?.toIntArray() as GetLoansDetailsRsp
                } else {
                    null
                }
                else -> if (preferences.contains(key)) {
                    Gson().fromJson(preferences.getString(key, "{}"), GetLoansDetailsRsp::class.java) as GetLoansDetailsRsp
                } else {
                    null
                }
            }
            if (cached != null) {
                loanDetails.postValue(ApiDataModel(request, cached, true))
            }
            // This cancels the coroutine stored by an earlier call with the same key. The
            // placeholder Job is replaced by the launched coroutine at the end of this method.
            jobs[cacheKey]?.cancel(null)
            jobs[cacheKey] = Job()
        }
        // This is raised whether or not a cache key exists.
        loadingState.value = true
        val job = viewModelScope.launch {
            loanDetails.postValue(ApiDataModel(request, mainRepository.getLoanDetails(request).data, false))
        }
        // Storing the launched coroutine lets the next loadLoanDetails call with the same key
        // cancel it.
        if (cacheKey != null) jobs[cacheKey] = job
    }
}
