/*
 * Wraps one load-data request in a cold Flow that emits one Result each time it is collected, so
 * nothing runs until collection and every collection reads the clock and preferences again. A
 * stored next-allowed time decides whether the service is called at all. A fresh successful
 * response replaces the location, gender and SIM-language tables in the repository before it is
 * emitted.
 */
package app.network

import androidx.core.content.edit
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.profile.load_data.LoadDataReq
import com.gardelia.korek.apis.models.profile.load_data.LoadDataResp
import app.analytics.ApiServiceProvider
import app.prefs.PrefsMigration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadDataSyncCoroutine(
    private val repository: AuthRepository,
    private val loadDataReq: LoadDataReq,
) {
    operator fun invoke(): Flow<Result<LoadDataResp>> {
        return flow {
            val epochNow = System.currentTimeMillis()
            // If the key is absent, the default is the current time, so the check below does not
            // fail and the request goes ahead.
            val nextLoadDataTime = PrefsMigration.setupPrefs.getLong(
                "com.gardelia.korek.pref_next_pincode_duration", epochNow)
            // Still inside the waiting period: fail without calling the service
            if (epochNow < nextLoadDataTime) {
                emit(Result.Failure<LoadDataResp>(Throwable()))
                return@flow
            }
            val response = ApiServiceProvider.apiService.loadData(loadDataReq)
            val result = ResponseMapper.mapResponseDefault(repository, response, response.body()?.statusCode)
            if (result is Result.Success) {
                // A cache flag of 1 is emitted as Caching and skips every table write, so stored
                // rows stay as they were.
                if (result.value?.cache == 1) {
                    emit(Result.Caching(result.value))
                    return@flow
                }
                // All three tables are cleared first so that rows missing from the new response do
                // not remain.
                repository.locationDao.deleteAll()
                repository.genderDao.deleteAll()
                repository.simLanguagesDao.deleteAll()

                // A null list in the response leaves its table empty after the clear above.
                repository.locationDao.insertAll(result.value.locations?.map { it.toEntity() } ?: emptyList())
                repository.genderDao.insertAll(result.value.genders?.map { it.toEntity() } ?: emptyList())
                repository.simLanguagesDao.insertAll(result.value.simLanguages?.map { it.toEntity() } ?: emptyList())

                // Reset the last notification date once when the stored database version differs
                val savedVersion = PrefsMigration.accountsPrefs.getInt("com.gardelia.korek.pref_last_db_version", -1)
                // Once the version is written, later successful loads skip this block until the
                // stored value changes.
                if (savedVersion != 48) {
                    PrefsMigration.setupPrefs.edit {
                        putString("com.gardelia.korek.pref_key_last_notif_date_formatted", null)
                    }
                    PrefsMigration.accountsPrefs.edit { putInt("com.gardelia.korek.pref_last_db_version", 48) }
                }
            }
            // Mapped failures and fresh successes both reach this emit.
            emit(result)
        }
    }
}
