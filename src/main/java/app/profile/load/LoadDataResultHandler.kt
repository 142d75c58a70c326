/*
 * Receives each Result of the load-data call and turns it into UI signals and channel output.
 * Every result first posts false to the base view model's status LiveData. Failures and server
 * failures post false and a tagged status code to the profile view model. A success is sent down
 * the producer channel and records a per-language timestamp. A caching result reads a JSON
 * response stored in shared preferences and sends it if one is found. The tag passed in is the
 * request key built by ProfileLoadLauncher, and it ties the stored entries to one request.
 */
package app.profile.load

import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.profile.load_data.LoadDataReq
import com.gardelia.korek.apis.models.profile.load_data.LoadDataResp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.registration.fragments.completeProfile.CompleteProfileViewModel
import app.json.DeviceUtils
import app.prefs.PrefsMigration
import app.cache.CacheKeys.buildKey
import app.cache.CacheKeys.buildKey as buildKeyWithPrefix
import app.cache.putTimestamp as putLastTs
import com.google.gson.Gson
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector handed to the repository flow in ProfileLoadSuspend; requestTag is null when the
 * request could not be turned into a key.
 */
class LoadDataResultHandler(
    private val viewModel: BaseViewModel,
    private val requestTag: String?,
    private val emitter: ProducerScope<ApiDataModel<LoadDataReq, LoadDataResp>>,
    private val request: LoadDataReq,
    private val profileViewModel: CompleteProfileViewModel,
) : FlowCollector<Result<LoadDataResp>> {

    override suspend fun emit(value: Result<LoadDataResp>) {
        // These three flags are fixed locals, so the branches below always take the same side:
        // loading is cleared, errors go to the profile view model, and the success-time cache
        // write is skipped.
        val showLoading = true
        val errorAsEvent = false
        val cacheEnabled = false

        if (showLoading) viewModel.statusLiveData.postValue(false)

        when (value) {
            is Result.Failure -> {
                val statusCode = viewModel.toStatusCode(value, requestTag)
                if (errorAsEvent) {
                    viewModel.eventLiveData.postValue(statusCode)
                } else {
                    profileViewModel.statusLiveData.postValue(false)
                    profileViewModel.eventLiveData.postValue(statusCode)
                }
            }

            is Result.ServerFailure -> {
                // The server's status code gets the request tag set on it before it is posted, so
                // observers can tell which request failed.
                val sc = value.statusCode.apply { tag = requestTag }
                if (errorAsEvent) {
                    viewModel.eventLiveData.postValue(sc)
                } else {
                    profileViewModel.statusLiveData.postValue(false)
                    profileViewModel.eventLiveData.postValue(sc)
                }
            }

            is Result.Success -> {
                val m = ApiDataModel(request, value.value, false)
                emitter.send(m)

                // Remember when this request last succeeded
                requestTag?.let { tag ->
                    val editor = PrefsMigration.setupPrefs.edit()
                    // A missing or null language entry falls back to the default locale string, so
                    // every key has a language part and each language gets its own entry.
                    val lang = PrefsMigration.setupPrefs.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        PrefsMigration.DEFAULT_LOCALE.toString()
                    ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                    // The timestamp key puts the literal lastTs where the cache key puts
                    // viewModel.tag, keeping the two entries under different names.
                    editor.putLastTs(buildKeyWithPrefix("lastTs", tag, lang))
                }

                // Stores the response as JSON under the same tag, request key and language that
                // the Caching branch reads back; a null body is stored as null.
                if (requestTag != null && cacheEnabled) {
                    val editor = PrefsMigration.setupPrefs.edit()
                    val tag = viewModel.tag
                    val lang = PrefsMigration.setupPrefs.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        PrefsMigration.DEFAULT_LOCALE.toString()
                    ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                    val key = buildKey(tag, requestTag, lang)
                    val body = value.value?.let { DeviceUtils.toJson(it) }
                    editor.putString(key, body).apply()
                }
            }

            is Result.Caching -> {
                // With no request key there is no entry to look up, so a caching result is
                // ignored.
                if (requestTag != null) {
                    val spLocale = PrefsMigration.setupPrefs
                    val tag = viewModel.tag
                    val lang = spLocale.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        PrefsMigration.DEFAULT_LOCALE.toString()
                    ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                    val key = buildKey(tag, requestTag, lang)
                    // The entry is read only if the key exists, so a first run sends nothing;
                    // stored JSON that Gson cannot parse throws out of emit.
                    val cached: LoadDataResp? = if (spLocale.contains(key)) {
                        Gson().fromJson(spLocale.getString(key, "{}"), LoadDataResp::class.java) as LoadDataResp
                    } else null
                    cached?.let { emitter.send(ApiDataModel(request, it, false)) }
                }
            }
        }
    }
}
