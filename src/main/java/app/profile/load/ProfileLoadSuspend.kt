/*
 * Runs one load for a keyed request. It can first send a stored response from shared preferences,
 * then collects the repository's load-data flow through LoadDataResultHandler, which turns each
 * result into channel sends and LiveData updates. The key doubles as the handler's request tag, so
 * cache reads here and in the handler use the same entry.
 */
package app.profile.load

import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.profile.load_data.LoadDataReq
import com.gardelia.korek.apis.models.profile.load_data.LoadDataResp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.registration.fragments.completeProfile.CompleteProfileViewModel
import app.prefs.PrefsMigration
import app.cache.CacheKeys.buildKey
import com.google.gson.Gson
import kotlinx.coroutines.channels.ProducerScope

class ProfileLoadSuspend(
    private val cacheKey: String?,
    private val request: LoadDataReq,
    private val viewModel: BaseViewModel,
    private val emitter: ProducerScope<ApiDataModel<LoadDataReq, LoadDataResp>>,
    private val profileViewModel: CompleteProfileViewModel,
) {
    /**
     * Fixed false, so the cache-first block in run is skipped and only the repository flow
     * produces output.
     */
    val shouldLoadFromCache = false

    suspend fun run() {
        // Send the cached response first, before the network result arrives
        if (shouldLoadFromCache && cacheKey != null) {
            val spLocale = PrefsMigration.setupPrefs
            val tag = viewModel.tag
            val lang = spLocale.getString(
                "com.gardelia.korek.pref_device_language_selected",
                PrefsMigration.DEFAULT_LOCALE.toString()
            ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
            val key = buildKey(tag, cacheKey, lang)
            val cached: LoadDataResp? = if (spLocale.contains(key)) {
                Gson().fromJson(spLocale.getString(key, "{}"), LoadDataResp::class.java) as LoadDataResp
            } else null
            cached?.let { emitter.send(ApiDataModel(request, it)) }
        }

        val raw = profileViewModel.registrationRepository.loadDataSyncCoroutine(request)

        // collect suspends until the repository flow ends, so run, and the launcher's withContext,
        // finish only after the last result is handled.
        raw.collect(
            LoadDataResultHandler(
                viewModel = viewModel,
                requestTag = cacheKey,
                emitter = emitter,
                request = request,
                profileViewModel = profileViewModel
            )
        )
    }
}
