/*
 * Deactivates the account through the repository, clears the view model's busy flag, and emits the
 * success response into the surrounding LiveData. Because cacheEnabled is false, the cache read
 * before the request and the cache write after success are both skipped, so the only emission is
 * the network result. Because showError is false, both failure kinds end without emitting anything
 * or touching eventLiveData.
 */
package profile

import android.support.v4.media.b_2
import androidx.lifecycle.LiveDataScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileViewModel
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration
import com.google.gson.Gson
import java.util.Date
import kotlin.reflect.KClass

suspend fun LiveDataScope<ApiDataModel<*, StatuscodeResp?>>.deactivateProfile(
    viewModel: ProfileViewModel,
    mainRepository: ApiRepository,
) {
    val cacheEnabled = false
    val key = "deactivateProfile"

    // Both failure branches check this flag, so while it is false neither Failure nor
    // ServerFailure reaches eventLiveData.
    val showError = false

    if (cacheEnabled && key != null) {
        val masterKeyAlias: String = PrefsHelper.masterKeyAlias
        val setupPrefs = PrefsMigration.setupPrefs
        val cacheKey = b_2.q(viewModel.tag, key)
        // Read the cached value according to the stored type
        val type: KClass<*> = StatuscodeResp::class
        // Since type is StatuscodeResp::class, none of the primitive branches match and the read
        // falls to the Gson branch; only the Date, IntArray and Gson branches check contains, so
        // an absent key leaves cached null there.
        var cached: StatuscodeResp? = null
        if (type == String::class) {
            cached = setupPrefs.getString(cacheKey, null) as StatuscodeResp?
        } else if (type == Int::class) {
            cached = setupPrefs.getInt(cacheKey, -1) as StatuscodeResp?
        } else if (type == Boolean::class) {
            cached = setupPrefs.getBoolean(cacheKey, false) as StatuscodeResp?
        } else if (type == Float::class) {
            cached = setupPrefs.getFloat(cacheKey, -1.0f) as StatuscodeResp?
        } else if (type == Long::class) {
            cached = setupPrefs.getLong(cacheKey, -1L) as StatuscodeResp?
        } else if (type == Date::class) {
            if (setupPrefs.contains(cacheKey)) {
                cached = Date(setupPrefs.getLong(cacheKey, -1L)) as StatuscodeResp?
            }
        } else if (type == IntArray::class) {
            if (setupPrefs.contains(cacheKey)) {
                var array: IntArray? = null
                val string = setupPrefs.getString(cacheKey, null)
                if (string != null) {
                    // For example, "3,7,12" becomes [3, 7, 12]; an empty or non-numeric piece
                    // makes toInt throw NumberFormatException.
                    array = string.split(",").map { it.toInt() }.toIntArray()
                }
                if (array == null) {
                    throw NullPointerException("null cannot be cast to non-null type com.gardelia.korek.apis.models.StatuscodeResp")
                }
                cached = array as StatuscodeResp
            }
        } else if (setupPrefs.contains(cacheKey)) {
            // contains was checked first, so the "{}" default is not used for an absent key; a
            // stored empty value makes Gson return null, which then throws.
            val fromJson: StatuscodeResp? =
                Gson().fromJson(setupPrefs.getString(cacheKey, "{}"), StatuscodeResp::class.java)
            if (fromJson == null) {
                throw NullPointerException("null cannot be cast to non-null type com.gardelia.korek.apis.models.StatuscodeResp")
            }
            cached = fromJson
        }
        if (cached != null) {
            // A cached value is emitted with true as the third argument before the request runs,
            // while the network success below emits with false.
            emit(ApiDataModel("", cached, true))
        }
    }

    val result = mainRepository.deactivateAccount()

    // postValue works from a background thread, and it runs before the branch, so the busy flag is
    // cleared on success and on both failure kinds.
    viewModel.statusLiveData.postValue(false)

    when (result) {

        is Result.Failure -> {
            // With showError false, a failure reaches neither eventLiveData nor the LiveData.
            if (showError) {
                viewModel.eventLiveData.value = BaseViewModel.toStatusCode(result, key)
            }
        }

        is Result.ServerFailure -> {
            if (showError) {
                viewModel.eventLiveData.value = result.statusCode
            }
        }
        is Result.Success -> {
            val res: StatuscodeResp? = result.value
            // The response value may be null and is emitted as it is.
            emit(ApiDataModel("", res, false))
            if (cacheEnabled && key != null) {
                val editor = PrefsMigration.setupPrefs.edit()
                val cacheKey = b_2.q(viewModel.tag, key)
                val gson = Gson()
                // The result is saved only after it has been emitted, so a write failure cannot
                // stop the emission.
                CacheKeys.saveResult(result, gson, editor, cacheKey)
            }
        }

        is Result.Caching -> {

        }
    }
}
