/*
 * Starts the app-list fetch inside viewModelScope on the IO dispatcher, always adding helper to
 * the context. It then runs appsFetchCoroutine with its default arguments.
 */
package applist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiRepository

fun BaseViewModel.appsFetchLauncher(
    cacheDataView: MutableLiveData<Any?>, networkRepo: ApiRepository,
) {
    viewModelScope.launch {
        val job = "getAppsList"
        // Joins the job registered under this key, if any, on the IO dispatcher.
        val context = jobs[job]
            ?.let { Dispatchers.IO + it }
            ?: Dispatchers.IO
        // When a stored job is in the context, it becomes the parent of this block, so cancelling
        // that job also cancels the fetch.
        withContext(context + helper) {
            appsFetchCoroutine(

                cacheDataView,
                networkRepo
            )
        }
    }

}
