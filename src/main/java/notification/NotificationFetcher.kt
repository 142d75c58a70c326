/*
 * Runs one notification request inside a LiveData builder and turns its outcome into emitted
 * values and view-model events. When useCache is on and a key is given, a stored StatuscodeResp is
 * emitted before the call, so observers can see two emissions. The call's Result then decides the
 * path: failures set eventLiveData, Caching re-emits the stored response, and Success emits the
 * fresh value, records a timestamp under the key and, with caching on, saves the result. The job
 * stored under the key is cancelled last.
 */
package notification

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.NotificationRead
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.notification.NotificationViewModel
import com.google.gson.Gson
import app.handlers.ApiCallReference
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration

internal suspend fun LiveDataScope<Any?>.fetchNotification(
    key: String?,
    block: ApiCallReference,
    request: NotificationRead,
    viewModel: NotificationViewModel,
    useCache: Boolean = false,
    showLoading: Boolean = false,
) {

    // Serve the cached response first, if there is one
    if (useCache && key!= null){
        CacheKeys.getFromCache<StatuscodeResp>(
            PrefsHelper.getCacheRef,
            viewModel.tag, key
        )?.let {
            emit(
                ApiDataModel(
                    request = request,
                    response = it,
                )
            )

        }


    }


    // The block's return value is cast to Result<*>, so a value of any other type throws
    // ClassCastException here, before any loading flag is cleared.
    val result = block(
        request

    ) as Result<*>
    if (showLoading)
        // Only with showLoading set, statusLiveData becomes false once the call returns, whatever
        // its outcome.
        viewModel.statusLiveData.value = false

    when (result) {
        is Result.Failure -> {
            viewModel.eventLiveData.value =
                BaseViewModel.toStatusCode(result, key)

        }

        is Result.ServerFailure -> {
            viewModel.eventLiveData.value = result.statusCode

        }

        is Result.Caching ->{
            // The Caching branch does not check useCache, and it reads the same entry as the
            // pre-call step, so one stored value can be emitted twice.
            if (key != null){
                CacheKeys.getFromCache<StatuscodeResp>(
                    PrefsHelper.getCacheRef,
                    viewModel.tag,
                   key
                )?.let {
                    emit(
                        ApiDataModel(
                            request = request,
                            response = it,
                        )
                    )

                }

            }

        }
        is Result.Success -> {
            emit(
                ApiDataModel(
                    request = request,
                    response = result.value,
                )
            )
            // Remember when this key was last served, per selected language
            if (key != null)
                // The timestamp key and the cache key both fall back to DEFAULT_LOCALE's string
                // when no language preference is stored.
                CacheKeys.markServedNow(
                    PrefsMigration.setupPrefsRef.edit(),
                    CacheKeys.buildTimestampKey("lastTs", key,
                        PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString())
                            ?: PrefsMigration.DEFAULT_LOCALE.toString())
                )
            if (useCache && key != null)
                // Saving needs both useCache and a key, while the timestamp above needs only a
                // key.
                CacheKeys.saveResult(
                    result,
                    Gson(), PrefsMigration.setupPrefsRef.edit(),
                    CacheKeys.buildKey(
                        viewModel.tag, key,
                        PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString())
                            ?: PrefsMigration.DEFAULT_LOCALE.toString()
                    )


                )

        }
    }
    // This runs after every branch, so the job for this key is cancelled on failure as well as on
    // success.
    viewModel.jobs[key]?.cancel()
}
