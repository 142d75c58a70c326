/*
 * Runs the password-change request inside a LiveData builder scope and turns the repository's
 * Result into emissions or view-model events. After the call it clears the loader through
 * statusLiveData, then routes each outcome. Failures become status codes on eventLiveData. A
 * success is emitted paired with the request and stamps a per-tag, per-language timestamp. A
 * Caching result re-emits a response stored in preferences under a key built from the view-model
 * tag, the call tag and the language. Last, it cancels the job kept under the tag.
 */
package app.profile

import androidx.lifecycle.LiveDataScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.ChangePassReq
import com.gardelia.korek.apis.models.ChangePassResp
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.profile.changePassword.ChangePasswordViewModel
import app.prefs.PrefsHelper
import app.cache.CacheKeys
import app.network.AuthRepository
import com.google.gson.Gson
import java.util.Date

// Language currently selected on the device, falling back to the default locale.
private fun selectedLanguage(): String =
    PrefsHelper.preferences.getString(
        "com.gardelia.korek.pref_device_language_selected",
        PrefsHelper.defaultLocale.toString()
    ) ?: PrefsHelper.defaultLocale.toString()

// Reads a value of type T cached in the preferences under the given key.
private inline fun <reified T> readCached(key: String): T? {
    // A missing key gives a default rather than null for the primitive types: -1, -1L, -1.0f or
    // false.
    val preferences = PrefsHelper.preferences
    // T is reified, so its runtime class selects the preference getter and the unchecked casts
    // match the stored type.
    return when (T::class) {
        String::class -> preferences.getString(key, null) as T?
        Int::class -> preferences.getInt(key, -1) as T?
        Boolean::class -> preferences.getBoolean(key, false) as T?
        Float::class -> preferences.getFloat(key, -1.0f) as T?
        Long::class -> preferences.getLong(key, -1L) as T?
        Date::class -> if (preferences.contains(key)) Date(preferences.getLong(key, -1L)) as T? else null
        IntArray::class -> if (preferences.contains(key)) {
            // A comma-separated string such as "3,5" becomes intArrayOf(3, 5). A part that is not
            // a whole number makes toInt throw.
            preferences.getString(key, null)?.split(",")?.map { it.toInt() }?.toIntArray() as T
        } else null
        else -> if (preferences.contains(key)) {
            // Any other type is read as JSON through Gson into T.
            Gson().fromJson(preferences.getString(key, "{}"), T::class.java) as T
        } else null
    }
}

/**
 * Emits at most once per call: on Success, or on Caching when a stored response exists.
 */
suspend fun LiveDataScope<ApiDataModel<ChangePassReq, ChangePassResp>>.changePasswordFetchCoroutine(
    tag: String?,
    request: ChangePassReq,
    viewModel: ChangePasswordViewModel,
    authRepository: AuthRepository
) {
    val useCache = false
    val hideLoader = true

    if (useCache && tag != null) {
        val cached = readCached<ChangePassResp>(CacheKeys.cacheKey(viewModel.tag, tag, selectedLanguage()))
        if (cached != null) {
            emit(ApiDataModel(request, cached))
        }
    }

    // Suspends until the repository answers; the loader stays visible until then.
    val result = authRepository.changePassword(request)
    if (hideLoader) {
        viewModel.statusLiveData.postValue(false)
    }
    // Failure is converted together with the tag by BaseViewModel.toStatusCode. ServerFailure
    // already carries its own status code.
    when (result) {
        is Result.Failure -> viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, tag))
        is Result.ServerFailure -> viewModel.eventLiveData.postValue(result.statusCode)
        is Result.Success -> {
            emit(ApiDataModel(request, result.value))
            if (tag != null) {
                val editor = PrefsHelper.preferences.edit()
                // The timestamp key is scoped by tag and language, so each language records its
                // own last fetch time.
                CacheKeys.saveTimestamp(editor, CacheKeys.timestampKey("lastTs", tag, selectedLanguage()))
            }
            if (useCache && tag != null) {
                val editor = PrefsHelper.preferences.edit()
                val key = CacheKeys.cacheKey(viewModel.tag, tag, selectedLanguage())
                CacheKeys.saveResult(result, Gson(), editor, key)
            }
        }
        is Result.Caching -> {
            if (tag != null) {
                // Reads the stored response with the same key layout the Success branch writes
                // with. Nothing is emitted when no entry exists.
                val cached = readCached<ChangePassResp>(CacheKeys.cacheKey(viewModel.tag, tag, selectedLanguage()))
                if (cached != null) {
                    emit(ApiDataModel(request, cached))
                }
            }
        }
    }

    // Looks up the job registered for this tag in the view model's jobs and cancels it once the
    // result has been handled.
    viewModel.jobs[tag]?.cancel()
}
