/*
 * Runs the history points fetch on the IO dispatcher with helper added, parented to the job stored
 * under historyPoints if one exists, and passes withStatus through unchanged.
 */
package app.history

import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BaseViewModel.historyPointsLoadCoroutine(data: MutableLiveData<Any?>, repository: ApiRepository, withStatus: Boolean)
{
    withContext(((jobs["historyPoints"]?.let { Dispatchers.IO + it }) ?: Dispatchers.IO) + helper) {
        historyPointsFetchCoroutine(data, repository, withStatus)
    }
}
