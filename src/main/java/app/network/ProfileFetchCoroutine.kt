/*
 * Fetches the user's profile unless the saved user type is guest, and caches a successful profile
 * as JSON in preferences before passing the mapped result to the collector. When no user type is
 * saved, code 3 is looked up, and the guest check happens before any request is made.
 */
package app.network

import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.profile.get.GetProfileReq
import com.gardelia.korek.apis.models.profile.get.GetProfileResp
import app.analytics.ApiServiceProvider
import app.linkedaccounts.UserType
import app.prefs.PrefsMigration
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AuthRepository.fetchProfile(request: GetProfileReq, collector: FlowCollector<Result<*>>) {
    if (UserType.getByCode(
            PrefsMigration.prefs.getInt("com.gardelia.korek.pref_user_type_key", 3))
        == UserType.GUEST)
        return collector.emit(Result.ServerFailure<Any>(statusCode = StatusCode(9998)))
    val response = ApiServiceProvider.apiService.getProfile(request)
    val newValue = ResponseMapper.mapResponseDefault(this, response, (response.body() as GetProfileResp?)?.statusCode)
    // Only a Success result is cached; failures and a null profile leave any earlier cached JSON
    // in place.
    if (newValue is Result.Success<*>) {
        (newValue.value as GetProfileResp).profile?.let {
            PrefsMigration.prefs.edit().putString("com.gardelia.korek.pref_my_profile_key",
                Gson().toJson(it))
                .apply()
        }
    }

    collector.emit(newValue)
}
