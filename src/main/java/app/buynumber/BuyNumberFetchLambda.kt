/*
 * Runs one buy-number request for a summary view model and feeds each result into a LiveData
 * builder scope. invoke can first emit a response stored in shared preferences, then awaits the
 * supplied suspend API function, posts false to the view model's status LiveData, and routes the
 * Result. Failures go to the view model's event LiveData, a success is emitted and timestamped,
 * and a Caching result re-emits the stored response. Stored entries are keyed by the view model's
 * tag, the cache key and the selected device language. At the end, the view model's job registered
 * under cacheKey is completed when it is a CompletableJob.
 */
package app.buynumber

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.CompletableJob
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.apis.models.buyNumber.BuyNumberReq
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.summary.SummaryViewModel
import com.google.gson.Gson
import app.cache.CacheKeys
import app.prefs.PrefsHelper
import java.util.Date
import kotlin.reflect.KClass

/**
 * cacheKey gates all preference work: when it is null, no timestamp is saved and no stored
 * response is read or written.
 */
class BuyNumberFetchLambda(
    private val cacheKey: String?,
    private val apiCall: suspend (BuyNumberReq) -> Result<StatuscodeResp?>,
    private val requestData: BuyNumberReq,
    model: SummaryViewModel
) {
    /**
     * Typed as BaseViewModel, so only base members such as tag, statusLiveData, eventLiveData and
     * jobs are used from the summary model.
     */
    private val viewModel: BaseViewModel
    /**
     * Turns on reading the stored response before the call and writing it after a success; the
     * timestamp write does not depend on it.
     */
    private val saveEnabled = false
    /**
     * When set, false is posted to statusLiveData after apiCall returns, whatever the Result is.
     */
    private val showProgress = true

    init {
        viewModel = model
    }


    /** Each emit yields ApiDataModel(requestData, payload). **/
    suspend fun invoke(collector: LiveDataScope<ApiDataModel<*, Any?>>) {
        // Emit the cached response first, if any
        (if (saveEnabled && cacheKey != null) {
            // Read the response stored for this view model, key and language
            val prefs = PrefsHelper.setupPrefsRef
            // The tag scopes the key, so two view models using the same cacheKey do not share a
            // stored response.
            val tag = viewModel.tag
            // The getString default is the default locale, and the Elvis repeats it so that a null
            // from getString still yields a language.
            val language = PrefsHelper.setupPrefsRef.getString(
                "com.gardelia.korek.pref_device_language_selected",
                PrefsHelper.defaultLocale.toString()
            ) ?: PrefsHelper.defaultLocale.toString()
            val key = CacheKeys.responseKey(tag, cacheKey, language)
            val type: KClass<*> = StatuscodeResp::class
            // Since type is fixed to StatuscodeResp::class, matching falls through to the else
            // branch, which parses the stored JSON with Gson only when the key exists and
            // otherwise yields null.
            val stored: StatuscodeResp? = when (type) {
                String::class -> prefs.getString(key, null) as StatuscodeResp?
                Int::class -> prefs.getInt(key, -1) as StatuscodeResp?
                Boolean::class -> prefs.getBoolean(key, false) as StatuscodeResp?
                Float::class -> prefs.getFloat(key, -1.0f) as StatuscodeResp?
                Long::class -> prefs.getLong(key, -1L) as StatuscodeResp?
                Date::class -> if (prefs.contains(key)) Date(prefs.getLong(key, -1L)) as StatuscodeResp? else null
                IntArray::class -> if (prefs.contains(key)) {
                    prefs.getString(key, null)?.split(",")?.map { it.toInt() }?.toIntArray() as StatuscodeResp
                } else null
                else -> if (prefs.contains(key)) {
                    Gson().fromJson(prefs.getString(key, "{}"), StatuscodeResp::class.java) as StatuscodeResp
                } else null
            }
            stored
        } else null)?.let { cached ->
            collector.emit(
                ApiDataModel(requestData, cached)
            )
        }

        // Runs after any stored emit, so a collector can see the stored value before the fresh
        // one.
        val r1: Result<StatuscodeResp?> = apiCall.invoke(requestData)
        if (showProgress) viewModel.statusLiveData.postValue(false)

        when (r1) {
            is Result.Failure -> {
                // toStatusCode turns the failure, together with cacheKey, into the value posted as
                // an event; nothing is emitted to the collector.
                viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(r1, cacheKey))
            }

            is Result.ServerFailure -> viewModel.eventLiveData.postValue(r1.statusCode)

            is Result.Success -> {
                // Emitted before any preference writes, so collectors get the fresh value even if
                // saving fails afterwards.
                collector.emit(
                    ApiDataModel(requestData, r1.value)
                )
                if (cacheKey != null) {
                    val editor = PrefsHelper.setupPrefsRef.edit()
                    val language = PrefsHelper.setupPrefsRef.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        PrefsHelper.defaultLocale.toString()
                    ) ?: PrefsHelper.defaultLocale.toString()
                    // The timestamp key is built by prefixedKey from "lastTs", the cache key and
                    // the language, and it omits the view model tag, unlike responseKey.
                    CacheKeys.saveTimestamp(editor, CacheKeys.prefixedKey("lastTs", cacheKey, language))
                }
                if (saveEnabled && cacheKey != null) {
                    val editor = PrefsHelper.setupPrefsRef.edit()
                    val tag = viewModel.tag
                    val language = PrefsHelper.setupPrefsRef.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        PrefsHelper.defaultLocale.toString()
                    ) ?: PrefsHelper.defaultLocale.toString()
                    // Same key recipe as in the read at the top, so a response saved here is found
                    // by a later invoke with the same tag, cacheKey and language.
                    val key = CacheKeys.responseKey(tag, cacheKey, language)
                    CacheKeys.saveResponse(r1, Gson(), editor, key)
                }
            }

            is Result.Caching -> {
                // A Caching result carries no fresh value, so the stored response is read instead;
                // if the key is absent, r2 is null and nothing is emitted.
                if (cacheKey != null) {
                    val prefs = PrefsHelper.setupPrefsRef
                    val tag = viewModel.tag
                    val language = PrefsHelper.setupPrefsRef.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        PrefsHelper.defaultLocale.toString()
                    ) ?: PrefsHelper.defaultLocale.toString()
                    val key = CacheKeys.responseKey(tag, cacheKey, language)
                    val type: KClass<*> = StatuscodeResp::class
                    val r2: StatuscodeResp? = when (type) {
                        String::class -> prefs.getString(key, null) as StatuscodeResp?
                        Int::class -> prefs.getInt(key, -1) as StatuscodeResp?
                        Boolean::class -> prefs.getBoolean(key, false) as StatuscodeResp?
                        Float::class -> prefs.getFloat(key, -1.0f) as StatuscodeResp?
                        Long::class -> prefs.getLong(key, -1L) as StatuscodeResp?
                        Date::class -> if (prefs.contains(key)) Date(prefs.getLong(key, -1L)) as StatuscodeResp? else null
                        IntArray::class -> if (prefs.contains(key)) {
                            prefs.getString(key, null)?.split(",")?.map { it.toInt() }?.toIntArray() as StatuscodeResp
                        } else null
                        else -> if (prefs.contains(key)) {
                            // When the key exists but getString returns null, fromJson receives
                            // null rather than the "{}" default.
                            Gson().fromJson(prefs.getString(key, "{}"), StatuscodeResp::class.java) as StatuscodeResp
                        } else null
                    }
                    r2?.let { cached ->
                        collector.emit(
                            ApiDataModel(requestData, cached)
                        )
                    }
                }
            }
        }

        (viewModel.jobs[cacheKey] as? CompletableJob)?.complete()
    }
}
