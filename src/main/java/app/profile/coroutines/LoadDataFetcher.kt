/*
 * Runs one load-data request for the edit-profile screen and pushes its results into a producer
 * channel. It can first send a response cached in the setup preferences. It then collects the
 * repository's loadData flow through a LoadDataCollector that shares the same channel, cache key
 * and codeHolder, so any failure status is left in codeHolder for whoever runs next.
 */
package app.profile.coroutines

import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.profile.load_data.LoadDataReq
import com.gardelia.korek.apis.models.profile.load_data.LoadDataResp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.profile.edit.EditProfileViewModel
import com.google.gson.Gson
import app.cache.CacheKeys
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import app.prefs.PrefsMigration

class LoadDataFetcher(
    private val cacheKey: String?,
    private val request: LoadDataReq,
    private val viewModel: BaseViewModel,
    private val flow: ProducerScope<ApiDataModel<LoadDataReq, LoadDataResp>>,
    private val profileViewModel: EditProfileViewModel,
    private val codeHolder: Ref.ObjectRef<StatusCode?>
) {
    /**
     * Fixed to false, so the cached-first branch in invoke is skipped and every item on the
     * channel comes from the collector.
     */
    private val fromCache = false

    suspend operator fun invoke(scope: CoroutineScope) {
        // Sends the cached response first, then collects the remote one
        if (fromCache) {
            cacheKey?.let {
                val cached: LoadDataResp? = PrefsMigration.setupPrefsRef.let { p ->
                    val raw = CacheKeys.dataKey(viewModel.tag, it, PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString())
                    if (p.contains(raw)) {
                        Gson().fromJson(p.getString(raw, "{}"), LoadDataResp::class.java)
                            ?: throw NullPointerException("null cannot be cast to non-null type com.gardelia.korek.apis.models.profile.load_data.LoadDataResp")
                    } else null
                }
                cached?.let {
                    // Uses the two-argument ApiDataModel constructor, while the collector passes
                    // false as an explicit third argument.
                    val model = ApiDataModel(request, it)
                    flow.send(model)
                }
            }
        }
        // collect suspends until the repository flow completes; the scope parameter is not used.
        profileViewModel.registrationRepository.loadData(request)
            .collect(LoadDataCollector(viewModel, cacheKey, flow, request, codeHolder))
    }
}
