/*
 * Loads offers for a MainViewModel and reports the outcome through two Ref holders instead of a
 * return value. Offer data goes into gOffersModel, and errors go into statusCode unless
 * showErrorToast sends them straight to eventLiveData. A request key is built from the request
 * class name plus its JSON. It limits each key to one running job and, with the view model tag and
 * the selected language, names the cached response and the last-fetch timestamp in preferences. A
 * Caching result falls back to that stored response.
 */
package app.announcements

import app.json.DeviceUtils as JsonUtils
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataReq
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataRsp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext

suspend fun updateOfferState(
    mainViewModel: MainViewModel,
    statusCode: Ref.ObjectRef<StatusCode?>,
    gOffersModel: Ref.ObjectRef<MainApiResponse?>,
    saveResponse: Boolean,
    showErrorToast: Boolean
) {
    val model = LoadOffersDataReq()
    // If serialization throws, the key is null: no job is tracked, nothing is read from or written
    // to preferences, and toStatusCode receives null.
    val requestKey = try {
        LoadOffersDataReq::class.qualifiedName + JsonUtils.toJson(model)
    } catch (e: Exception) {
        null
    }

    // Only one running request per key: cancel the previous one and register this call's job
    if (requestKey != null) {
        val current = currentCoroutineContext()[Job]
        val job = mainViewModel.jobs[requestKey] as Job?
        if (job != null && job !== current) job.cancel()
        // When the context has no Job, a fresh unrelated Job is registered, so a later call
        // cancels that placeholder rather than this coroutine.
        mainViewModel.jobs[requestKey] = current ?: Job()
    }
    if (saveResponse && requestKey != null) {
        // The selected language is part of every cache key, so responses are stored per language;
        // a null read falls back to the default locale.
        val language = PrefsMigration.setupPrefs.getString(
            "com.gardelia.korek.pref_device_language_selected",
            PrefsMigration.defaultLocale.toString()
        ) ?: PrefsMigration.defaultLocale.toString()
        // The key is tag + requestKey + language, the same key the success branch writes and the
        // Caching branch reads.
        val old = PrefsHelper.get<LoadOffersDataRsp>(mainViewModel.tag + requestKey + language)
        if (old != null) {
            // copy runs only on a non-null element; if gOffersModel holds null, the cached data is
            // dropped. The flag passed is saveResponse, which is true here.
            gOffersModel.element = gOffersModel.element?.copy(
                offersLoadData = ApiDataModel(model, old, saveResponse)
            )
        }
    }
    // The request sent is model.addLastTimestamp(), while every ApiDataModel stored below keeps
    // the plain model.
    when (val res = mainViewModel.mainRepository.loadOffers(model.addLastTimestamp())) {
        is Result.Failure -> {
            // The error is either published at once or left in statusCode for the caller to
            // publish later, for example through updateStatusOrError.
            if (showErrorToast) mainViewModel.eventLiveData.value =
                mainViewModel.run {
                    res.toStatusCode(
                        requestKey
                    )
                }
            else statusCode.element = mainViewModel.run {
                res.toStatusCode(
                    requestKey
                )
            }
        }
        is Result.ServerFailure -> {
            if (showErrorToast) mainViewModel.eventLiveData.value =
                res.statusCode
            else statusCode.element = res.statusCode
        }

        is Result.Success -> {
            gOffersModel.element = gOffersModel.element?.copy(
                offersLoadData = ApiDataModel(model, res.value, false)
            )
            if (requestKey != null) {
                val language = PrefsMigration.setupPrefs.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsMigration.defaultLocale.toString()
                ) ?: PrefsMigration.defaultLocale.toString()
                // The timestamp is written on every success that has a key, whether or not
                // saveResponse is set.
                PrefsMigration.setupPrefs.edit()
                    .putLong("lastTs" + requestKey + language, System.currentTimeMillis())
                    .apply()
            }
            if (saveResponse && requestKey != null) {
                val language = PrefsMigration.setupPrefs.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsMigration.defaultLocale.toString()
                ) ?: PrefsMigration.defaultLocale.toString()
                // Stored as JSON under the key read before the request and in the Caching branch.
                PrefsMigration.setupPrefs.edit()
                    .putString(mainViewModel.tag + requestKey + language, JsonUtils.toJson(res.value))
                    .apply()
            }
        }
        is Result.Caching -> {
            // The stored response is reused with flag false, so it is marked the same way as fresh
            // data. Nothing changes if there is no key or nothing is stored.
            if (requestKey != null) {
                val language = PrefsMigration.setupPrefs.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsMigration.defaultLocale.toString()
                ) ?: PrefsMigration.defaultLocale.toString()
                val old = PrefsHelper.get<LoadOffersDataRsp>(mainViewModel.tag + requestKey + language)
                if (old != null) {
                    gOffersModel.element = gOffersModel.element?.copy(
                        offersLoadData = ApiDataModel(model, old, false)
                    )
                }
            }
        }
    }
}
