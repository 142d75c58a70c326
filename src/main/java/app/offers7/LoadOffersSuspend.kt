/*
 * Loads offer data with the stored last timestamp added to the request and maps the repository's
 * Result onto LiveData and SharedPreferences. Errors become event codes. A success posts the
 * response, records the lastTs key and saves a Gson copy, and a Caching result replays that copy.
 * Keys combine viewModel.tag, the timestamp key and the selected language. Whatever the branch,
 * the key's job is completed at the end.
 */
package app.offers7

import androidx.lifecycle.MutableLiveData
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsHelper
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataReq
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataRsp
import com.gardelia.korek.base.BaseViewModel
import java.util.Date
import com.google.gson.Gson

suspend fun `LoadOffersSuspend`(
    request: LoadOffersDataReq,
    showLoading: Boolean,
    viewModel: BaseViewModel,
    lastTimestampKey: String?,
    liveResult: MutableLiveData<ApiDataModel<LoadOffersDataReq, LoadOffersDataRsp>>,
    cache: Boolean,
    repository: ApiRepository
) {
    // The request carrying the timestamp goes only to loadOffers. All posts below use the caller's
    // original request.
    val req = request.addLastTimestamp()
    val result = repository.loadOffers(req)
    when (result) {
        is Result.Failure -> {
            if (showLoading) {
                // Each branch posts false to statusLiveData only when showLoading is set, which
                // happens for reloads.
                viewModel.statusLiveData.postValue(false)
            }
            // A transport Failure is mapped by toStatusCode with the timestamp key. A
            // ServerFailure below posts its statusCode directly.
            viewModel.eventLiveData.postValue(
                BaseViewModel.toStatusCode(
                    result,
                    lastTimestampKey
                )
            )
        }
        is Result.ServerFailure -> {
            if (showLoading) {
                viewModel.statusLiveData.postValue(false)
            }
            viewModel.eventLiveData.postValue(result.statusCode)
        }
        is Result.Success -> {
            if (showLoading) {
                viewModel.statusLiveData.postValue(false)
            }
            liveResult.postValue(
                ApiDataModel(
                    request, result.value, false
                )
            )
            // The lastTs entry is stored only for a non-null key. The language part falls back to
            // DEFAULT_LOCALE when the preference is missing or null.
            if (lastTimestampKey != null) {
                CacheKeys.putKey(
                    PrefsHelper.prefs.edit(), CacheKeys.buildKey(
                        "lastTs",
                        lastTimestampKey, PrefsHelper.prefs.getString(
                            "com.gardelia.korek.pref_device_language_selected",
                            PrefsHelper.DEFAULT_LOCALE.toString()
                        ) ?: PrefsHelper.DEFAULT_LOCALE.toString()
                    )
                )
            }
            // The key here matches the one the Caching branch builds. A response saved with a null
            // timestamp key is therefore never replayed by that branch.
            if (cache) {
                CacheKeys.saveValue(
                    result,
                    Gson(),
                    PrefsHelper.prefs.edit(),
                    CacheKeys.buildCacheKey(
                        viewModel.tag,
                        lastTimestampKey, PrefsHelper.prefs.getString(
                            "com.gardelia.korek.pref_device_language_selected",
                            PrefsHelper.DEFAULT_LOCALE.toString()
                        ) ?: PrefsHelper.DEFAULT_LOCALE.toString()
                    )
                )
            }
        }
        is Result.Caching -> {
            if (showLoading) {
                viewModel.statusLiveData.postValue(false)
            }
            if (lastTimestampKey != null) {
                val key = CacheKeys.buildCacheKey(
                    viewModel.tag,
                    lastTimestampKey,
                    PrefsHelper.prefs.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        PrefsHelper.DEFAULT_LOCALE.toString()
                    ) ?: PrefsHelper.DEFAULT_LOCALE.toString()
                )
                // The compared class is fixed, so only the matching branch runs. Any model class
                // not listed falls to the Gson decode in the else branch.
                val cacheResponse: Any? = when (LoadOffersDataRsp::class) {
                    String::class -> {
                        PrefsHelper.prefs
                            .getString(key, null)
                    }
                    Int::class -> {
                        PrefsHelper.prefs.getInt(key, -1)
                    }
                    Boolean::class -> {
                        PrefsHelper.prefs.getBoolean(key, false)
                    }
                    Float::class -> {
                        PrefsHelper.prefs.getFloat(key, -1f)
                    }
                    Long::class -> {
                        PrefsHelper.prefs.getLong(key, -1)
                    }
                    Date::class -> {
                        if (PrefsHelper.prefs.contains(key)) {
                            Date(PrefsHelper.prefs.getLong(key, -1))
                        } else {
                            null
                        }
                    }
                    IntArray::class -> {
                        if (PrefsHelper.prefs.contains(key)) {
                            // For a stored 4,7,9 the parts are parsed one by one with toInt, so a
                            // non-numeric part throws NumberFormatException.
                            val offers = PrefsHelper.prefs.getString(key, null)?.split(",")?.let { parts ->
                                val ids = ArrayList<Int>(parts.size)
                                for (part in parts) {
                                    CacheKeys.addId(part.toInt(), ids)
                                }
                                ids.toIntArray()
                            }
                            offers as LoadOffersDataRsp
                        } else {
                            null
                        }
                    }
                    else -> {
                        // When the key is absent the result is null and nothing is posted.
                        if (PrefsHelper.prefs.contains(key)) {
                            Gson()
                                .fromJson(
                                    PrefsHelper.prefs.getString(key, "{}"),
                                    LoadOffersDataRsp::class.java
                                ) as LoadOffersDataRsp
                        } else {
                            null
                        }
                    }
                }
                // Cached data is posted with the same false flag as a live success.
                cacheResponse?.let {
                    liveResult.postValue(ApiDataModel(request, it as LoadOffersDataRsp, false))
                }
            }
        }
    }

    (viewModel.jobs[lastTimestampKey] as? kotlinx.coroutines.CompletableJob)?.complete()
}
