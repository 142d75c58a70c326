/*
 * Runs the NASS wallet status request inside a LiveData builder block. When caching is on, a
 * stored response is emitted first, and then the live call's outcome is emitted or sent to the
 * view model's event stream. A keyed success refreshes a timestamp, and when caching it also
 * rewrites the stored JSON. Both are keyed by cache key and selected language, and the stored JSON
 * also by user type. A class adapts an untyped API lambda so the function can serve as that block.
 */
package app.esim2

import androidx.lifecycle.LiveDataScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.esim.nasswallet.check.ESimCheckNassWalletStatusReq
import com.gardelia.korek.apis.models.esim.nasswallet.check.ESimCheckNassWalletStatusRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.esim.purchased.PurchasesESimViewModel
import com.google.gson.Gson
import app.cache.CacheKeys
import app.prefs.PrefsMigration

/** Checks the NASS wallet status, emitting cached data first when caching is enabled. */
suspend fun nassWalletStatusCheck(
  deeplinkProvisioningLiveData: String? = null,
  apicreateESimProvisioningRequest: suspend (ESimCheckNassWalletStatusReq) -> Result<ESimCheckNassWalletStatusRsp>,

  esCheckNassWalletStatusReq: ESimCheckNassWalletStatusReq,
  viewModel: PurchasesESimViewModel,
  liveData: LiveDataScope<ApiDataModel<*, *>>, shouldCache: Boolean = false, isPollCallsRequest: Boolean = true
) {
  // Stored data is shown ahead of the network result only when caching is enabled and a key
  // exists; a later emission from the live call follows it.
  if (shouldCache && deeplinkProvisioningLiveData != null) {
    val payload = readCachedStatus(viewModel, deeplinkProvisioningLiveData)

    payload?.let {
      liveData.emit( ApiDataModel(esCheckNassWalletStatusReq,it))
    }
  }
  val data = apicreateESimProvisioningRequest(esCheckNassWalletStatusReq)
  // isPollCallsRequest defaults to true.
  if (isPollCallsRequest) viewModel.loadingState.postValue(false)
  when (data) {
    is Result.Failure -> {
      viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(data,deeplinkProvisioningLiveData))
    }

    is Result.ServerFailure -> {
      viewModel.eventLiveData.postValue(data.statusCode)
    }

    is Result.Success -> {
      liveData.emit(ApiDataModel(esCheckNassWalletStatusReq,data.value))

      // The timestamp is saved for any success that has a key, even when shouldCache is false.
      if (deeplinkProvisioningLiveData != null) CacheKeys.saveTimestamp(
        PrefsMigration.preferences.edit(),
        CacheKeys.timestampKey(
          "lastTs", deeplinkProvisioningLiveData, selectedLanguage()
        )
      )
      if (shouldCache && deeplinkProvisioningLiveData != null) {
        val editor = PrefsMigration.preferences.edit()
        val key = CacheKeys.userCacheKey(
          viewModel.userType, deeplinkProvisioningLiveData, selectedLanguage()
        )
        CacheKeys.saveResult(data, Gson(), editor, key)
      }
    }

    is Result.Caching -> {
      // A Caching result falls back to the stored response regardless of shouldCache, and emits
      // nothing when none is stored.
      if (deeplinkProvisioningLiveData != null) {
        readCachedStatus(viewModel, deeplinkProvisioningLiveData)?.let {
          liveData.emit( ApiDataModel(esCheckNassWalletStatusReq,it))
        }
      }
    }
  }

  // This runs after every result branch, so the job registered under this key is cancelled
  // whichever way the call ended.
  viewModel.jobs[deeplinkProvisioningLiveData]?.cancel()
}

/** Reads the cached status stored for this user, key and language, or null when none is stored. */
private fun readCachedStatus(viewModel: PurchasesESimViewModel, cacheKey: String): ESimCheckNassWalletStatusRsp? {
  val pref = PrefsMigration.preferences
  val key = CacheKeys.userCacheKey(viewModel.userType, cacheKey, selectedLanguage())
  return if (pref.contains(key)) {
    Gson().fromJson(
      pref.getString(key, "{}"),
      ESimCheckNassWalletStatusRsp::class.java
    ) as ESimCheckNassWalletStatusRsp
  } else {
    null
  }
}

/** The language chosen on the device, falling back to the default locale. */
private fun selectedLanguage(): String {
  val defaultLang = PrefsMigration.defaultLocale
  // Falls back to the default locale both when the preference is absent and when it yields null.
  return PrefsMigration.preferences.getString(
    "com.gardelia.korek.pref_device_language_selected", defaultLang.toString()
  ) ?: defaultLang.toString()
}

/** The liveData block of the purchases list that runs nassWalletStatusCheck for a pending eSIM. */
class NassWalletStatusCheck(
  private val cacheKey: String?,
  private val apiCall: suspend (Any?) -> Any?,
  private val request: ESimCheckNassWalletStatusReq,
  private val viewModel: PurchasesESimViewModel,
  @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (LiveDataScope<ApiDataModel<*, *>>) -> Unit {
  /**
   * Called with the defaults, so shouldCache is false: nothing is emitted from or written to the
   * response cache here. A non-Result return from apiCall makes the cast throw, while the response
   * type inside the Result goes unchecked.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun invoke(scope: LiveDataScope<ApiDataModel<*, *>>) =
    nassWalletStatusCheck(cacheKey, { apiCall(it) as Result<ESimCheckNassWalletStatusRsp> }, request, viewModel, scope)
}
