package profile

import androidx.lifecycle.LiveDataScope
import app.network.ApiRepository
import app.prefs.PrefsHelper
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.apis.models.account.UpdateBiometricStatusReq
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileViewModel
import com.google.gson.Gson

/**
 * Runs inside a LiveData builder and calls the repository once. On success it emits an
 * ApiDataModel that pairs the request with the response. Failures are not emitted; they are
 * reported through viewModel.eventLiveData instead. Every path ends by cancelling the job stored
 * under uniqueIdentifier.
 */
suspend fun LiveDataScope<Any?>.updateBiometricStatusCoroutine(
    uniqueIdentifier: String?,
    updateBiometricStatusReq: UpdateBiometricStatusReq,
    viewModel: ProfileViewModel,
    apiRepository: ApiRepository
) {
    val updateLoading = true
    val dataFlowable = false
    // Emit the cached response, if any, before the network call
    if (dataFlowable && uniqueIdentifier != null) {
        val language = PrefsHelper.prefs.getString(
            "com.gardelia.korek.pref_device_language_selected",
            PrefsHelper.locale.toString()
        ) ?: PrefsHelper.locale.toString()
        PrefsHelper.get<StatuscodeResp>(
            CacheKeys.dataKey(viewModel.tag, uniqueIdentifier, language)
        )?.let {
            val apiDataModel = ApiDataModel(
                request = updateBiometricStatusReq,
                response = it
            )
            emit(apiDataModel)
        }
    }
    val serverResponse = apiRepository.updateBiometricStatus(updateBiometricStatusReq)
    // Posted before the result is inspected, so observers see loading end on failure paths as well
    // as on success.
    if (updateLoading) viewModel.statusLiveData.postValue(false)
    // Success emits data, Failure is mapped through BaseViewModel.toStatusCode with the
    // identifier, ServerFailure posts its own statusCode, and Caching replays a stored response.
    when (serverResponse) {
        is Result.Success -> {
            val apiDataModel = ApiDataModel(
                request = updateBiometricStatusReq,
                response = serverResponse.value
            )
            // Emitting first means observers receive the fresh response before the timestamp is
            // written to preferences.
            emit(apiDataModel)
            // Remember when this response was received
            if (uniqueIdentifier != null) {
                val editor = PrefsHelper.prefs.edit()
                // Uses the saved language preference, falling back to the current locale string
                // both when the key is missing and when the stored value is null.
                val language = PrefsHelper.prefs.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsHelper.locale.toString()
                ) ?: PrefsHelper.locale.toString()
                // Uses the fixed "lastTs" prefix rather than viewModel.tag, so the
                // timestamp is keyed only by identifier and language.
                CacheKeys.saveTimestamp(editor, CacheKeys.timestampKey("lastTs", uniqueIdentifier, language))
            }
            // Store the response for later cached emissions
            if (dataFlowable && uniqueIdentifier != null) {
                val editor = PrefsHelper.prefs.edit()
                val language = PrefsHelper.prefs.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsHelper.locale.toString()
                ) ?: PrefsHelper.locale.toString()
                val cacheKey = CacheKeys.dataKey(viewModel.tag, uniqueIdentifier, language)
                CacheKeys.saveValue(serverResponse, Gson(), editor, cacheKey)
            }
        }
        is Result.Failure -> viewModel.eventLiveData.postValue(
            BaseViewModel.toStatusCode(
                serverResponse,
                uniqueIdentifier
            )
        )
        is Result.ServerFailure -> viewModel.eventLiveData.postValue(serverResponse.statusCode)
        is Result.Caching -> if (uniqueIdentifier != null) {
            val language = PrefsHelper.prefs.getString(
                "com.gardelia.korek.pref_device_language_selected",
                PrefsHelper.locale.toString()
            ) ?: PrefsHelper.locale.toString()
            PrefsHelper.get<StatuscodeResp>(
                CacheKeys.dataKey(viewModel.tag, uniqueIdentifier, language)
            )?.let {
                val apiDataModel = ApiDataModel(
                    request = updateBiometricStatusReq,
                    response = it
                )
                emit(apiDataModel)
            }
        }
    }
    // Reached after every branch. The safe call skips cancellation when viewModel.jobs has no
    // entry for this key, including a null key.
    viewModel.jobs[uniqueIdentifier]?.cancel()
}
