/*
 * Sends an auto-loan switch request through the repository and reports the outcome to the view
 * model and the surrounding LiveData. After the call it posts false to the view model's status
 * LiveData, then branches on the result type. Failures go to the event LiveData, success is
 * emitted together with the request, and a caching result emits a stored response instead. Stored
 * keys join the view model tag, the cache key and the device language, and the job saved under the
 * cache key is cancelled last.
 */
package app.fetch

import android.content.SharedPreferences
import androidx.lifecycle.LiveDataScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.apis.models.loans.auto_loan.AutoLoanReq
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.profile.controls.ProfileControlsViewModel
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.google.gson.Gson
import java.util.Date

suspend fun LiveDataScope<ApiDataModel<*, Any>>.autoLoanRequest(
     cacheKey: String?,
     req: AutoLoanReq,
     viewModel: ProfileControlsViewModel,
     repo: ApiRepository,
){
      val saveToCache: Boolean=false
      val removeLoading: Boolean=true
      if (saveToCache && cacheKey != null) {
          val model = PrefsMigration.setupPrefsRef.readCached<StatuscodeResp>(viewModel.tag + cacheKey + deviceLanguage())
          if (model != null) {
               emit(ApiDataModel<Any?, Any>(req, model))
          }
      }
      // Suspends until the repository answers; loading is cleared right after, so it ends on
      // failures too.
      val serverRes = repo.switchAutoLoan(req)
      if (removeLoading) {
           viewModel.apply { statusLiveData.postValue(false) }
      }
      when (serverRes) {
           is Result.Failure -> {
                // Failure is turned into a status code using the cache key, while ServerFailure
                // already carries one.
                viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(serverRes, cacheKey))
           }

           is Result.ServerFailure -> {
                viewModel.eventLiveData.postValue(serverRes.statusCode)
           }

           is Result.Success -> {
                emit(ApiDataModel<Any?, Any>(req, serverRes.value))
                if (cacheKey != null) {
                     // The timestamp key has no view model tag, so cache key "a" with language
                     // "en" gives "lastTsaen".
                     val ed = PrefsMigration.setupPrefsRef.edit()
                     // remember when this entry was last loaded
                     ed.putLong("lastTs" + cacheKey + deviceLanguage(), System.currentTimeMillis()).apply()
                }
                if (saveToCache && cacheKey != null) {
                     val ed1 = PrefsMigration.setupPrefsRef.edit()
                     val key = viewModel.tag + cacheKey + deviceLanguage()
                     val gson = Gson()
                     ed1.putString(key, gson.toJson(serverRes.value)).apply()
                }
           }

           is Result.Caching -> {
                if (cacheKey != null) {
                     // Nothing is emitted when no stored response exists under the key.
                     val model = PrefsMigration.setupPrefsRef.readCached<StatuscodeResp>(viewModel.tag + cacheKey + deviceLanguage())
                     if (model != null) {
                          emit(ApiDataModel<Any?, Any>(req, model))
                     }
                }
           }
      }
      // Does nothing when no job is stored under the cache key.
      viewModel.jobs[cacheKey]?.cancel()
}

// Language chosen on the device, falling back to the default locale.
private fun deviceLanguage(): String {
      val locale = PrefsMigration.defaultLocale
      // When the preference is missing, the default locale's string is used.
      return PrefsMigration.setupPrefsRef.getString(
           "com.gardelia.korek.pref_device_language_selected",
           locale.toString()
      ) ?: locale.toString()
}

// Reads a cached value of the given type; other objects are stored as JSON.
private inline fun <reified T> SharedPreferences.readCached(key: String): T? {
      return when (T::class) {
           String::class -> getString(key, null) as T?
           Int::class -> getInt(key, -1) as T
           Boolean::class -> getBoolean(key, false) as T
           Float::class -> getFloat(key, -1.0f) as T
           Long::class -> getLong(key, -1L) as T
           Date::class -> if (contains(key)) Date(getLong(key, -1L)) as T else null
           // Stored as comma-separated text, so "1,2,3" becomes [1, 2, 3]; a part that is not a
           // number makes toInt throw.
           IntArray::class -> if (contains(key)) getString(key, null)?.split(",")?.map { it.toInt() }?.toIntArray() as T else null
           else -> if (contains(key)) Gson().fromJson(getString(key, "{}"), T::class.java) as T else null
      }
}
