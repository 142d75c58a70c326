/*
 * Holds the bill list for BillHistoryFragment. On creation it first publishes a list cached in
 * preferences, then replaces it with the repository's fresh list if that call succeeds.
 */
package com.gardelia.korek.mainPage.otherFragments.bill.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardelia.korek.apis.models.billHistory.Data
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration
import app.network.ApiRepository

@HiltViewModel
class BillHistoryViewModel @Inject constructor(
    mainRepository: ApiRepository
) : BaseViewModel() {

    val billHistory = MutableLiveData<List<Data>>()

    init {
        // show the cached bill history before the refresh arrives
        val list:List<Data>? = PrefsHelper.getList(PrefsMigration.setupPrefsRef, tag + "getBillHistory", Data::class.java)
        billHistory.value = list

        jobs["getBillHistory"]?.cancel()
        jobs["getBillHistory"] = Job()

        // Only a Result.Success with a non-null value replaces the list; any other result leaves
        // the cached list showing.
        viewModelScope.launch {
            (mainRepository.getBillHistory() as? Result.Success)?.value?.let {
                billHistory.value = it
            }
        }
    }
}
