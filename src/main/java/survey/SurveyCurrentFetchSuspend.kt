/*
 * Runs one current-survey request through block and routes the outcome by result type. Failures
 * post a status code to the view model's event LiveData. A success posts the data and records a
 * per-language timestamp. A Caching result posts the response read back from preferences. The job
 * registered under cacheKey is then cancelled.
 */
package survey

import androidx.lifecycle.MutableLiveData
import app.cache.CacheKeys
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.menu.survey.current.SurveyCurrentReq
import com.gardelia.korek.apis.models.menu.survey.current.SurveyCurrentRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.survey.current.SurveyCurrentViewModel
import com.google.gson.Gson

suspend fun surveyCurrentFetchSuspend(
    block: suspend (SurveyCurrentReq) -> Result<SurveyCurrentRsp>,
    liveData: MutableLiveData<in ApiDataModel<SurveyCurrentReq, SurveyCurrentRsp>>,
    request: SurveyCurrentReq,
    viewModel: SurveyCurrentViewModel,
    cacheKey: String?,
    update: Boolean
) {
    // storing the whole response in the cache is turned off for this call
    val saveToCache = false
    val result = block.invoke(request)
    // Posted once block returns, whatever the outcome, so a loading state clears before any data
    // or error is posted.
    if (update) viewModel.statusLiveData.postValue(false)
    when (result) {
        is Result.Failure -> {
            viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey));
        }
        is Result.ServerFailure -> viewModel.eventLiveData.postValue(result.statusCode)
        is Result.Success -> {
            // postValue delivers on the main thread later, so several posts before dispatch
            // deliver only the last.
            liveData.postValue(ApiDataModel(request, result.value, false))
            if (cacheKey != null) {
                val editor = PrefsMigration.setupPrefsRef.edit()
                val language = PrefsMigration.setupPrefsRef.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsMigration.defaultLocale.toString()
                ) ?: PrefsMigration.defaultLocale.toString()
                // The key joins "lastTs", cacheKey and the selected language, falling back to the
                // default locale; each language therefore keeps its own timestamp.
                CacheKeys.putTimestamp(editor, CacheKeys.concat("lastTs", cacheKey, language))
            }
            if (saveToCache) {
                val editor = PrefsMigration.setupPrefsRef.edit()
                val tag = viewModel.tag
                val language = PrefsMigration.setupPrefsRef.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsMigration.defaultLocale.toString()
                ) ?: PrefsMigration.defaultLocale.toString()
                val storageKey = CacheKeys.joinKey(tag, cacheKey, language)
                CacheKeys.putJson(result, Gson(), editor, storageKey)
            }
        }
        is Result.Caching -> cacheKey?.let { key ->
            val prefs = PrefsMigration.setupPrefsRef
            val language = prefs.getString(
                "com.gardelia.korek.pref_device_language_selected",
                PrefsMigration.defaultLocale.toString()
            ) ?: PrefsMigration.defaultLocale.toString()
            // The lookup key combines the view model tag, the cache key and the language, so
            // cached responses are per language.
            val storageKey = CacheKeys.joinKey(viewModel.tag, key, language)
            // An absent key yields null and nothing is posted; a present one is parsed from its
            // stored JSON.
            val cached = if (prefs.contains(storageKey)) {
                Gson().fromJson(prefs.getString(storageKey, "{}"), SurveyCurrentRsp::class.java) as SurveyCurrentRsp
            } else null
            if (cached != null) {
                liveData.postValue(
                    ApiDataModel(
                        request,
                        cached,
                        false
                    )
                )
            }
        }
    }

    // Runs after every branch; no key or no job under it means nothing is cancelled.
    cacheKey?.let { viewModel.jobs[it] }?.cancel()
}
