/*
 * Loads one game's details for the view model and publishes either the result or an error status.
 * The first coroutine builds a cache key from the request, may take a stored copy, calls
 * repo.gameById and records the outcome in two shared holders. It is joined before the second
 * coroutine runs, which posts the error if one was set and otherwise the details, then clears the
 * loading flag. statusLiveData stays true for the whole span in between.
 */
package app.games.details

import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.games.game_by_id.GameByIdReq
import com.gardelia.korek.apis.models.games.game_by_id.GameByIdRsp
import com.gardelia.korek.mainPage.otherFragments.games.games_details.GameDetailsViewModel
import com.google.gson.Gson
import app.json.DeviceUtils
import app.cache.CacheKeys
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.prefs.PrefsMigration

suspend fun CoroutineScope.fetchGameDetails(viewModel: GameDetailsViewModel, gameId: String) {
    viewModel.statusLiveData.value = true
    // These holders are shared between the two coroutines, and details starts from the response
    // that is currently published.
    val errorEvent = Ref.ObjectRef<StatusCode?>()
    val details = Ref.ObjectRef<GameDetailsApiResponse?>()
    details.element = viewModel.detailsLiveData.value as? GameDetailsApiResponse
    launch {
        async<Unit> {
            val repo = viewModel.repository
            val req = GameByIdReq(id = gameId)
            // The key is the request class name followed by its toJson2 text, so gameId "42" and
            // "43" get different keys. If serialization throws, the key is null and job tracking
            // and every cache read and write are skipped.
            val reqCacheKey: String? = try { GameByIdReq::class.simpleName + DeviceUtils.toJson2(req) } catch (ex: Exception) { null }
            reqCacheKey?.let { recordKey ->
                viewModel.jobs[recordKey]?.cancel()
                viewModel.jobs[recordKey] = Job()
            }
            // Serve a cached copy, if any, before the network answers
            reqCacheKey?.let { key ->
                val language = PrefsMigration.preferences.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.defaultLocale.toString())
                    ?: PrefsMigration.defaultLocale.toString()
                val cacheKey = "${viewModel.tag}$key$language"
                    .takeIf { PrefsMigration.preferences.contains(it) }
                    ?.let { Gson().fromJson(PrefsMigration.preferences.getString(it, "{}"), GameByIdRsp::class.java) as GameByIdRsp }
                cacheKey?.let {
                    details.element = details.element?.let {
                        GameDetailsApiResponse(ApiDataModel(
                            request = req,
                            response = cacheKey,
                            isFromCache = true
                        ))
                    }
                }
            }

            // Success and caching write to details, while both kinds of failure write to
            // errorEvent; each branch touches at most one holder.
            when (val result = repo.gameById(req)) {
                is Result.Success -> {
                    details.element = details.element?.let {
                        GameDetailsApiResponse(ApiDataModel(
                            request = req,
                            response = result.value,
                            isFromCache = false
                        ))
                    }
                    // CacheKeys.saveTimestamp gets an editor and a lastTs key built from the
                    // request key and language. The response JSON is then saved below under a key
                    // made from the view model's tag, the request key and the language.
                    if (reqCacheKey != null) {
                        val language = PrefsMigration.preferences.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.defaultLocale.toString())
                            ?: PrefsMigration.defaultLocale.toString()
                        PrefsMigration.preferences.edit().apply {
                            CacheKeys.saveTimestamp(
                                this,
                                CacheKeys.buildKey(
                                    "lastTs",
                                    reqCacheKey,
                                    language
                                )
                            )
                        }
                    }
                    if (reqCacheKey != null) {
                        val language = PrefsMigration.preferences.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.defaultLocale.toString())
                            ?: PrefsMigration.defaultLocale.toString()
                        PrefsMigration.preferences.edit().putString(
                            CacheKeys.buildCacheKey(
                                viewModel.tag,
                                reqCacheKey,
                                language
                            ),
                            DeviceUtils.toJson2(result.value)
                        ).apply()
                    }
                }
                is Result.Failure -> errorEvent.element = viewModel.toStatusCode(result, reqCacheKey)
                is Result.ServerFailure -> errorEvent.element = result.statusCode
                is Result.Caching -> {
                    // Caching serves the copy stored under the tag, request key and language. With
                    // no stored entry, details keeps its earlier value.
                    reqCacheKey?.let { key ->
                        val language = PrefsMigration.preferences.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.defaultLocale.toString())
                            ?: PrefsMigration.defaultLocale.toString()
                        CacheKeys.buildCacheKey(
                            viewModel.tag,
                            key,
                            language
                        ).takeIf {
                            PrefsMigration.preferences.contains(
                                it
                            )
                        }
                            ?.let {
                                Gson().fromJson(
                                    PrefsMigration.preferences.getString(
                                        it,
                                        "{}"
                                    ),
                                    GameByIdRsp::class.java
                                ) as GameByIdRsp
                            }
                            ?.let { cached ->
                                details.element = details.element?.let {
                                    GameDetailsApiResponse(ApiDataModel(
                                        request = req,
                                        response = cached,
                                        isFromCache = false
                                    ))
                                }
                            }
                    }
                }
            }
        }.await()
    }.join()
    // Runs only after the fetch coroutine has joined, so both holders are final here.
    launch {
        // An error takes precedence: when errorEvent is set, details is not published even if it
        // holds data.
        errorEvent.element?.let { sc ->
            viewModel.eventLiveData.value = sc
        } ?: run {
            details.element?.let { data ->
                viewModel.detailsLiveData.value = data
            }
        }
        // The loading flag is cleared in both cases.
        viewModel.statusLiveData.value = false
    }.join()
}
