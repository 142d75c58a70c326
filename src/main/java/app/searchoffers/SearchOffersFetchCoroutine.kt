/*
 * Fetches search offers into a LiveData scope, with an optional cache in shared preferences. When
 * the cache is on, a stored result is emitted first, then the network call runs and its result is
 * emitted. On success the fetch time is recorded, and the result is saved when caching is on.
 * Failures are posted to the view model's event LiveData as status codes, and a Caching result
 * falls back to the stored copy. Cache keys include the selected device language, so each language
 * has its own cache entries. At the end the view model's job for this cache key is cancelled.
 */
package app.searchoffers

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.SearchRequest
import com.gardelia.korek.apis.models.SearchRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import app.network.ApiRepository
import app.prefs.PrefsMigration

public suspend fun LiveDataScope<ApiDataModel<*, SearchRsp>>.searchOffersFetch(
	cacheKey: String? = null,
	requestedBody: SearchRequest,
	useCache: Boolean,
	showLoading: Boolean,
	baseViewModel: BaseViewModel,
	repository: ApiRepository
) {
	// Serve the cached copy before the network result arrives.
	if (useCache && cacheKey != null) {
		val cached = readCache(baseViewModel, cacheKey, requestedBody)
		if (cached != null) {
			emit(cached)
		}
	}
	val api = repository.searchForOffers(requestedBody)
	// The loading flag is cleared after the call returns, whatever the outcome.
	if (showLoading) baseViewModel.statusLiveData.postValue(false)
	when (api) {
		is Result.Success -> {
			emit(ApiDataModel(requestedBody, api.value))
			// The timestamp is written whenever a key exists, even when `useCache` is false.
			if (cacheKey != null) {
				val edit = PrefsMigration.setupPrefsRef.edit()
				val lastTsKey = CacheKeys.buildKey("lastTs", cacheKey, deviceLanguage())
				CacheKeys.putTimestamp(edit, lastTsKey)
			}
			if (useCache && cacheKey != null) {
				CacheKeys.saveResult(
					api,
					Gson(),
					PrefsMigration.setupPrefsRef.edit(),
					CacheKeys.buildCacheKey(baseViewModel.tag, cacheKey, deviceLanguage())
				)
			}
		}

		is Result.Failure -> {
			baseViewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(api, cacheKey))
		}

		is Result.ServerFailure -> {
			baseViewModel.eventLiveData.postValue(api.statusCode)
		}

		is Result.Caching -> {
			// This fallback reads the cache even when `useCache` is false.
			if (cacheKey != null) {
				val cached = readCache(baseViewModel, cacheKey, requestedBody)
				if (cached != null) {
					emit(cached)
				}
			}
		}
	}
	// This runs after every outcome. A null key looks up the null entry in `jobs`.
	baseViewModel.jobs[cacheKey]?.cancel()
}

/**
 * This falls back to the default locale when no language is stored or when the stored value is
 * null.
 */
private fun deviceLanguage(): String = PrefsMigration.setupPrefsRef.getString(
	"com.gardelia.korek.pref_device_language_selected",
	PrefsMigration.DEFAULT_LOCALE.toString()
) ?: PrefsMigration.DEFAULT_LOCALE.toString()

private fun readCache(baseViewModel: BaseViewModel, cacheKey: String, requestedBody: SearchRequest): ApiDataModel<*, SearchRsp>? {
	val prefs = PrefsMigration.setupPrefsRef
	val k = CacheKeys.buildCacheKey(baseViewModel.tag, cacheKey, deviceLanguage())
	// A missing entry returns null, so callers emit nothing.
	if (!prefs.contains(k)) return null
	val cached = Gson().fromJson(prefs.getString(k, "{}"), SearchRsp::class.java) as SearchRsp
	return ApiDataModel(requestedBody, cached)
}
