/*
 * Drives a full initialization refresh. It raises a loading flag, then runs the offer update, the
 * initialization load and the status/error update in order, joining each before starting the next.
 * All three share two refs, so later steps see what earlier ones wrote.
 */
package app.announcements

import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun InitializationLoaderLambda(
    scope: CoroutineScope,
    viewModel: MainViewModel,
    showLoading: Boolean,
    forceRefresh: Boolean,
    notifyLive: Boolean,
    saveToCache: Boolean
) {
    viewModel.isFirstLoad = true
    if (showLoading) {
        // forceRefresh chooses billState instead of statusLiveData as the loading indicator.
        if (forceRefresh) {
            viewModel.billState.postValue(true)
        } else {
            viewModel.statusLiveData.postValue(true)
        }
    }

    val responseRef = Ref.ObjectRef<MainApiResponse?>()
    val statusRef = Ref.ObjectRef<StatusCode?>()
    // The response ref starts from the current initialization state, because the copy-based
    // updates leave it unchanged while it is null.
    responseRef.element = viewModel.initializationState.value as MainApiResponse?

    val offersJob = scope.launch {
        updateOfferState(viewModel, statusRef, responseRef, saveToCache, notifyLive)
    }
    offersJob.join()

    val initJob = scope.launch {
        InitializationLaunchLambda(this, viewModel, statusRef, responseRef, notifyLive, saveToCache)
    }
    initJob.join()

    val statusJob = scope.launch {
        updateStatusOrError(statusRef, responseRef, viewModel, showLoading, forceRefresh)
    }
    statusJob.join()
}
