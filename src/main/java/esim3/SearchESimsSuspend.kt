/*
 * Runs an eSim search and emits responses into a LiveDataScope. When useCache is on and dataKey is
 * set, a stored response is emitted before the network call, so observers may see two values: the
 * cached one, then the fresh one. A Success is emitted, stamped with a time and saved for the next
 * call. Failures set eventLiveData instead. Cache keys combine vm.tag, dataKey and the selected
 * device language, so each language keeps its own entry.
 */
package esim3

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.esim.search.search.ESimSearchReq
import com.gardelia.korek.apis.models.esim.search.search.ESimSearchRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.esim.list.ESimsViewModel
import com.google.gson.Gson

suspend fun SearchESimsSuspend(
    flow: LiveDataScope<Any>,
    useCache: Boolean,
    dataKey: String? = null,
    request: ESimSearchReq,
    loading: Boolean,
    vm: ESimsViewModel,
    repository: ApiRepository
) {
    // Emit the cached response first, before the network result arrives
    if (useCache && dataKey != null) {
        // If no language has been stored, the default locale's string is used.
        val userLanguage =
            PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString())
                ?: PrefsMigration.DEFAULT_LOCALE.toString()

        val keyName = CacheKeys.buildKey(vm.tag, dataKey, userLanguage)

        // Decoding happens only when the key exists. The "{}" default is just a fallback for
        // getString.
        val cached = if (PrefsMigration.setupPrefsRef.contains(keyName)) {
            Gson().fromJson(PrefsMigration.setupPrefsRef.getString(keyName, "{}"), ESimSearchRsp::class.java)
        } else {
            null
        }

        if (cached != null) {
            flow.emit(ApiDataModel(request, cached))
        }
    }

    val result = repository.eSimSearch(request)

    if (loading) {
        vm.statusLiveData.value = false
    }

    // This branch emits stored data whenever dataKey is set, even if useCache is off. With
    // useCache on, the same cached value may be emitted a second time here.
    when (result) {
        is Result.Caching -> {
            if (dataKey != null) {
                val userLang = PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString())
                    ?: PrefsMigration.DEFAULT_LOCALE.toString()

                val fullKey = CacheKeys.buildKey(vm.tag, dataKey, userLang)

                val cachedData = if (PrefsMigration.setupPrefsRef.contains(fullKey)) {
                    Gson().fromJson(PrefsMigration.setupPrefsRef.getString(fullKey, "{}"), ESimSearchRsp::class.java)
                } else {
                    null
                }

                if (cachedData != null) {
                    flow.emit(ApiDataModel(request, cachedData))
                }
            }
        }

        is Result.Failure -> {
            // The status code is tagged with dataKey, which may be null.
            vm.eventLiveData.value = BaseViewModel.toStatusCode(result, dataKey)
        }

        is Result.Success -> {
            flow.emit(ApiDataModel(request, result.value))

            // The timestamp is written whenever dataKey is set, even when useCache is off. Its key
            // uses "lastTs" rather than vm.tag.
            dataKey?.let {
                val editor = PrefsMigration.setupPrefsRef.edit()
                val userLang = PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString())
                    ?: PrefsMigration.DEFAULT_LOCALE.toString()

                val timeKey = CacheKeys.joinKeyParts("lastTs", it, userLang)
                CacheKeys.putTimestamp(editor, timeKey)
            }

            // The response is saved under the same key the early read uses, so the next call with
            // useCache shows it right away.
            if (useCache && dataKey != null) {
                val editor = PrefsMigration.setupPrefsRef.edit()
                val userLang = PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString())
                    ?: PrefsMigration.DEFAULT_LOCALE.toString()

                val cacheKey = CacheKeys.buildKey(vm.tag, dataKey, userLang)
                CacheKeys.saveResult(result, Gson(), editor, cacheKey)
            }
        }

        is Result.ServerFailure -> {
            vm.eventLiveData.value = result.statusCode
        }
    }

    // This runs after every branch, including failures, and cancels any job registered under
    // dataKey in vm.jobs.
    dataKey?.let {
        vm.jobs[it]?.cancel()
    }
}
