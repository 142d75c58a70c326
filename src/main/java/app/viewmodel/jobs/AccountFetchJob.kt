/*
 * Fetches account data for a PurchaseViewModel and emits it to a LiveData collector, first any
 * stored copy and then the network result. The stored copy is read from the shared preferences at
 * PrefsMigration.setupPrefsRef as Gson JSON. After the repository call the view model's loading
 * status is cleared, and failures end the call quietly because error reporting is off. A success
 * is emitted and written back under the same key for the next call.
 */
package app.viewmodel.jobs

import android.content.SharedPreferences
import androidx.lifecycle.LiveDataScope
import app.network.ApiRepository
import app.prefs.PrefsMigration
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.accountRsp.AccountRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.purchase.PurchaseViewModel
import com.google.gson.Gson

class AccountFetchJob(
    viewModel: PurchaseViewModel,
    private val repository: ApiRepository,
) {

    /**
     * Fixed settings: caching is on and errors are hidden, so the error branches below never post
     * to eventLiveData.
     */
    private val apiName: String? = "getAccountApi"
    private val cacheEnabled = true
    private val showErrors = false

    private val viewModel: BaseViewModel = viewModel

    suspend operator fun invoke(collector: LiveDataScope<ApiDataModel<*, *>>) {
        // Emit the cached response first, if one was stored
        if (cacheEnabled && apiName != null) {
            val prefs: SharedPreferences = PrefsMigration.setupPrefsRef
            // Must match the key built at the save step below, or stored responses would never be
            // found.
            val key: String = android.support.v4.media.b_2.q(viewModel.tag, apiName)
            var cached: AccountRsp? = null
            // The "{}" default only applies if the entry vanished after contains() returned true.
            cached = if (prefs.contains(key)) {
                Gson().fromJson<AccountRsp>(
                    prefs.getString(key, "{}"),
                    AccountRsp::class.java
                ) as AccountRsp
            } else {
                null
            }
            // Third argument is true here and false for the network emission, the only difference
            // between the two.
            if (cached != null) collector.emit(
                ApiDataModel(
                    "",
                    cached,
                    true
                )
            )
        }

        val result = repository.getAccount()
        // Cleared before the result is inspected, so every outcome, including failure and Caching,
        // ends the loading state.
        viewModel.statusLiveData.setValue(false)
        if (result is Result.Failure) {
            if (showErrors) {
                viewModel.eventLiveData
                    .setValue(BaseViewModel.Companion.toStatusCode(result, apiName))
            }
            return
        }
        if (result is Result.ServerFailure) {
            if (showErrors) viewModel.eventLiveData.setValue(result.statusCode)
            return
        }
        // Nothing more is emitted here, so only the stored copy above, if any, reaches the
        // collector.
        if (result is Result.Caching) return
        // Any result that is not one of the checked subtypes is assumed to be Success; another
        // subtype would throw ClassCastException.
        val success = result as Result.Success<AccountRsp>
        collector.emit(ApiDataModel("", success.value, false))

        // Store the fresh response for the next call
        if (cacheEnabled && apiName != null) {
            val editor = PrefsMigration.setupPrefsRef.edit()
            val key: String = android.support.v4.media.b_2.q(viewModel.tag, apiName)
            CacheKeys.saveSuccess(success, Gson(), editor, key)
        }
    }
}
