/*
 * Sends one block request through the repository and turns its outcome into LiveData updates for a
 * ProfileControlsViewModel. invoke is a member extension on LiveDataScope, so it is called inside
 * a liveData builder with an instance of this class in scope, and results reach observers through
 * emit. After the call it clears the loading flag, emits a fresh or cached StatuscodeResp or posts
 * an event code, and then cancels the job stored under the cache key.
 */
package app.fetch

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import app.cache.getObject as cacheValue
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.apis.models.block.BlockReq
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.profile.controls.ProfileControlsViewModel
import com.google.gson.Gson

class BlockRequestCoroutine(
    private val cacheKey: String?,
    private val request: BlockReq,
    private val viewModel: ProfileControlsViewModel,
    private val repository: ApiRepository,
) {
    private val showLoading = true
    /**
     * Controls both the early cache read and the cache write after a success; the timestamp write
     * does not depend on it.
     */
    private val cacheEnabled = false

    suspend fun LiveDataScope<ApiDataModel<*, StatuscodeResp>>.invoke() {
        if (cacheEnabled && cacheKey != null) {
            // The data key combines viewModel.tag, cacheKey and the selected language, and falls
            // back to the default locale when that preference is missing, so a value stored under
            // another language is not found.
            val cacheValue =
                PrefsMigration.setupPrefsRef.cacheValue<StatuscodeResp>(
                    CacheKeys.dataKey(
                        viewModel.tag,
                        cacheKey,
                        PrefsMigration.setupPrefsRef.getString(
                            "com.gardelia.korek.pref_device_language_selected",
                            PrefsMigration.DEFAULT_LOCALE.toString()
                        ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                    )
                )
            // Emitting before the network call lets observers show stored data first; the later
            // emit then replaces it.
            cacheValue?.let { emit(ApiDataModel(request, it)) }
        }

        val result =
            repository.blockLine(request)

        // Cleared once the call returns and before the outcome is handled, so failures reset it
        // too.
        if (showLoading) {
            viewModel.statusLiveData.postValue(false)
        }

        when (result) {
            is Result.Caching -> {
                if (cacheKey != null) {
                    val cacheValue =
                        PrefsMigration.setupPrefsRef.cacheValue<StatuscodeResp>(
                            CacheKeys.dataKey(
                                viewModel.tag,
                                cacheKey,
                                PrefsMigration.setupPrefsRef.getString(
                                    "com.gardelia.korek.pref_device_language_selected",
                                    PrefsMigration.DEFAULT_LOCALE.toString()
                                ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                            )
                        )
                    // A Caching result only replays what is stored; if nothing is stored, or
                    // cacheKey is null, nothing is emitted.
                    cacheValue?.let { emit(ApiDataModel(request, it)) }
                }
            }
            is Result.Success -> {
                emit(ApiDataModel(request, result.value))
                if (cacheKey != null) {
                    PrefsMigration.setupPrefsRef.edit().apply {
                        // Records a timestamp under a key built from the fixed prefix lastTs,
                        // cacheKey and the language, which is separate from the data key.
                        CacheKeys.putTimestamp(
                            this,
                            CacheKeys.timestampKey(
                                "lastTs",
                                cacheKey,
                                PrefsMigration.setupPrefsRef.getString(
                                    "com.gardelia.korek.pref_device_language_selected",
                                    PrefsMigration.DEFAULT_LOCALE.toString()
                                ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                            )
                        )
                    }
                }
                if (cacheEnabled) {
                    if (cacheKey != null) {
                        PrefsMigration.setupPrefsRef.edit().apply {
                            CacheKeys.putResult(
                                result,
                                Gson(),
                                this,
                                CacheKeys.dataKey(
                                    viewModel.tag,
                                    cacheKey,
                                    PrefsMigration.setupPrefsRef.getString(
                                        "com.gardelia.korek.pref_device_language_selected",
                                        PrefsMigration.DEFAULT_LOCALE.toString()
                                    ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                                )
                            )
                        }
                    }
                }
            }

            is Result.Failure -> {viewModel.eventLiveData.postValue(
                BaseViewModel.toStatusCode(result, cacheKey)
            )
            }
            is Result.ServerFailure ->
                viewModel.eventLiveData.postValue(result.statusCode)
        }

        // Runs after every branch, so any job stored under cacheKey is cancelled once the result
        // has been handled.
        viewModel.jobs[cacheKey]?.cancel()
    }
}
