/*
 * Sends a scratch-card recharge request and delivers the StatuscodeResp through the LiveData
 * builder scope that execute extends. Cached responses live in preferences under a key built from
 * the view model tag, cacheKey and the selected device language, so each language keeps its own
 * entry. A cache read happens before the call when useCache is set, and again when the repository
 * answers with Result.Caching. On success the fresh response is emitted, a "lastTs" timestamp is
 * stored and, with useCache, the response itself is saved. Once the result has been routed, the
 * job registered under cacheKey in the view model's jobs map is cancelled.
 */
package app.announcements

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.RechargeScratchCardReq
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson

class RechargeScratchCardJob(
    private val cacheKey: String,
    private val request: RechargeScratchCardReq,
    private val viewModel: MainViewModel,
    private val repository: ApiRepository,
) {

        /**
         * Affects only the pre-call cache read and the response write on success; the Caching
         * branch and the timestamp write ignore it.
         */
        val useCache = false
    val showLoading = true

        suspend fun LiveDataScope<Any?>.execute() {
            if (useCache && cacheKey != null) {
                val prefs = PrefsMigration.setupPrefsRef
                // Falls back to DEFAULT_LOCALE when the preference is absent, and the elvis covers
                // a null return, so the cache key always has a language part.
                val language = prefs.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsMigration.DEFAULT_LOCALE.toString()
                ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                val key = CacheKeys.buildKey(viewModel.tag, cacheKey, language)
                val cache = if (prefs.contains(key)) {
                    Gson().fromJson(
                        prefs.getString(key, "{}"),
                        StatuscodeResp::class.java
                    ) as StatuscodeResp
                } else {
                    null
                }
                if (cache != null) {
                    emit(ApiDataModel(request = request, response = cache))
                }
            }
            val result = repository.rechargeScratchCard(request)
            // Clears the loading flag before the outcome is routed, so observers see loading end
            // on every path, including failures.
            if (showLoading) viewModel.statusLiveData.value = false
            when (result) {
                is Result.Failure -> {
                    viewModel.eventLiveData.value =
                        BaseViewModel.toStatusCode(result, cacheKey)
                }
                is Result.ServerFailure -> {
                    viewModel.eventLiveData.value = result.statusCode
                }

                is Result.Caching -> {
                                        // On Result.Caching the stored response is emitted instead
                                        // of a fresh one, and it is read even when useCache is
                                        // false; if no entry was saved earlier, nothing is
                                        // emitted.
                                        if (cacheKey != null) {
                                            val prefs = PrefsMigration.setupPrefsRef
                                            val language = prefs.getString(
                                                "com.gardelia.korek.pref_device_language_selected",
                                                PrefsMigration.DEFAULT_LOCALE.toString()
                                            )
                                                ?: PrefsMigration.DEFAULT_LOCALE.toString()
                                            val key = CacheKeys.buildKey(viewModel.tag, cacheKey, language)
                                            val cache = if (prefs.contains(key)) {
                                                Gson().fromJson(
                                                    prefs.getString(key, "{}"),
                                                    StatuscodeResp::class.java
                                                ) as StatuscodeResp
                                            } else {
                                                null
                                            }
                                            if (cache != null) {
                                                emit(ApiDataModel(request = request, response = cache))
                                            }
                                        }
                }

                is Result.Success -> {
                    emit(ApiDataModel(request = request, response = result.value))
                    if (cacheKey != null) {
                        // Records when this cacheKey last succeeded, under a "lastTs"-prefixed key
                        // for the current language, kept apart from the cached response body.
                        CacheKeys.saveTimestamp(
                            PrefsMigration.setupPrefsRef.edit(),
                            CacheKeys.buildPrefixedKey("lastTs", cacheKey = cacheKey,
                                PrefsMigration.setupPrefsRef.getString(
                                    "com.gardelia.korek.pref_device_language_selected",
                                    PrefsMigration.DEFAULT_LOCALE.toString()
                                )
                                    ?: PrefsMigration.DEFAULT_LOCALE.toString()
                            )
                        )
                    }
                    if (useCache && cacheKey != null) {
                        val language = PrefsMigration.setupPrefsRef.getString(
                            "com.gardelia.korek.pref_device_language_selected",
                            PrefsMigration.DEFAULT_LOCALE.toString()
                        )
                            ?: PrefsMigration.DEFAULT_LOCALE.toString()
                        CacheKeys.saveResult(
                            result,
                            Gson(),
                            PrefsMigration.setupPrefsRef.edit(),
                            CacheKeys.buildKey(viewModel.tag, cacheKey, language)
                        )
                    }
                }
            }
            // Runs after every branch; if jobs has no entry for cacheKey, the safe call makes this
            // a no-op.
            viewModel.jobs[cacheKey]?.cancel()
        }
    }
