package registration.enternumber

import android.content.SharedPreferences
import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.SignUpReq
import com.gardelia.korek.apis.models.SignUpResp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.registration.fragments.enterNumberFragment.EnterNumberViewModel
import com.google.gson.Gson
import app.network.AuthRepository
import app.prefs.PrefsMigration as AppPrefs

// Language chosen in settings, falling back to the default locale
private fun selectedLanguage(): String =
    AppPrefs.setupPrefs.getString(
        "com.gardelia.korek.pref_device_language_selected",
        AppPrefs.defaultLocale.toString()
    ) ?: AppPrefs.defaultLocale.toString()

/**
 * May emit twice, a cached value first and then the network result, so collectors should expect
 * the first value to be replaced.
 */
internal suspend fun signUpFetch(
    tag: String?,
    showProgress: Boolean,
    request: SignUpReq,
    cache: Boolean,
    vm: EnterNumberViewModel,
    repo: AuthRepository,
    collector: LiveDataScope<ApiDataModel<SignUpReq, SignUpResp>>,
) {
    // 1. Caching phase — emit a cached value first if cache is enabled and present
    if (cache && tag != null) {
        // The lookup uses the endpoint tag, the view model tag and the current language, so
        // changing language misses earlier entries.
        val cached = getCachedValue<SignUpResp>(
            tag, vm.tag, selectedLanguage(), AppPrefs.setupPrefs, Gson()
        )
        if (cached != null) {
            collector.emit(ApiDataModel(request, cached))
        }
    }

    // 2. Network phase — hit the actual repository
    val res = repo.signUp(request)

    // Runs for every result kind, before any network value or event is posted.
    if (showProgress) vm.statusLiveData.postValue(false)

    // 3. Handle result
    when (res) {
        is Result.Success -> {
            // Emit the fresh network result
            collector.emit(ApiDataModel(request, res.value))

            // Update last-timestamp for this endpoint
            if (tag != null) {
                val edit = AppPrefs.setupPrefs.edit()
                // Written whenever a tag exists, even with caching off. This key omits vm.tag,
                // unlike the cache key.
                CacheKeys.commitTimestamp(
                    edit,
                    CacheKeys.timestampKey(
                        "lastTs", tag, selectedLanguage()
                    )
                )
            }

            // Store answer in cache
            if (cache && tag != null) {
                val edit = AppPrefs.setupPrefs.edit()
                CacheKeys.saveResult(
                    res,
                    Gson(),
                    edit,
                    CacheKeys.cacheKey(vm.tag, tag, selectedLanguage()),
                )
            }
        }
        is Result.Caching -> {
            // Re-emit the cached value
            if (tag != null) {
                // Reads the cache whatever the cache flag says.
                val cached = getCachedValue<SignUpResp>(
                    tag, vm.tag, selectedLanguage(), AppPrefs.setupPrefs, Gson()
                )
                if (cached != null) {
                    collector.emit(ApiDataModel(request, cached))
                }
            }
        }
        is Result.Failure -> {
            // The status code is derived from the result and the tag, while server failures pass
            // their own code through.
            vm.eventLiveData.postValue(BaseViewModel.toStatusCode(res, tag))
        }
        is Result.ServerFailure -> {
            vm.eventLiveData.postValue(res.statusCode)
        }
    }

    // 4. Cleanup — cancel the job registered for this tag
    vm.jobs[tag]?.cancel()
}

// Reads back a response stored under the same key that the success branch saves to.
private inline fun <reified T> getCachedValue(
    tag: String,
    vmTag: String,
    language: String,
    prefs: SharedPreferences,
    gson: Gson,
): T? {
    val key = CacheKeys.cacheKey(vmTag, tag, language)
    return if (prefs.contains(key)) gson.fromJson(prefs.getString(key, "{}"), T::class.java) else null
}
