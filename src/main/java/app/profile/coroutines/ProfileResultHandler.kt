/*
 * Performs one profile update through AuthRepository.updateProfile and reports the outcome. A
 * success is emitted to the LiveData collector and stamps a last-timestamp entry in the setup
 * preferences. Failures set eventLiveData, and a caching result re-emits a stored response if one
 * exists. The loading flag is cleared once the call returns, and the job kept under cacheKey is
 * cancelled at the end whatever the result.
 */
package app.profile.coroutines

import android.content.SharedPreferences
import androidx.lifecycle.LiveDataScope
import app.prefs.PrefsMigration
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.UpdateProfileReq
import com.gardelia.korek.apis.models.UpdateProfileResp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.profile.edit.EditProfileViewModel
import com.google.gson.Gson
import app.network.AuthRepository

class ProfileResultHandler(
    private val cacheKey: String?,
    private val request: UpdateProfileReq,
    private val viewModel: EditProfileViewModel,
    private val repository: AuthRepository
) {
    private val useCache = false
    private val notifyLoading = true

    /**
     * Reads the selected device language from the setup preferences. It falls back to the default
     * locale's string both when the key is absent and when getString yields null. The value forms
     * part of every cache key built here.
     */
    private fun lang(): String {
        val prefs: SharedPreferences = PrefsMigration.setupPrefs
        return prefs.getString(
            "com.gardelia.korek.pref_device_language_selected",
            app.prefs.PrefsMigration.DEFAULT_LOCALE.toString()
        ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
    }

    suspend fun run(collector: LiveDataScope<ApiDataModel<*, UpdateProfileResp>>) {
        if (useCache && cacheKey != null) {
            val key = CacheKeys.buildKey(viewModel.tag, cacheKey, lang())
            readCached(key)?.let { collector.emit(ApiDataModel(request as Any, it)) }
        }
        val result = repository.updateProfile(request)
        if (notifyLoading) {
            viewModel.statusLiveData.value = false
        }
        when (result) {
            is Result.Success -> {
                collector.emit(ApiDataModel(request as Any, result.value as UpdateProfileResp))
                cacheKey?.let { key ->
                    CacheKeys.putEditor(
                        PrefsMigration.setupPrefs.edit(),
                        CacheKeys.buildLastTsKey("lastTs", key, lang())
                    )
                }
                if (useCache && cacheKey != null) {
                    val key = CacheKeys.buildKey(viewModel.tag, cacheKey, lang())
                    CacheKeys.putResult(result, Gson(), PrefsMigration.setupPrefs.edit(), key)
                }
            }
            is Result.Failure -> {
                viewModel.eventLiveData.value = BaseViewModel.toStatusCode(result, cacheKey)
            }
            is Result.Caching -> {
                cacheKey?.let { key ->
                    readCached(CacheKeys.buildKey(viewModel.tag, key, lang()))?.let {
                        collector.emit(ApiDataModel(request as Any, it))
                    }
                }
            }
            is Result.ServerFailure -> {
                viewModel.eventLiveData.value = result.statusCode
            }
        }
        // Cancels the job registered under this key in viewModel.jobs; with a null key nothing is
        // cancelled.
        cacheKey?.let { viewModel.jobs[it]?.cancel() }
    }

    /**
     * Returns null when the key is missing, so callers emit nothing rather than an empty response.
     */
    private fun readCached(key: String): UpdateProfileResp? {
        val p = PrefsMigration.setupPrefs
        return if (p.contains(key)) {
            Gson().fromJson(p.getString(key, "{}"), UpdateProfileResp::class.java) as UpdateProfileResp
        } else {
            null
        }
    }
}
