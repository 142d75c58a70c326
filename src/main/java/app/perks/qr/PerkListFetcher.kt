/*
 * Fetches a perk list for a request and routes the result to the view model's LiveData. On success
 * it posts the response, records a "lastTs" timestamp for cacheKey and saves the response under a
 * key built from the view model's tag, cacheKey and the selected device language. A caching result
 * reads that same key back and posts the stored response marked as from cache, while failures post
 * status codes to eventLiveData. After any outcome the job kept under cacheKey is cancelled.
 */
package app.perks.qr

import androidx.lifecycle.MutableLiveData
import app.prefs.PrefsMigration
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.perk.list.GetPerkReq
import com.gardelia.korek.apis.models.perk.list.GetPerkRsp
import com.gardelia.korek.base.BaseViewModel
import app.network.ApiRepository
import java.util.Date
import kotlin.reflect.KClass
import com.google.gson.Gson

suspend fun PerkListFetcher(
    liveData: MutableLiveData<ApiDataModel<*, *>>,
    request: GetPerkReq,
    viewModel: BaseViewModel,
    cacheKey: String?,
    repository: ApiRepository
) {
    val shouldShowLoading = true
    val saveToCache = true
    val result = repository.getPerkList(request)
    // Because the flag above is true, statusLiveData gets false as soon as the call returns,
    // before the result is handled.
    if (shouldShowLoading) viewModel.statusLiveData.postValue(false)
    when (result) {
        is Result.Success -> {
            liveData.postValue(ApiDataModel(request, result.value, isFromCache = false))
            // With a null cacheKey no timestamp is written; the language part falls back to the
            // default locale when the preference is missing.
            cacheKey?.let {
                val editor = PrefsMigration.setupPrefsRef.edit()
                CacheKeys.putTimestamp(
                    editor,
                    CacheKeys.timestamp("lastTs", it, PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString())
                )
            }
            if (saveToCache) {
                val editor = PrefsMigration.setupPrefsRef.edit()
                // The selected language is part of the key, so a response saved under one language
                // is not found after switching to another.
                val key = CacheKeys.key(viewModel.tag, cacheKey, PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString())
                CacheKeys.save(result, Gson(), editor, key)
            }
        }

        is Result.Failure -> viewModel.eventLiveData.postValue(
            BaseViewModel.toStatusCode(
                result,
                cacheKey
            )
        )

        is Result.ServerFailure -> viewModel.eventLiveData.postValue(result.statusCode)
        is Result.Caching -> cacheKey?.let {
            val prefs = PrefsMigration.setupPrefsRef
            val key = CacheKeys.key(viewModel.tag, cacheKey, prefs.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString())
            // Reads the cached value in the form matching the response type
            val type: KClass<*> = GetPerkRsp::class
            // Because type is fixed to GetPerkRsp::class, the Gson branch is the one taken: a
            // present key is parsed from its JSON into GetPerkRsp, while an absent key gives null
            // and nothing is posted.
            val cached: GetPerkRsp? = when (type) {
                String::class -> prefs.getString(key, null) as GetPerkRsp?
                Int::class -> prefs.getInt(key, -1) as GetPerkRsp
                Boolean::class -> prefs.getBoolean(key, false) as GetPerkRsp
                Float::class -> prefs.getFloat(key, -1.0f) as GetPerkRsp
                Long::class -> prefs.getLong(key, -1L) as GetPerkRsp
                Date::class -> if (prefs.contains(key)) Date(prefs.getLong(key, -1L)) as GetPerkRsp else null
                IntArray::class -> if (prefs.contains(key)) {
                    prefs.getString(key, null)?.split(",")?.map { part -> part.toInt() }?.toIntArray() as GetPerkRsp
                } else null
                else -> if (prefs.contains(key)) {
                    Gson().fromJson(prefs.getString(key, "{}"), GetPerkRsp::class.java) as GetPerkRsp
                } else null
            }
            cached?.let { rsp ->
                liveData.postValue(
                    ApiDataModel(
                        request,
                        rsp, isFromCache = true
                    )
                )
            }
        }
    }
    // Runs after every outcome; with no job registered under cacheKey the lookup yields null and
    // nothing is cancelled.
    viewModel.jobs[cacheKey]?.cancel(null)
}
