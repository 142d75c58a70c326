/*
 * Runs a suspend fetch and routes its Result. Success goes to the given live data and may also be
 * cached in shared preferences. Failures are posted as status events on the view model, and a
 * caching result is ignored.
 */
package app.stores

import androidx.lifecycle.MutableLiveData
import app.cache.CacheKeys
import app.prefs.PrefsMigration as BaseDataStore
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson

/**
 * cacheKey should not be null if shouldCache is true
 */
suspend fun <T : Any> storeFetchCoroutine(
        storesLiveData: MutableLiveData<ApiDataModel<*, T>>,

        viewModel: BaseViewModel,
        block: suspend () -> Result<T>,
        loading: Boolean,
        cacheKey: String?,
        shouldCache: Boolean
) {


    val result = block()

    // Posting false happens only after block returns, so the loading status clears whether or not
    // the fetch succeeded.
    if (loading) {
        viewModel.statusLiveData.postValue(false)
    }

    when (result) {

        is Result.Success -> {

            storesLiveData.postValue(ApiDataModel("", result.value, isFromCache = false))

            // With a null cacheKey, caching is skipped without any error, even when shouldCache is
            // true.
            if (shouldCache && cacheKey != null) {
                BaseDataStore.setupPrefsRef.edit().run {

                    // The key is prefixed with the view model's tag. For example, the tag "Stores"
                    // plus "storesFromServer" gives "StoresstoresFromServer".
                    CacheKeys.saveToPrefs(result, Gson(), this,
                        "${viewModel.tag}$cacheKey")
                }
            }

        }
        is Result.Failure ->
            viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))
        is Result.ServerFailure ->
            viewModel.eventLiveData.postValue(result.statusCode)
        is Result.Caching<*> -> Unit
    }
}
