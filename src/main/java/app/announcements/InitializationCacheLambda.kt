/*
 * Loads the initialization response, first publishing any copy kept in shared preferences and then
 * asking the repository for a fresh one. Results reach dataRef only by copying its current value,
 * so nothing is stored while dataRef holds null. Errors go to the view model's event LiveData or
 * into errorRef, depending on notifyLive. The cache key also indexes viewModel.jobs, so a later
 * call for the same request cancels an earlier one that is still running.
 */
package app.announcements

import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.main.initializationresponse.InitializationReq
import com.gardelia.korek.apis.models.main.initializationresponse.InitializationRsp
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration
import app.json.DeviceUtils
import app.util2.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlin.jvm.internal.Ref

suspend fun InitializationCacheLambda(
    viewModel: MainViewModel,
    errorRef: Ref.ObjectRef<StatusCode?>,
    dataRef: Ref.ObjectRef<MainApiResponse?>,
    notifyLive: Boolean,
    saveToCache: Boolean
) {
    val repository = viewModel.mainRepository

    val request = InitializationReq()

    // Request identity: class name followed by the JSON body
    val cacheKey: String? = try {
        // The key is built before addLastTimestamp is applied to the request. A serialization
        // failure leaves it null, which skips job tracking and every cache read and write below.
        InitializationReq::class.simpleName + DeviceUtils.toJson2(request)
    } catch (e: Exception) {
        null
    }

    if (cacheKey != null) {
        // Any job stored under the same key is cancelled and replaced with this call's job.
        val current = currentCoroutineContext()[Job]
        val jobCancel = viewModel.jobs[cacheKey]
        // The identity check keeps a coroutine that is already registered under this key from
        // cancelling itself.
        if (jobCancel !== current) jobCancel?.cancel(null)
        // With no Job in the context, a new unattached Job is stored, so the entry is still
        // replaced.
        viewModel.jobs[cacheKey] = current ?: Job()
    }

    // Publish the cached response before the network call
    if (saveToCache && cacheKey != null) {
        // The preferences key is view-model tag + cache key + session language, so each language
        // keeps its own copy. The Caching read and the Success write use the same string.
        val cached = PrefsHelper.read(
            PrefsMigration.setupPrefsRef,
            "${viewModel.tag}$cacheKey${languageSelectedDuringSession()}",
            InitializationRsp::class
        )
        if (cached != null) {
            // This early copy passes true, while every value set after the repository call passes
            // false.
            val model = ApiDataModel(request, cached, true)
            // discountsData is reset to an empty model whenever mainInit is replaced.
            dataRef.element = dataRef.element?.copy(
                mainInit = model,
                discountsData = ApiDataModel<Any?, Any?>()
            )
        }
    }

    when (val result = repository.loadInitialization(
        request.addLastTimestamp()
    )) {
        is Result.Caching -> {
            if (cacheKey != null) {
                // Unlike the early read, this one does not depend on saveToCache.
                val cached = PrefsHelper.read(
                    PrefsMigration.setupPrefsRef,
                    "${viewModel.tag}$cacheKey${languageSelectedDuringSession()}",
                    InitializationRsp::class
                )
                if (cached != null) {
                    val model = ApiDataModel(request, cached, false)
                    dataRef.element = dataRef.element?.copy(
                        mainInit = model,
                        discountsData = ApiDataModel<Any?, Any?>()
                    )
                }
            }
        }

        is Result.Failure -> {
            if (notifyLive) {
                // Failure is mapped through toStatusCode with the possibly null cache key, while
                // ServerFailure below already carries its status code.
                viewModel.eventLiveData.postValue(viewModel.toStatusCode(result, cacheKey))
            } else {
                errorRef.element = viewModel.toStatusCode(result, cacheKey)
            }
        }

        is Result.ServerFailure -> {
            if (notifyLive) {
                viewModel.eventLiveData.postValue(result.statusCode)
            } else {
                errorRef.element = result.statusCode
            }
        }

        is Result.Success -> {
            val model = ApiDataModel(request, result.value, false)
            dataRef.element = dataRef.element?.copy(
                mainInit = model,
                discountsData = ApiDataModel<Any?, Any?>()
            )

            if (cacheKey != null) {
                // The cache time is refreshed even when saveToCache is false and no body is
                // written.
                updateCacheTime(cacheKey, languageSelectedDuringSession())
            }

            if (saveToCache && cacheKey != null) {
                PrefsMigration.setupPrefsRef.edit().putString(
                    "${viewModel.tag}$cacheKey${languageSelectedDuringSession()}",
                    DeviceUtils.toJson2(result.value)
                ).apply()
            }
        }
    }
}
