/*
 * Drives the perks screen: it loads the perk data and a filtered perk list. For each, it first
 * posts any cached copy flagged true, then posts the network result flagged false. Cache entries
 * are looked up under tag plus a key derived from the request, and list loads are also tracked in
 * the shared jobs map under that key. Repeating an identical filter request therefore cancels the
 * earlier load. QR validation and rating each return their own LiveData, which emits on success
 * and sends failures to eventLiveData.
 */
package com.gardelia.korek.mainPage.otherFragments.perks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.data
import com.gardelia.korek.apis.models.LoadPerkDataRsp
import com.gardelia.korek.apis.models.perk.list.GetPerkReq
import com.gardelia.korek.apis.models.perk.list.GetPerkRsp
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.prefs.PrefsMigration as AppPrefs
import app.prefs.PrefsHelper as PrefStore
import app.network.ApiRepository as MainRepository
import app.json.toJson
import androidx.lifecycle.liveData
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.perk.rate.RatePerkReq
import com.gardelia.korek.apis.models.perk.rate.RatingPerkItem
import com.gardelia.korek.apis.models.perk.valide_qr_code.ValidatePerkQRCodeReq

class PerksViewModel(private val mainRepository: MainRepository) : BaseViewModel() {

    /**
     * The third ApiDataModel argument tells observers whether the value came from the cache (true)
     * or the network (false).
     */
    val perkDataLiveData = MutableLiveData<ApiDataModel<*, LoadPerkDataRsp?>>()
    val perkListLiveData = MutableLiveData<ApiDataModel<*, GetPerkRsp?>>()

    init {
        // Show the cached perk data first, then refresh it
        PrefStore.get<LoadPerkDataRsp>(tag + "loadPerkData")?.let {
            perkDataLiveData.postValue(ApiDataModel("", it, true))
        }
        jobs["loadPerkData"]?.cancel(null)
        jobs["loadPerkData"] = Job()
        viewModelScope.launch {
            // postValue lets the result be published from the coroutine, and the fresh value
            // replaces any cached one posted above.
            perkDataLiveData.postValue(ApiDataModel("", mainRepository.loadPerkData().data, false))
        }
        // The first list load uses no category or city filter.
        perkList(emptyList(), emptyList())
    }

    fun perkList(idCategory: List<String>, idCity: List<String>) {
        val getProjectRequest = GetPerkReq(
            idCategory = idCategory,
            idCity = idCity,

            )

        // Request class name plus its JSON; null when serialization fails
        val loaderKey = try {
            // For example, "GetPerkReq" followed by the request's JSON, so identical filters give
            // identical keys for both the cache and the jobs map.
            GetPerkReq::class.simpleName + getProjectRequest.toJson()
        } catch (e: Exception) {
            null
        }
        if (loaderKey != null) {
            // Uses the stored language choice, or the current locale when none is saved or the
            // stored value is null.
            val language = AppPrefs.prefs.getString(
                "com.gardelia.korek.pref_device_language_selected",
                AppPrefs.locale.toString()
            ) ?: AppPrefs.locale.toString()
            // The language is part of the cache key, so a cached list saved under one language is
            // not shown under another.
            PrefStore.get<GetPerkRsp>(tag + loaderKey + language)
                ?.let { perkListLiveData.postValue(ApiDataModel(getProjectRequest, it, true)) }

            // Cancels a still-running load for the same filters before a new one starts, so a
            // stale response cannot arrive after the newer one.
            jobs[loaderKey]?.cancel(null)
        }

        // setValue must run on the main thread, and this method does not set the flag back to
        // false.
        loadingState.setValue(true)
        val job = viewModelScope.launch {
            perkListLiveData.postValue(
                ApiDataModel(getProjectRequest, mainRepository.getPerks(getProjectRequest).data, false)
            )
        }
        // When the key could not be built, the job is not stored, so a later identical request
        // cannot cancel it.
        if (loaderKey != null) jobs[loaderKey] = job
    }


    /** Checks a scanned perk code; a refusal goes to eventLiveData, the answer is emitted. */
    fun validatePerkQrCode(qrCode: String?, perkId: String?) = liveData {
        // Null ids are sent as empty strings.
        when (val result = mainRepository.validatePerkQrCode(ValidatePerkQRCodeReq(qrCode ?: "", perkId ?: ""))) {
            is Result.Success -> emit(result.value)
            is Result.ServerFailure -> eventLiveData.value = result.statusCode
            is Result.Failure -> eventLiveData.value = toStatusCode(result, "validatePerkQrCode")
            is Result.Caching -> Unit
        }
    }

    /** Sends the user's rating of a perk; a refusal goes to eventLiveData. */
    fun ratePerk(perkId: String?, rating: RatingPerkItem) = liveData {
        // perkId is passed through unchanged, even when null.
        when (val result = mainRepository.ratePerk(RatePerkReq(perkId, rating))) {
            is Result.Success -> emit(result.value)
            is Result.ServerFailure -> eventLiveData.value = result.statusCode
            is Result.Failure -> eventLiveData.value = toStatusCode(result, "ratePerk")
            is Result.Caching -> Unit
        }
    }
}
