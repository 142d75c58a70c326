/*
 * Reads a stored profile response for this view model, request key and language, and sends it to
 * the producer if one exists. It then collects the repository's profile flow into a
 * ProfileResultCollector, which forwards and stores fresh results. The cached copy is always sent
 * before the network call starts.
 */
package profile

import app.cache.CacheKeys
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.profile.get.GetProfileReq
import com.gardelia.korek.apis.models.profile.get.GetProfileResp
import com.gardelia.korek.base.BaseViewModel
import app.network.AuthRepository
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the cached profile first, if any, then runs the profile API request and
 * passes its results to a ProfileResultCollector.
 */
suspend fun fetchProfileAndCache(
    cacheKey: String?,
    request: GetProfileReq,
    viewModel: BaseViewModel,
    collector: ProducerScope<ApiDataModel<*, *>>,
    registrationRepository: AuthRepository
) {
    val useCache = true
    if (useCache && cacheKey != null) {
        val locale = PrefsMigration.locale
        val lang = PrefsMigration.setupPrefs.getString(
            "com.gardelia.korek.pref_device_language_selected",
            locale.toString()
        ) ?: locale.toString()
        // ProfileResultCollector writes to this same key on success. A response stored under one
        // language is not found after the selected language changes.
        val key = CacheKeys.responseKey(viewModel.tag, cacheKey, lang)
        val cached = PrefsHelper.get<GetProfileResp>(key)
        if (cached != null) {
            collector.send(ApiDataModel(request, cached))
        }
    }

    // Suspends until the repository flow completes, and each emitted Result is handled by the
    // collector.
    registrationRepository.fetchProfile(request)
        .collect(ProfileResultCollector(viewModel, cacheKey, collector, request))
}
