/*
 * Verifies a pin code through the repository and emits the returned profile into a LiveData
 * builder scope. After the call returns, the view model's status flag is cleared. Then the code
 * branches on the result: success emits the profile and records a per-language timestamp, and a
 * caching result emits the stored profile. Failures go to the view model's event LiveData, and
 * afterwards the job held under the cache key is cancelled.
 */
package app.pincode

import android.content.SharedPreferences
import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import kotlinx.coroutines.Job
import app.network.AuthRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.PinCodeVerificationReq
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.profile.get.GetProfileResp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.registration.fragments.pincodeFragment.PincodeViewModel
import com.google.gson.Gson
import java.util.Date

class PinCodeVerifyAction(
  private val cacheKey: String?,
  private val request: PinCodeVerificationReq,
  private val viewModel: PincodeViewModel,
  private val repository: AuthRepository
) {
  private val useCache = false
  private val showLoading = true

  /**
   * Declared as a LiveDataScope extension so emit feeds the LiveData being built, which means it
   * must run inside such a builder block.
   */
  suspend fun LiveDataScope<ApiDataModel<*, GetProfileResp>>.invoke() {
    if (useCache && cacheKey != null) {
      val cached = readCachedProfile<GetProfileResp>(PrefsMigration.setupPrefsRef, storageKey(cacheKey))
      if (cached != null) {
        emit(ApiDataModel(request, cached))
      }
    }

    val result = repository.verifyExistingPincode(request)

    if (showLoading) {
      viewModel.statusLiveData.value = false
    }

    when (result) {
      is Result.Success -> {
        emit(ApiDataModel(request, result.value))
        cacheKey?.let {
          // Written only on success with a non-null key, after the profile is emitted; the key
          // combines the lastTs prefix, the cache key and the current language.
          CacheKeys.putTimestamp(PrefsMigration.setupPrefsRef.edit(), CacheKeys.prefixedKey("lastTs", it, languageSelected()))
        }
        if (useCache && cacheKey != null) {
          CacheKeys.saveResult(result, Gson(), PrefsMigration.setupPrefsRef.edit(), storageKey(cacheKey))
        }
      }
      is Result.Caching -> {
        // Served from cache: the stored profile is read back regardless of useCache
        cacheKey?.let {
          // Nothing is emitted when no profile is stored under the scoped key.
          val cached = readCachedProfile<GetProfileResp>(PrefsMigration.setupPrefsRef, storageKey(it))
          if (cached != null) {
            emit(ApiDataModel(request, cached))
          }
        }
      }
      is Result.Failure -> {
        viewModel.eventLiveData.value = BaseViewModel.toStatusCode(result, cacheKey)
      }
      is Result.ServerFailure -> {
        viewModel.eventLiveData.value = result.statusCode
      }
    }

    (viewModel.jobs[cacheKey] as Job?)?.cancel()
  }

  /**
   * Falls back to the default locale's string when the preference is missing or null.
   */
  private fun languageSelected(): String {
    val dLocale = PrefsMigration.DEFAULT_LOCALE
    return PrefsMigration.setupPrefsRef
      .getString("com.gardelia.korek.pref_device_language_selected", dLocale.toString())
      ?: dLocale.toString()
  }

  /**
   * Scoping by tag and language keeps profiles stored for different languages apart.
   */
  private fun storageKey(key: String?): String = CacheKeys.scopedKey(viewModel.tag, key, languageSelected())

  /**
   * Missing primitives come back as sentinels (-1, -1f or false), whereas Date, IntArray and other
   * types yield null when the key is absent.
   */
  private inline fun <reified T : Any> readCachedProfile(prefs: SharedPreferences, key: String): T? {
    return when (T::class) {
      String::class -> prefs.getString(key, null) as T?
      Int::class -> prefs.getInt(key, -1) as T?
      Boolean::class -> prefs.getBoolean(key, false) as T?
      Float::class -> prefs.getFloat(key, -1f) as T?
      Long::class -> prefs.getLong(key, -1) as T?
      Date::class -> {
        if (prefs.contains(key)) {
          Date(prefs.getLong(key, -1)) as T?
        } else {
          null
        }
      }
      IntArray::class -> {
        if (prefs.contains(key)) {
          // A stored "3,5" becomes [3, 5]; a non-numeric piece makes toInt throw
          // NumberFormatException.
          prefs.getString(key, null)?.split(",")?.map { it.toInt() }?.toIntArray() as T
        } else {
          null
        }
      }
      else -> {
        if (prefs.contains(key)) Gson().fromJson(prefs.getString(key, "{}"), T::class.java) as T else null
      }
    }
  }
}
