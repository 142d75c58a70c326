/*
 * Builds a LiveData that submits feedback through the repository, can emit a cached response
 * before the network one, and then stores a timestamp and the response in shared preferences.
 * Cache entries are keyed by the view model tag, a feature key and the selected language, so a
 * language change reads different entries. Failures update the view model's event LiveData instead
 * of emitting. The public entry point passes cache as false, so only the timestamp write runs
 * there.
 */
package app.feedback

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.menu.feedback.feedback.SubmitFeedbackReq
import com.gardelia.korek.apis.models.menu.feedback.feedback.SubmitFeedbackRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.feedback.form.FeedbackFormViewModel
import com.google.gson.Gson
import app.network.ApiRepository
import app.prefs.PrefsMigration

private const val LANGUAGE_KEY = "com.gardelia.korek.pref_device_language_selected"

private fun prefsLanguage(): String {
    val prefs = PrefsMigration.setupPrefsRef
    // Falls back to the default locale's string both when the key is missing and when the stored
    // value is null.
    return prefs.getString(LANGUAGE_KEY, PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString()
}

private fun cachedFeedback(viewModel: FeedbackFormViewModel, key: String): SubmitFeedbackRsp? {
    val prefs = PrefsMigration.setupPrefsRef
    val cacheKey = CacheKeys.buildCacheKey(viewModel.tag, key, prefsLanguage())
    return if (prefs.contains(cacheKey)) {
        // The "{}" default is not used here because contains was checked first.
        Gson().fromJson(prefs.getString(cacheKey, "{}"), SubmitFeedbackRsp::class.java) as SubmitFeedbackRsp
    } else null
}

private suspend fun LiveDataScope<ApiDataModel<SubmitFeedbackReq, SubmitFeedbackRsp>>.sendFeedback(
    key: String?,
    cache: Boolean,
    body: SubmitFeedbackReq,
    showLoading: Boolean,
    viewModel: FeedbackFormViewModel,
    repo: ApiRepository
) {
    // Serve a cached response first, then refresh from the network.
    if (cache && key != null) {
        cachedFeedback(viewModel, key)?.let {
            emit(ApiDataModel(body, it))
        }
    }

    val result = repo.submitFeedback(body)

    // Cleared before branching, so the loading flag is reset whatever the outcome.
    if (showLoading) viewModel.statusLiveData.value = false

    when (result) {
        is Result.Success -> {
            emit(ApiDataModel(body, result.value))
        }
        is Result.Caching -> {
            if (key != null) {
                // Caching re-reads preferences rather than using a network value, and emits
                // nothing if no entry exists.
                cachedFeedback(viewModel, key)?.let { emit(ApiDataModel(body, it)) }
            }
            return
        }
        is Result.Failure -> {
            viewModel.eventLiveData.value = BaseViewModel.toStatusCode(result, key)
            return
        }
        is Result.ServerFailure -> {
            viewModel.eventLiveData.value = result.statusCode
            return
        }
    }

    // Reached only on Success, because every other branch returns.
    val prefs = PrefsMigration.setupPrefsRef
    val lang = prefsLanguage()

    // The timestamp is written whenever a key is given, even when cache is false.
    key?.let { feat ->
        prefs.edit().apply { apply { CacheKeys.applyEdit(this, CacheKeys.buildKey("lastTs", feat, lang)) } }
    }

    if (cache && key != null) {
        prefs.edit().apply {
            apply { CacheKeys.saveSuccess(result, Gson(), this, CacheKeys.buildCacheKey(viewModel.tag, key, lang)) }
        }
    }
}

fun FeedbackFormViewModel.submitFeedbackSuspend(
    key: String?,
    body: SubmitFeedbackReq,
    repo: ApiRepository
) = liveData<ApiDataModel<SubmitFeedbackReq, SubmitFeedbackRsp>> {
    sendFeedback(key, false, body, true, this@submitFeedbackSuspend, repo)
    // Runs after sendFeedback returns, whatever the outcome, and cancels any job stored in jobs
    // under the same key.
    key?.let { jobs[it]?.cancel() }
}
