/*
 * Runs one login request and emits its results into a LiveData scope. It may first emit a stored
 * response, then calls the repository and clears the loading flag. Each Result case either emits
 * an ApiDataModel or posts a status code to the view model's event LiveData. Only a fresh success
 * goes on to record a timestamp and, if caching is on, to store the response; the fragment's job
 * is then cancelled.
 */
package app.listeners2

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.AuthRepository
import app.prefs.PrefsHelper
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.LoginReq
import com.gardelia.korek.apis.models.LoginResp
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.registration.fragments.loginFragment.LoginViewModel
import com.google.gson.Gson

class LoginCacheCoroutine(
    private val fragment: String?,
    private val request: LoginReq,
    private val viewModel: LoginViewModel,
    private val remoteRepository: AuthRepository,
) {
    /**
     * Fixed at false, so the pre-fetch cache read and the response save are both skipped; stored
     * data is read only in the Caching branch.
     */
    private val cachingEnabled = false
    private val canShowLoading = true


    suspend operator fun invoke(scope: LiveDataScope<Any>) {
        // The label lets the Failure, ServerFailure and Caching branches leave early, skipping the
        // timestamp and save steps while still reaching the job cancel after the block.
        run apiWrapper@{

            // cached result handling
            if (cachingEnabled && fragment != null) {
                val cachedValue = PrefsHelper.get<LoginResp>(
                    CacheKeys.buildCacheKey(viewModel.tag, fragment, PrefsHelper.getLanguage())
                )

                if (cachedValue != null) {
                    scope.emit(ApiDataModel(request = request, response = cachedValue))
                }
            }
            // fetching remote data
            val response: Result<LoginResp> = remoteRepository.loginProfile(request)


            // hiding loader, if its showing
            if (canShowLoading)
                // Cleared before the result is examined, so the loader is hidden on every outcome,
                // failures included.
                viewModel.statusLiveData.value = false
            // handling the failure scenarios
            when (response) {
                is Result.Failure -> {
                    viewModel.eventLiveData.value = BaseViewModel.toStatusCode(response, fragment)
                    return@apiWrapper
                }
                is Result.ServerFailure -> {
                    viewModel.eventLiveData.value = response.statusCode
                    return@apiWrapper
                }
                // the stored response is served instead of a fresh one
                is Result.Caching -> {
                    // Without a fragment no cache key can be built, so nothing is emitted.
                    if (fragment != null) {
                        val cachedValue = PrefsHelper.get<LoginResp>(
                            CacheKeys.buildCacheKey(viewModel.tag, fragment, PrefsHelper.getLanguage())
                        )

                        if (cachedValue != null) {
                            scope.emit(ApiDataModel(request = request, response = cachedValue))
                        }
                    }
                    return@apiWrapper
                }
                // emitting the fresh response
                is Result.Success -> {
                    scope.emit(
                        ApiDataModel(
                            request = request,
                            response = response.value
                        )
                    )

                }
            }
            // saving last timestamp
            if (fragment != null) {
                // Reached only after a Success, since every other branch returns from the block
                // first.
                CacheKeys.saveKey(
                    PrefsHelper.prefs.edit(),
                    CacheKeys.buildTimestampKey("lastTs", fragment, PrefsHelper.getLanguage())
                )

            }
            // saving response if caching enabled
            if (cachingEnabled && fragment != null) {
                val editor = PrefsHelper.prefs.edit()
                val key = CacheKeys.buildCacheKey(viewModel.tag, fragment, PrefsHelper.getLanguage())
                CacheKeys.saveResponse(response, Gson(), editor, key)

            }

        }
        // Runs on every path out of the block; if no job is stored under this fragment key, the
        // safe call does nothing.
        viewModel.jobs[fragment]?.cancel()
    }
}
